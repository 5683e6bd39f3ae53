/*
 * Builds the attachment parts of a group-chat message row: the comment list, a poll with up to
 * four options, a location preview, a file link, a photo grid and the emoji reaction row, each
 * appended into a layout the caller passes in. Each public builder returns early on a null message
 * and wraps its work in a catch that logs and shows a generic toast, so views added before a
 * failure stay on screen. Views are appended with addView rather than replaced, and only the emoji
 * row is cleared first, so building twice into the same container shows the content twice. Poll
 * votes and emoji reactions are sent through background tasks, and results come back through the
 * IRefreshView callbacks. The current user for votes and reactions is read from the shared
 * Constants.GroupUID.
 */
package com.mirivex.groupchat.ui.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.mvp.data.Comments;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.McqReplies;
import com.mirivex.groupchat.mvp.data.MessageComments;
import com.mirivex.groupchat.mvp.data.Messages;
import com.mirivex.groupchat.mvp.data.Photos;
import com.mirivex.groupchat.task.SubmitCommentTask;
import com.mirivex.groupchat.ui.activities.message.MessageLikeActivity;
import com.mirivex.groupchat.ui.activities.message.SelectedOptionActivity;
import com.mirivex.groupchat.ui.activities.video.VideoViewActivity;
import com.mirivex.groupchat.ui.custom.CustomDrawable;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.DateTimeUtils;
import com.mirivex.groupchat.utilities.FileUtils;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.mirivex.groupchat.utilities.Utils;
import com.zalledor.app.R;
import com.zalledor.app.databinding.LayoutEmojiBubbleBinding;
import com.zalledor.app.databinding.LayoutFileAttachmentBinding;
import com.zalledor.app.databinding.LayoutPollsBinding;
import com.zalledor.app.databinding.LayoutUserInfoBinding;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Holds only static helpers and one nested task type, and keeps no state between calls; every
 * method works on the views and message it is given.
 */
public class MessageAttachment {

    /**
     * A comment submission that tells the screen to refresh: initRefresh runs before the
     * background work and onRefresh runs after the superclass has handled the result, using the
     * message id and poll flag captured at construction.
     */
    static class UpdateMessageTask extends SubmitCommentTask {

        private final String messageId;
        private final boolean isPolls;
        /**
         * May be null, in which case the task still submits but neither refresh hook runs.
         */
        private final IRefreshView refreshView;

        public UpdateMessageTask(Context context, IRefreshView refreshView, String messageId, boolean isPolls) {
            super(context);
            this.refreshView = refreshView;
            this.messageId = messageId;
            this.isPolls = isPolls;
        }

        /**
         * Convenience form for ordinary comments; isPolls defaults to false, so onRefresh is told
         * the message is not a poll.
         */
        public UpdateMessageTask(Context context, IRefreshView refreshView, String messageId) {
            this(context, refreshView, messageId, false);
        }

        @Override
        protected void onPreExecute() {
            // The superclass hook runs first, so any setup it does happens before the screen shows
            // its refresh state.
            super.onPreExecute();
            if (refreshView != null) {
                refreshView.initRefresh();
            }
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs after the superclass has processed the result string; onRefresh is called
            // whatever that string holds, so the refresh is not tied to the outcome of the
            // submission.
            super.onPostExecute(s);
            if (refreshView != null) {
                refreshView.onRefresh(messageId, isPolls);
            }
        }
    }

    /**
     * Same as the five-argument form with isPoll set to false.
     */
    public static void addCommentsViews(final LinearLayout commntViewLayout, TextView comntTextView, final Messages message, final String messageId) {
        addCommentsViews(commntViewLayout, comntTextView, message, messageId, false);
    }

    /**
     * Fills commntViewLayout with one inflated row per comment and sets the comment counter label,
     * or shows the empty "Comment" label when there are no comments. The row whose message id
     * matches messageId first in list order gets the highlight background.
     */
    public static void addCommentsViews(final LinearLayout commntViewLayout, TextView comntTextView, final Messages message, final String messageId, boolean isPoll) {
        String defaultText = null;

        // Nothing is drawn and no toast is shown for a null message; only a log line is written.
        if (message == null) {
            Timber.e("addCommentsViews: message is null");
            return;
        }

        try {
            Context context = commntViewLayout.getContext();
            List<Comments> messageComments = message.getGrpmsgcomments();
            // A null list and an empty list are treated the same and fall through to the
            // empty-state label.
            if (messageComments != null && !messageComments.isEmpty()) {
                if (comntTextView != null) {
                    Drawable d = ContextCompat.getDrawable(context, R.drawable.comment_bubble);

                    // The count shown comes from the message's total field, not from the size of
                    // the list, so the label can read higher than the number of rows drawn.
                    int numberOfComments = message.getGrpmsgcommentstotal();

                    // Only totals above 1 get the plural; for example 3 gives "3 Comments" and 1
                    // gives "1 Comment".
                    defaultText = numberOfComments > 1 ? numberOfComments + " Comments" : numberOfComments + " Comment";

                    comntTextView.setText(defaultText);
                    comntTextView.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                    comntTextView.setTextColor(ContextCompat.getColor(context, R.color.blue));
                    comntTextView.setVisibility(View.VISIBLE);
                }

                commntViewLayout.setVisibility(View.VISIBLE);
                // Ensures that at most one row is highlighted even if several comments carry the
                // matching message id.
                boolean bgFirstShown = false;
                for (Comments comment : messageComments) {
                    if (comment == null)
                        continue;

                    // Inflated with attachToRoot false so the row can be filled in completely
                    // before it is added to the layout further down.
                    LayoutUserInfoBinding userInfoBinding = LayoutUserInfoBinding.inflate(LayoutInflater.from(context), commntViewLayout, false);

                    View layoutView = userInfoBinding.getRoot();
                    userInfoBinding.tvMessageText.setAutoLinkMask(Linkify.ALL);
                    userInfoBinding.tvMessageText.setLinkTextColor(ContextCompat.getColor(context, R.color.blue));

                    if (!bgFirstShown && comment.getMessageId() != null && comment.getMessageId().equals(messageId)) {
                        layoutView.setBackgroundResource(R.drawable.bg_latest_comment);
                        // Padding is in raw pixels, and it replaces any padding the row layout
                        // declared, because setPadding sets all four sides.
                        layoutView.setPadding(20, 0, 0, 0);
                        bgFirstShown = true;

                    }

                    // Comment rows use the separate comment-time field; the general time field is
                    // hidden so the date appears only once.
                    userInfoBinding.tvTime.setVisibility(View.GONE);
                    userInfoBinding.tvCommentTime.setVisibility(View.VISIBLE);
                    userInfoBinding.tvCommentTime.setText(DateTimeUtils.formatMessageDateTime(comment.getCreatedOnTimeStamp(), true));


                    String commentText = comment.getComment();

                    if (TextUtils.isEmpty(commentText)) {
                        userInfoBinding.tvMessageText.setVisibility(View.GONE);
                    } else {
                        userInfoBinding.tvMessageText.setText(commentText);
                        userInfoBinding.tvMessageText.setVisibility(View.VISIBLE);
                    }

                    String firstName = comment.getFirstName();
                    String lastName = comment.getLastName();

                    // Both names must be non-empty for the real name and the avatar initials to be
                    // used; if either is missing, both fall back to "-".
                    if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
                        ImageUtils.loadCircleProfileImage(userInfoBinding.ivAvatar, comment.getmPhoto(), firstName, lastName, comment.getUserId(), Constants.verySmallProfile);

                        StringBuilder nameText = new StringBuilder();
                        nameText.append(firstName);
                        nameText.append(" ");
                        nameText.append(lastName);
                        userInfoBinding.tvMemberName.setText(nameText.toString());
                    } else {
                        ImageUtils.loadCircleProfileImage(userInfoBinding.ivAvatar, comment.getmPhoto(), "-", "-", comment.getUserId(), Constants.verySmallProfile);

                        userInfoBinding.tvMemberName.setText("- -");
                    }

                    // The pending placeholder is shown only when both flags are the string "1";
                    // any other combination falls through to the photo grid, which is added only
                    // when a photo URL is present.
                    if ("1".equals(comment.getAttachmentTypeLabel()) &&
                            "1".equals(comment.getPendingPhotoApproval())) {

                        ImageView imageView = new ImageView(context);
                        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        imageView.setLayoutParams(imageParam);
                        imageView.setImageResource(R.drawable.photo_pending);

                        userInfoBinding.layoutMessageAttachment.addView(imageView);
                    } else {
                        if (!TextUtils.isEmpty(comment.getPhoto())) {
                            userInfoBinding.layoutMessageAttachment.addView(ImageUtils.getImageGrid(context, comment.getPhoto(), false));
                        }
                    }

                    commntViewLayout.addView(layoutView);
                }
            } else if (comntTextView != null) {
                comntTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.comment_empty), null, null, null);
                comntTextView.setTextColor(ContextCompat.getColor(context, R.color.file_attachment));
                comntTextView.setText("Comment");
            }
        } catch (Exception e) {
            // Any failure while building rows, including a layout that cannot be cast or a null
            // view, ends here; rows already added remain.
            Timber.e(e, "Error in addCommentsViews");
            Toast.makeText(commntViewLayout.getContext(), "Something went wrong, please try later.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inflates the poll block into messageInfoView and wires three kinds of taps: tapping an
     * option circle casts a vote, tapping an option's text or count opens the per-option voter
     * list, and the refresh and view buttons ask the screen to reload. Which controls show depends
     * on whether votes exist and on the member's leader flag.
     */
    public static void addPollsView(final LinearLayout messageInfoView, GroupMember member, final Messages message, final IRefreshView refreshView) {
        if (message == null) {
            Timber.e("addPollsView: message is null");
            return;
        }

        try {
            Context context = messageInfoView.getContext();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // attachToRoot is true here, so the poll block is already part of messageInfoView
            // before any of its fields are set.
            final LayoutPollsBinding pollsBinding = LayoutPollsBinding.inflate(layoutInflater, messageInfoView, true);

            messageInfoView.setVisibility(View.VISIBLE);

            // Each option's row is hidden when its text is empty, so a two-option poll shows only
            // the first two rows.
            setPollOptionText(pollsBinding.etOptionOne, message.getOption1());
            setPollOptionText(pollsBinding.etOptionTwo, message.getOption2());
            setPollOptionText(pollsBinding.etOptionThree, message.getOption3());
            setPollOptionText(pollsBinding.etOptionFour, message.getOption4());

            pollsBinding.tvPollsQuestion.setText(message.getQuestion());

            List<MessageComments> messageComments = message.getComments();
            McqReplies mcqreplies = message.getMcqreplies();


            // A null member is treated as a non-leader, so neither branch that depends on the
            // leader flag can show its controls for that member.
            boolean isLeader = member != null && member.isLeader();
            boolean isViewedByLeader = "1".equals(message.getIsViewedByLeader());

            String option = null;

            // Vote results are shown when any vote comment exists, or when the member is a leader
            // and the message is flagged "1" for viewed by leader; in that case the refresh button
            // replaces the view button.
            if (((messageComments != null && !messageComments.isEmpty()) || (isLeader && isViewedByLeader))) {
                pollsBinding.tvRefreshPolls.setVisibility(View.VISIBLE);
                pollsBinding.tvViewPolls.setVisibility(View.GONE);

                // Finds the current user's own vote by matching the user id from
                // Constants.GroupUID against each vote comment's user id, ignoring case, and stops
                // at the first match.
                String userId = Constants.GroupUID;
                if (messageComments != null) {
                    for (MessageComments comnt : messageComments) {
                        if (comnt != null && userId.equalsIgnoreCase(comnt.getUserId())) {
                            option = comnt.getOptionNumber();
                            break;
                        }
                    }
                }
                // The found option (or null if the user has not voted) is stored as the tag on
                // both comment views; the send handler reads it back from the tag.
                pollsBinding.tvAddPollsComment.setTag(option);
                pollsBinding.tvPollsCommentSend.setTag(option);

                if (mcqreplies != null) {
                    // The sum of all four counts gives the bar proportions; for example counts 3,
                    // 1, 0 and 0 give a total of 4, so option one's bar is computed from 3 of 4
                    // and option two's from 1 of 4.
                    final int total = mcqreplies.getOption1Count() + mcqreplies.getOption2Count()
                            + mcqreplies.getOption3Count() + mcqreplies.getOption4Count();

                    // Options with a count of 0 are left untouched, keeping their layout defaults
                    // and no count text.
                    updatePollOptionUI(pollsBinding.tvOptionOneCount, pollsBinding.divOption1,
                            mcqreplies.getOption1Count(), total, pollsBinding.ivOptionOne,
                            option, "1", R.drawable.orangecircle);

                    updatePollOptionUI(pollsBinding.tvOptionTwoCount, pollsBinding.divOption2,
                            mcqreplies.getOption2Count(), total, pollsBinding.ivOptionTwo,
                            option, "2", R.drawable.bluecircle);

                    updatePollOptionUI(pollsBinding.tvOptionThreeCount, pollsBinding.divOption3,
                            mcqreplies.getOption3Count(), total, pollsBinding.ivOptionThree,
                            option, "3", R.drawable.yellowcircle);

                    updatePollOptionUI(pollsBinding.tvOptionFourCount, pollsBinding.divOption4,
                            mcqreplies.getOption4Count(), total, pollsBinding.ivOptionFour,
                            option, "4", R.drawable.greencirlce);
                }

                // All four count views are made visible even when the reply counts object is null,
                // in which case they show whatever text the layout declares.
                pollsBinding.tvOptionOneCount.setVisibility(View.VISIBLE);
                pollsBinding.tvOptionTwoCount.setVisibility(View.VISIBLE);
                pollsBinding.tvOptionThreeCount.setVisibility(View.VISIBLE);
                pollsBinding.tvOptionFourCount.setVisibility(View.VISIBLE);

            } else if (mcqreplies != null && mcqreplies.getUserId() != null
                    && mcqreplies.getMessageId() != null
                    && isLeader && "0".equals(message.getIsViewedByLeader())) {
                // A leader who has not yet viewed the results, on a message that already has a
                // reply record with a user id and message id, sees the view button instead of the
                // refresh button.
                pollsBinding.tvViewPolls.setVisibility(View.VISIBLE);
                pollsBinding.tvRefreshPolls.setVisibility(View.GONE);
            }

            // Both comment controls are hidden in every branch, so voting goes through the option
            // circles rather than through a typed comment.
            pollsBinding.tvAddPollsComment.setVisibility(View.GONE);
            pollsBinding.layoutPollsComment.setVisibility(View.GONE);

            // Submits a vote: the option comes from this view's tag, set either from the user's
            // earlier vote or by the circle tap handler below, and an empty or null tag only shows
            // a toast asking the user to choose.
            pollsBinding.tvPollsCommentSend.setOnClickListener(v -> {
                Context vContext = v.getContext();
                // The tag may hold a null set earlier, so it is checked before toString is called.
                String messageOption = v.getTag() != null ? v.getTag().toString() : null;
                if (!TextUtils.isEmpty(messageOption)) {
                    InputMethodManager inputMethodManager = (InputMethodManager) vContext.getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(pollsBinding.etComments.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // The send view is hidden as soon as the submission starts.
                    v.setVisibility(View.GONE);
                    // The vote is sent as a comment carrying the group id, message id, whatever
                    // text is in the comment field, the attachment type label and the chosen
                    // option number; the last argument is passed as null.
                    SubmitCommentTask.CommentMessage commentMessage = new SubmitCommentTask.CommentMessage(
                            message.getGroupId(),
                            message.getMessageId(),
                            pollsBinding.etComments.getText().toString(),
                            message.getAttachmentTypeLabel(),
                            messageOption,
                            null);

                    // The task is created with isPolls true, so when it finishes the screen's
                    // onRefresh is told the message is a poll.
                    UpdateMessageTask updateTask = new UpdateMessageTask(vContext, refreshView, message.getMessageId(), true);
                    updateTask.execute(commentMessage);
                } else {
                    Toast.makeText(vContext, "Please select an option.", Toast.LENGTH_SHORT).show();
                }
            });

            // Opens the voter list for one option: the four count views and the four option text
            // fields map to the option numbers "1" to "4", and the message and member are passed
            // as extras. A view with any other id would send an empty option string.
            View.OnClickListener onClickListener = v -> {
                String selectOpt = "";

                int id = v.getId();
                if (id == R.id.tv_option_one_count || id == R.id.et_option_one) {
                    selectOpt = "1";
                } else if (id == R.id.tv_option_two_count || id == R.id.et_option_two) {
                    selectOpt = "2";
                } else if (id == R.id.tv_option_three_count || id == R.id.et_option_three) {
                    selectOpt = "3";
                } else if (id == R.id.tv_option_four_count || id == R.id.et_option_four) {
                    selectOpt = "4";
                }

                // The activity is started from the tapped view's context; the extras depend on
                // Messages and GroupMember being types that Intent.putExtra accepts.
                if (v.getContext() != null) {
                    Intent selectedOptionIntent = new Intent(v.getContext(), SelectedOptionActivity.class);
                    selectedOptionIntent.putExtra("key_message", message);
                    selectedOptionIntent.putExtra("key_group_members", member);
                    selectedOptionIntent.putExtra("key_options_selected", selectOpt);
                    v.getContext().startActivity(selectedOptionIntent);
                }


            };

            pollsBinding.tvOptionOneCount.setOnClickListener(onClickListener);
            pollsBinding.tvOptionTwoCount.setOnClickListener(onClickListener);
            pollsBinding.tvOptionThreeCount.setOnClickListener(onClickListener);
            pollsBinding.tvOptionFourCount.setOnClickListener(onClickListener);

            pollsBinding.etOptionOne.setOnClickListener(onClickListener);
            pollsBinding.etOptionTwo.setOnClickListener(onClickListener);
            pollsBinding.etOptionThree.setOnClickListener(onClickListener);
            pollsBinding.etOptionFour.setOnClickListener(onClickListener);

            // Handles a tap on one of the four option circles: it marks the chosen option, tags
            // it, then triggers the send view so the vote is submitted at once.
            final View.OnClickListener optionClickListener = v -> {
                // For a leader who has not yet viewed the results, the view button is clicked
                // first so that the screen's update refresh runs before the vote is sent.
                if ("0".equals(message.getIsViewedByLeader()) && pollsBinding.tvViewPolls.getVisibility() == View.VISIBLE) {
                    pollsBinding.tvViewPolls.performClick();
                }

                Context vContext = v.getContext();

                // All four circles are reset to the question mark first, so only the tapped option
                // keeps a colour.
                Drawable drawable = ContextCompat.getDrawable(vContext, R.drawable.questioncircle);

                pollsBinding.ivOptionOne.setImageDrawable(drawable);
                pollsBinding.ivOptionTwo.setImageDrawable(drawable);
                pollsBinding.ivOptionThree.setImageDrawable(drawable);
                pollsBinding.ivOptionFour.setImageDrawable(drawable);

                // Stays null if the id matches none of the branches; the send handler then shows
                // the "select an option" toast instead of submitting.
                String selectOpt = null;

                int id = v.getId();
                if (id == R.id.iv_option_one || id == R.id.et_option_one) {
                    pollsBinding.ivOptionOne.setImageDrawable(ContextCompat.getDrawable(vContext, R.drawable.orangecircle));
                    selectOpt = "1";
                } else if (id == R.id.iv_option_two || id == R.id.et_option_two) {
                    pollsBinding.ivOptionTwo.setImageDrawable(ContextCompat.getDrawable(vContext, R.drawable.bluecircle));
                    selectOpt = "2";
                } else if (id == R.id.iv_option_three || id == R.id.et_option_three) {
                    pollsBinding.ivOptionThree.setImageDrawable(ContextCompat.getDrawable(vContext, R.drawable.yellowcircle));
                    selectOpt = "3";
                } else if (id == R.id.iv_option_four || id == R.id.et_option_four) {
                    pollsBinding.ivOptionFour.setImageDrawable(ContextCompat.getDrawable(vContext, R.drawable.greencirlce));
                    selectOpt = "4";
                }

                // Both comment views get the new option because the send handler reads the tag
                // from the view it is attached to.
                pollsBinding.tvAddPollsComment.setTag(selectOpt);
                pollsBinding.tvPollsCommentSend.setTag(selectOpt);

                // performClick runs the send listener synchronously with the send view as its
                // argument, so its tag is the one set just above.
                pollsBinding.tvPollsCommentSend.performClick();
            };

            // Refresh only reloads the message as a poll; with a null refreshView the tap does
            // nothing.
            pollsBinding.tvRefreshPolls.setOnClickListener(v -> {
                if (refreshView != null) {
                    refreshView.initRefresh();
                    refreshView.onRefresh(message.getMessageId(), true);
                }
            });

            // The view button calls onUpdateRefresh rather than onRefresh.
            pollsBinding.tvViewPolls.setOnClickListener(v -> {
                if (refreshView != null) {
                    refreshView.initRefresh();
                    refreshView.onUpdateRefresh(message.getMessageId(), true);
                }
            });

            // The circles take the vote handler, while the option text fields were given the
            // voter-list handler above.
            pollsBinding.ivOptionOne.setOnClickListener(optionClickListener);

            pollsBinding.ivOptionTwo.setOnClickListener(optionClickListener);

            pollsBinding.ivOptionThree.setOnClickListener(optionClickListener);

            pollsBinding.ivOptionFour.setOnClickListener(optionClickListener);
        } catch (Exception e) {
            // Any failure while building or wiring the poll ends here; the inflated block has
            // already been attached to messageInfoView by then.
            Timber.e(e, "Error in addPollsView");
            Toast.makeText(messageInfoView.getContext(), "Something went wrong, please try later.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the option's whole row when its text is empty or null and shows it otherwise; the
     * parent is assumed to be the row container.
     */
    private static void setPollOptionText(EditText optionEditText, String optionText) {
        View parent = (View) optionEditText.getParent();
        if (parent != null) {
            parent.setVisibility(TextUtils.isEmpty(optionText) ? View.GONE : View.VISIBLE);
        }
        optionEditText.setText(optionText);
    }


    /**
     * Sets one option's count label as "(n)", sizes its bar from the count and total, and colours
     * its circle when this option is the user's own vote. It does nothing for a count of 0 or
     * below.
     */
    private static void updatePollOptionUI(TextView tvOption, View divOption, int count, int total,
                                           ImageView imageView, String option, String optionValue, int drawableRes) {
        if (count > 0) {
            tvOption.setText("(" + count + ")");
            if (divOption != null) {
                // The returned parameters are cast to LinearLayout.LayoutParams, so the bar's
                // parent must be a LinearLayout; otherwise the cast fails and the poll builder's
                // catch handles it.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) Constants.getParamWeight(total, count);
                divOption.setLayoutParams(params);
            }
            // Only the option the current user voted for gets its colour; the others keep the
            // circle from the layout.
            if (option != null && option.equals(optionValue)) {
                imageView.setImageResource(drawableRes);
            }
        }
    }

    /**
     * Appends location and address lines to the caller's text builder and, when both coordinates
     * are present, adds a tappable map preview to photoLayout. The text and the map are
     * independent, so a message with a place name but no coordinates gets text only.
     */
    public static void addLocationView(LinearLayout photoLayout, final Messages message, StringBuilder msgBuilder) {
        if (message == null) {
            Timber.e("addLocationView: message is null");
            return;
        }

        try {
            final String latitude = message.getLatitude();
            final String longitude = message.getLongitude();
            final String location = message.getLocation();
            final String address = message.getAddress();

            // Separates the location block from existing message text with a blank line; an empty
            // builder gets no leading newlines.
            if (msgBuilder.length() > 0) {
                msgBuilder.append("\n");
                msgBuilder.append("\n");
            }

            if (!TextUtils.isEmpty(location)) {
                msgBuilder.append("Location: ");
                msgBuilder.append(location);
            }

            // The address line always starts with a newline, even when no location line was
            // written before it.
            if (!TextUtils.isEmpty(address)) {
                msgBuilder.append("\nAddress: ");
                msgBuilder.append(address);
            }

            // Both latitude and longitude must be non-empty for the map preview; the strings are
            // used as given, without parsing.
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                Context context = photoLayout.getContext();

                // A stored location image is preferred; otherwise a static map URL is built from
                // the coordinates with zoom 16, a 1024x250 size, the message's map type and a blue
                // "S" marker, using the API key from the places_key string resource.
                String locationImage = message.getLocationImage() == null ?
                        "https://maps.googleapis.com/maps/api/staticmap?center=" +
                                latitude + "," + longitude +
                                "&zoom=16&size=1024x250&maptype=" + message.getMapType() +
                                "&markers=" +
                                "color:blue%7Clabel:S%7C" + latitude + "," + longitude +
                                "&key=" + context.getString(R.string.places_key) :
                        message.getLocationImage();

                // The tap target is a geo URI; for example latitude "12.5", longitude "77.1" and
                // location "Main St" give "geo:12.5,77.1?z=16&q=12.5,77.1 (Main%20St)", since
                // Uri.encode escapes the space. Without a location the label in parentheses is
                // empty.
                View view = ImageUtils.getImageGrid(context, locationImage, true,
                        String.format(Locale.ENGLISH, "geo:%s,%s?z=%d&q=%s,%s (%s)",
                                latitude, longitude, 16, latitude, longitude,
                                TextUtils.isEmpty(location) ? "" : Uri.encode(location)));

                photoLayout.addView(view);
                photoLayout.setVisibility(View.VISIBLE);

                // This cast needs photoLayout to sit inside a RelativeLayout; any other parent
                // type throws ClassCastException, which the catch below reports with the generic
                // toast after the map has already been added.
                RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) photoLayout.getLayoutParams();

                if (lParams != null) {
                    lParams.rightMargin = Utils.dipConverter(context, 50.0f);

                    photoLayout.setLayoutParams(lParams);
                }
            }
        } catch (Exception e) {
            // The text lines appended before a failure stay in msgBuilder.
            Timber.e(e, "Error in addLocationView");
            Toast.makeText(photoLayout.getContext(), "Something went wrong, please try later.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds a file chip showing the shortened, decoded file name with an icon for its extension;
     * tapping it plays mp4 and mov files in the in-app video screen and hands any other file to an
     * external viewer.
     */
    public static void addAttachmentView(LinearLayout attachLayout, final Messages message) {
        if (message == null) {
            Timber.e("addAttachmentView: message is null");
            return;
        }

        try {
            String attach = message.getAttachment();
            if (!TextUtils.isEmpty(attach)) {
                String displayName = null;
                // Three border colours for the rounded background, all set to transparent below.
                int[] effect = new int[3];
                Context context = attachLayout.getContext();
                LayoutFileAttachmentBinding fileAttachmentBinding = LayoutFileAttachmentBinding.inflate(LayoutInflater.from(context), attachLayout, false);

                fileAttachmentBinding.layoutFileAttachmentBase.setVisibility(View.VISIBLE);
                fileAttachmentBinding.layoutFileAttachment.setVisibility(View.VISIBLE);
                fileAttachmentBinding.ivDeleteFile.setVisibility(View.GONE);

                // Chained assignment gives all three entries the same transparent colour.
                effect[2] = effect[1] = effect[0] = ContextCompat.getColor(context, android.R.color.transparent);

                fileAttachmentBinding.layoutFileAttachment.setBackground(CustomDrawable.getGradientRoundRect(CustomDrawable.RowType.SINGLEROW,
                        ContextCompat.getColor(context, R.color.file_attachment), 30, effect, 3));

                // The name shown is the part after the last five-underscore separator; for example
                // "abc_____report.pdf" shows "report.pdf", and a string without the separator is
                // used whole.
                String[] namesSplit = attach.split("_____");

                // split drops trailing empty strings, so a string made only of separators yields
                // an empty array, and this guard then leaves displayName null.
                if (namesSplit.length > 0) {
                    displayName = namesSplit[namesSplit.length - 1];
                    if (!TextUtils.isEmpty(displayName)) {
                        // The segment is URL-decoded as UTF-8, so "my%20file.pdf" becomes "my
                        // file.pdf"; a malformed escape is logged and the raw segment is kept.
                        try {
                            displayName = URLDecoder.decode(displayName, "UTF-8");
                        } catch (Exception e) {
                            Timber.e(e, "Error decoding file name");
                        }
                    }
                }

                // The icon comes from the extension of the decoded name; if no name could be
                // taken, the raw attachment string is shown with the icon for an empty extension.
                if (!TextUtils.isEmpty(displayName)) {
                    StringBuilder fileName = new StringBuilder();
                    String fileExt = FileUtils.getFileExtension(displayName);

                    // Names longer than 30 characters keep the first 18 and the last 7 around
                    // "...", giving 28 characters; for example a 40-character name shows its
                    // characters 1 to 18, "...", then 34 to 40, so the extension stays visible.
                    if (displayName.length() > 30) {
                        fileName.append(displayName.substring(0, 18));
                        fileName.append("...");
                        fileName.append(displayName.substring(displayName.length() - 7));
                    } else {
                        fileName.append(displayName);
                    }

                    fileAttachmentBinding.tvFileAttachment.setText(fileName.toString());
                    fileAttachmentBinding.tvFileAttachment.setCompoundDrawablesWithIntrinsicBounds(ImageUtils.getFileAttachmentDrawable(context, fileExt),
                            null, null, null);
                } else {
                    fileAttachmentBinding.tvFileAttachment.setText(attach);
                    fileAttachmentBinding.tvFileAttachment.setCompoundDrawablesWithIntrinsicBounds(
                            ImageUtils.getFileAttachmentDrawable(context, FileUtils.getFileExtension("")),
                            null, null, null);
                }

                // The click handler works on the full attachment string, not the shortened name.
                fileAttachmentBinding.tvFileAttachment.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(attach)) {
                        // The file type is read from the raw attachment string, so the check is on
                        // the text after its last dot, whatever separators come before it.
                        String attachType = FileUtils.getFileExtension(attach);
                        // Only mp4 and mov, in any letter case, open in VideoViewActivity, which
                        // receives the raw string under "videourl".
                        if ("mp4".equalsIgnoreCase(attachType) || "mov".equalsIgnoreCase(attachType)) {
                            Intent intent = new Intent(v.getContext(), VideoViewActivity.class);
                            intent.putExtra("videourl", attach);
                            v.getContext().startActivity(intent);
                        } else {
                            try {
                                Uri path = Uri.parse(attach);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // setFlags replaces any existing flags with the read-permission
                                // flag, which lets the viewer read content URIs this app can
                                // access.
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setData(path);

                                // Checking resolveActivity first shows the tailored toast instead
                                // of letting startActivity throw when no app can open the file.
                                if (intent.resolveActivity(v.getContext().getPackageManager()) != null) {
                                    v.getContext().startActivity(intent);
                                } else {
                                    showNoAppToast(v.getContext(), attachType);
                                }
                            } catch (ActivityNotFoundException e) {
                                // Still caught in case no activity can handle the intent when it
                                // is actually started, even though resolveActivity returned one.
                                Timber.e(e, "Activity not found to open attachment");
                                showNoAppToast(v.getContext(), attachType);
                            } catch (Exception e) {
                                Timber.e(e, "Error opening attachment");
                                Toast.makeText(v.getContext(), "Something went wrong, please try later.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

                // The chip is added after the container is made visible; the container is not
                // cleared first.
                attachLayout.setVisibility(View.VISIBLE);
                attachLayout.addView(fileAttachmentBinding.getRoot());
            }
        } catch (Exception e) {
            Timber.e(e, "Error in addAttachmentView");
            Toast.makeText(attachLayout.getContext(), "Something went wrong, please try later.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses a PDF-specific hint when the type is pdf in any letter case, and a general message for
     * all other types, shown as a long toast.
     */
    private static void showNoAppToast(Context context, String fileType) {
        String message;
        if ("pdf".equalsIgnoreCase(fileType)) {
            message = "No PDF viewer found. Please install a PDF viewer.";
        } else {
            message = "No application found to open this file type.";
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the message's photo grid, or the pending placeholder when there are no photos and the
     * message is not a direct message. The container is made visible first in every path.
     */
    public static void addPhotoAttachment(LinearLayout photoLayout, final Messages message, GroupMember member) {
        if (message == null) {
            Timber.e("addPhotoAttachment: message is null");
            return;
        }

        try {
            Context context = photoLayout.getContext();
            photoLayout.setVisibility(View.VISIBLE);
            List<Photos> photoList = message.getPhotoList();
            // A direct message flagged "1" takes the grid path even without photos; with a null
            // list it then only gets the right margin and no view is added.
            if ("1".equalsIgnoreCase(message.getIsDirectMessage()) || (photoList != null && !photoList.isEmpty())) {
                RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) photoLayout.getLayoutParams();
                if (lParams != null) {
                    lParams.rightMargin = Utils.dipConverter(context, 50.0f);
                    photoLayout.setLayoutParams(lParams);
                }

                // The grid receives the member and message id along with the photos, so taps on it
                // can open the right message context.
                if (photoList != null) {
                    final View view = ImageUtils.getImageGrid(context, photoList, member, message.getMessageId());
                    photoLayout.addView(view);
                }
            } else {
                // This placeholder shows when the photo list is null or empty and the message is
                // not a direct message.
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(imageParam);
                imageView.setImageResource(R.drawable.photo_pending);

                photoLayout.addView(imageView);
            }
        } catch (Exception e) {
            Timber.e(e, "Error in addPhotoAttachment");
            Toast.makeText(photoLayout.getContext(), "Something went wrong, please try later.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same rules as addPhotoAttachment, but the grid is added before the container is made visible
     * again and before the right margin is set.
     */
    public static void addSwnPhotoAttachment(LinearLayout photoLayout, final Messages message, GroupMember member) {
        if (message == null) {
            Timber.e("addSwnPhotoAttachment: message is null");
            return;
        }

        try {
            Context context = photoLayout.getContext();
            photoLayout.setVisibility(View.VISIBLE);
            List<Photos> photoList = message.getPhotoList();
            // As in addPhotoAttachment, the grid is added only for a non-null list, and a
            // non-direct message with no photos shows the pending placeholder.
            if ("1".equalsIgnoreCase(message.getIsDirectMessage()) || (photoList != null && !photoList.isEmpty())) {
                if (photoList != null) {
                    final View view = ImageUtils.getImageGrid(context, photoList, member, message.getMessageId());
                    photoLayout.addView(view);
                }

                photoLayout.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) photoLayout.getLayoutParams();
                if (lParams != null) {
                    lParams.rightMargin = Utils.dipConverter(context, 50.0f);
                    photoLayout.setLayoutParams(lParams);
                }
            } else {
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(imageParam);
                imageView.setImageResource(R.drawable.photo_pending);

                photoLayout.addView(imageView);
            }
        } catch (Exception e) {
            Timber.e(e, "Error in addSwnPhotoAttachment");
            Toast.makeText(photoLayout.getContext(), "Something went wrong, please try later.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Redraws the reaction row from the message's comma-separated emoji ids followed by the total
     * like count, and wires the smiley button to open a reaction picker over a dimmed screen.
     * Picking a reaction sends it to the server and asks the screen to refresh.
     */
    public static void showEmojy(View selectedView, final Messages message, final IRefreshView refreshView) {
        if (message == null) {
            Timber.e("showEmojy: message is null");
            return;
        }

        try {
            Context context = selectedView.getContext();
            View smiley = selectedView.findViewById(R.id.iv_smiley);
            LinearLayout emojiLayout = selectedView.findViewById(R.id.message_emoji_layout);

            if (emojiLayout != null) {
                // Tapping the reaction row opens MessageLikeActivity with the whole message passed
                // under "message".
                emojiLayout.setOnClickListener(view -> {
                    Intent intent = new Intent(view.getContext(), MessageLikeActivity.class);
                    intent.putExtra("message", message);
                    view.getContext().startActivity(intent);
                });

                // Clearing first keeps the icons and the like count from piling up each time the
                // row is rebound.
                emojiLayout.removeAllViews();
            }

            String emojiId = message.getEmojiId();
            if (!TextUtils.isEmpty(emojiId) && emojiLayout != null) {
                // For example "1,2" draws a heart and a thumbs-up. Entries that are not integers
                // are logged and skipped, and ids with no icon are skipped silently.
                String[] emojis = emojiId.split(",");
                // 3 dp converted to pixels with the app's stored screen density, used as right
                // padding between icons.
                int margin = (int) (3.0f * ApplicationController.density);
                for (String emoji : emojis) {
                    try {
                        ImageView imageView = new ImageView(context);
                        imageView.setAdjustViewBounds(true);
                        imageView.setPadding(0, 0, margin, 0);

                        // Integer.parseInt does not trim, so an entry with a space such as " 2"
                        // fails to parse and is skipped.
                        Drawable drawable = getEmojiIcon(context, Integer.parseInt(emoji));
                        if (drawable != null) {
                            imageView.setImageDrawable(drawable);
                            emojiLayout.addView(imageView);
                        }
                    } catch (NumberFormatException e) {
                        Timber.e(e, "Invalid emoji ID format: %s", emoji);
                    }
                }

                // The like count follows the icons, prefixed with a space and set to 12 sp black
                // text.
                TextView totalLike = new TextView(context);
                StringBuilder likeTotxt = new StringBuilder(" ");
                String totLike = message.getTotalLikes();
                likeTotxt.append(totLike);
                totalLike.setText(likeTotxt.toString());
                totalLike.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                totalLike.setTextColor(ContextCompat.getColor(context, R.color.black));
                emojiLayout.addView(totalLike);
                // The parameters are read after addView, which lets the layout supply its
                // defaults; vertical centring is then set so the text lines up with the icons.
                LinearLayout.LayoutParams linearParam = (LinearLayout.LayoutParams) totalLike.getLayoutParams();
                if (linearParam != null) {
                    linearParam.gravity = Gravity.CENTER_VERTICAL;
                    totalLike.setLayoutParams(linearParam);
                }
            }

            if (smiley != null) {
                // Each tap builds two popups: a full-screen dim layer, then the emoji bubble shown
                // on top of it. Both are dismissed together by a reaction, a tap on the bubble or
                // a tap on the dim layer.
                smiley.setOnClickListener(view -> {
                    Context thisContext = view.getContext();
                    ImageView dim = new ImageView(thisContext);
                    dim.setBackgroundColor(Color.BLACK);
                    Drawable dimBackground = dim.getBackground();
                    if (dimBackground != null) {
                        // Alpha 96 of 255 makes the black layer partly transparent, so the chat
                        // stays visible behind it.
                        dimBackground.setAlpha(96);
                    }
                    final PopupWindow dimPopUp = new PopupWindow(dim, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // The dim layer is shown first so the bubble, shown later, sits above it.
                    dimPopUp.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);

                    LayoutEmojiBubbleBinding emojiBubbleBinding = LayoutEmojiBubbleBinding.inflate(LayoutInflater.from(thisContext));
                    final PopupWindow windowPopUp = new PopupWindow(emojiBubbleBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    // Sends the picked reaction: the user, group and message ids plus the emoji
                    // value from the tapped view's tag go into the feed URL.
                    View.OnClickListener emojiClickListener = view1 -> {
                        ArrayList<NameValuePair> data = new ArrayList<>();
                        data.add(new BasicNameValuePair("uid", Constants.GroupUID));
                        data.add(new BasicNameValuePair("gid", message.getGroupId()));
                        data.add(new BasicNameValuePair("msid", message.getMessageId()));

                        // The emoji value comes only from the view's tag; a view without a tag
                        // sends nothing and leaves both popups open.
                        Object tag = view1.getTag();

                        if (tag != null) {
                            data.add(new BasicNameValuePair("emoji", tag.toString()));

                            // Builds the request URL from the group_message_likes_post resource
                            // and the four name-value pairs.
                            String postUrl = Constants.buildFeedUrl(view1.getContext(), R.string.group_message_likes_post, data);

                            // The request runs in the background and reports its status code to
                            // the callback.
                            DownloadOrRetreiveTask downloadTask = new DownloadOrRetreiveTask(view1.getContext(), "EMOJI_SEND", null, "EMOJI_SEND", postUrl, new Group(), Group.class, true, (result, statusCode) -> {
                                // Only status 200 triggers a refresh, with isPolls false; any
                                // other status is logged and the row stays as it was.
                                if (statusCode == 200) {
                                    if (refreshView != null) {
                                        refreshView.onRefresh(message.getMessageId(), false);
                                    }
                                } else {
                                    Timber.e("emojy update Failed with status code: %d", statusCode);
                                }
                            });
                            downloadTask.execute();

                            // The popups close as soon as the request starts, without waiting for
                            // the response.
                            windowPopUp.dismiss();
                            dimPopUp.dismiss();
                        } else {
                            Timber.w("Emoji tag is null for click listener");
                        }
                    };

                    emojiBubbleBinding.emogiHeart.setOnClickListener(emojiClickListener);
                    emojiBubbleBinding.emojiThumbUp.setOnClickListener(emojiClickListener);
                    emojiBubbleBinding.emojiThumbDown.setOnClickListener(emojiClickListener);
                    emojiBubbleBinding.emojiHappy.setOnClickListener(emojiClickListener);
                    emojiBubbleBinding.emojiSad.setOnClickListener(emojiClickListener);
                    emojiBubbleBinding.emojiAngry.setOnClickListener(emojiClickListener);

                    int[] off = new int[2];
                    view.getLocationOnScreen(off);

                    // The bubble is placed from the smiley's position on screen: for example an
                    // offset of (100, 800), paddings of 8 and 9 and a bubble height of 60 give x =
                    // 100 + 8 + 9/3 = 111 and y = 800 - 60 = 740, which places it above the
                    // button.
                    windowPopUp.showAtLocation(view, Gravity.NO_GRAVITY, off[0] + view.getPaddingLeft() + view.getPaddingRight() / 3, off[1] - (int) thisContext.getResources().getDimension(R.dimen.emoji_layout_height));

                    // A tap on the bubble outside the emoji buttons closes both popups without
                    // sending anything.
                    emojiBubbleBinding.getRoot().setOnClickListener(view1 -> {
                        windowPopUp.dismiss();
                        dimPopUp.dismiss();
                    });

                    // Tapping the dimmed area cancels the picker.
                    dim.setOnClickListener(view1 -> {
                        dimPopUp.dismiss();
                        windowPopUp.dismiss();
                    });
                });
            }
        } catch (Exception e) {
            Timber.e(e, "Error in showEmojy");
            Toast.makeText(selectedView.getContext(), "Something went wrong, please try later.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps the numeric ids 1 to 6 to their reaction drawables. Any other id, or a null context,
     * returns null, and callers skip a null result.
     */
    public static Drawable getEmojiIcon(Context context, int emojiId) {
        if (context == null) {
            Timber.e("getEmojiIcon: context is null");
            return null;
        }

        // The numbers here are the ids stored in the message's comma-separated emoji list.
        switch (emojiId) {
            case 1:
                return ContextCompat.getDrawable(context, R.drawable.heart_emoji);
            case 2:
                return ContextCompat.getDrawable(context, R.drawable.thumbsup_emoji);
            case 3:
                return ContextCompat.getDrawable(context, R.drawable.clapping_emoji);
            case 4:
                return ContextCompat.getDrawable(context, R.drawable.happy_emoji);
            case 5:
                return ContextCompat.getDrawable(context, R.drawable.sad_emoji);
            case 6:
                return ContextCompat.getDrawable(context, R.drawable.thumbsdown_emoji);
            default:
                return null;
        }
    }
}
