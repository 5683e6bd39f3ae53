/*
 * Lists a group's photos that await approval and lets the user approve or reject them one at a
 * time or as a batch. Every resume calls retrieveFeed, whose result arrives in onGsonReceived, and
 * a successful result rebuilds the rows in setView. Tapping a thumbnail toggles its checkbox, and
 * count, isSelectAll and chkList together hold the selection, which the select-all label and the
 * bulk button bar mirror. Approve and reject store photoIds and action, then start an
 * UpdatePhotoTask that posts them off the UI thread and, on success, fetches the list again.
 */
package com.mirivex.groupchat.ui.activities.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.Photos;
import com.mirivex.groupchat.mvp.data.PhotosResponse;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.mirivex.groupchat.utilities.NetworkUtils;
import com.mirivex.groupchat.utilities.Utils;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("SetTextI18n")
public class PendingPhotosActivity extends BaseFrameActivity implements OnGsonRetreivedListener,
        OnClickListener {

    /**
     * Group context read from the launching intent; its group id goes into both the list request
     * and the update request.
     */
    private GroupMember groupMember;
    private TextView tvSelectAll;
    private LinearLayout layoutButtons;
    /**
     * Comma-joined ids and the action word ("approve" or "delete") for the next UpdatePhotoTask;
     * the task copies both at the moment it is constructed.
     */
    private String photoIds, action;
    private PhotosResponse photosResponse;
    private List<String> photoIdList;
    /**
     * Maps each photo id, parsed as an int, to its row's checkbox, so ids must be numeric strings
     * or Integer.parseInt throws. A repeated id replaces the earlier entry, so size() counts
     * distinct ids rather than rows.
     */
    private final SparseArray<CheckBox> chkList = new SparseArray<>();
    private boolean isSelectAll = false;
    /**
     * Number of currently checked photos; it decides whether the approve/reject bar shows, and it
     * is compared with chkList.size() to enter select-all mode.
     */
    private int count = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupMember = getIntent().getExtras().getParcelable("key_group_members");
        setContentPane(R.layout.groupchat_pending_photos);
        setActivityTitle("Pending Photos");

        tvSelectAll = findViewById(R.id.tv_select_all);
        layoutButtons = findViewById(R.id.layout_buttons);
        LinearLayout layoutApprove = findViewById(R.id.layout_approve);
        LinearLayout layoutReject = findViewById(R.id.layout_reject);
        // The select-all label and the button bar stay hidden until a list loads and something is
        // selected.
        tvSelectAll.setVisibility(View.GONE);
        layoutButtons.setVisibility(View.GONE);
        layoutApprove.setOnClickListener(this);
        layoutReject.setOnClickListener(this);

        Constants.isPhotoVisited = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume, not only in onCreate, keeps the list current after the user
        // returns from another screen.
        retrieveFeed();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_group_members", groupMember);
        // tv_select_all only gets this listener after a successful fetch, so photosResponse is set
        // whenever this branch runs.
        if (v.getId() == R.id.tv_select_all) {
            // Leaving select-all unchecks and hides every checkbox and resets count to zero, which
            // is why the bulk bar is hidden here as well.
            if (isSelectAll) {
                count = 0;
                isSelectAll = false;
                tvSelectAll.setText("Select All");
                tvSelectAll.setBackgroundColor(getResources().getColor(R.color.pending_photos_back));
                tvSelectAll.setTextColor(getResources().getColor(R.color.white));
                layoutButtons.setVisibility(View.GONE);
                if (photosResponse.getPhotos() != null && !photosResponse.getPhotos().isEmpty()) {
                    for (Photos photos : photosResponse.getPhotos()) {
                        CheckBox checkBox = chkList.get(Integer.parseInt(photos.getPhotoId()));
                        checkBox.setVisibility(View.GONE);
                        checkBox.setChecked(false);
                    }
                }
            } else {
                if (photosResponse.getPhotos() != null && !photosResponse.getPhotos().isEmpty()) {
                    // Entering select-all sets count straight to the list size, e.g. 4 photos give
                    // count 4, instead of incrementing it once per box.
                    count = photosResponse.getPhotos().size();
                    isSelectAll = true;
                    tvSelectAll.setText("Unselect All");
                    tvSelectAll.setBackgroundColor(getResources().getColor(R.color.blue));
                    tvSelectAll.setTextColor(getResources().getColor(R.color.white));
                    layoutButtons.setVisibility(View.VISIBLE);
                    if (photosResponse.getPhotos() != null && !photosResponse.getPhotos().isEmpty()) {
                        for (Photos photos : photosResponse.getPhotos()) {
                            CheckBox checkBox = chkList.get(Integer.parseInt(photos.getPhotoId()));
                            checkBox.setVisibility(View.VISIBLE);
                            checkBox.setChecked(true);
                        }
                    }
                }
            }
        } else if (v.getId() == R.id.layout_approve) {
            // Collects the ids of checked boxes in list order; with photos 12 and 15 checked, the
            // request carries pid "12,15".
            if (photosResponse.getPhotos() != null && !photosResponse.getPhotos().isEmpty()) {
                photoIdList = null;
                photoIdList = new ArrayList<>();
                for (Photos photos : photosResponse.getPhotos()) {
                    CheckBox checkBox = chkList.get(Integer.parseInt(photos.getPhotoId()));
                    if (checkBox.isChecked()) {
                        photoIdList.add(photos.getPhotoId());
                    }
                }
                photoIds = TextUtils.join(",", photoIdList);
                action = "approve";
                new UpdatePhotoTask().execute();
            }
        } else if (v.getId() == R.id.layout_reject) {
            if (photosResponse.getPhotos() != null && !photosResponse.getPhotos().isEmpty()) {
                photoIdList = null;
                photoIdList = new ArrayList<>();
                for (Photos photos : photosResponse.getPhotos()) {
                    CheckBox checkBox = chkList.get(Integer.parseInt(photos.getPhotoId()));
                    if (checkBox.isChecked()) {
                        photoIdList.add(photos.getPhotoId());
                    }
                }
                photoIds = TextUtils.join(",", photoIdList);
                // Rejection is sent to the server as the action "delete".
                action = "delete";
                new UpdatePhotoTask().execute();
            }
        }
    }

    /**
     * Builds the list URL from the instance name, the user id and the group id, then starts the
     * download; the parsed result comes back through onGsonReceived on this listener.
     */
    private void retrieveFeed() {
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<NameValuePair> urlParams = new ArrayList<>();
        urlParams.add(new BasicNameValuePair("i", getResources().getString(R.string.instanceName)));
        urlParams.add(new BasicNameValuePair("uid", Constants.GroupUID));
        urlParams.add(new BasicNameValuePair("gid", groupMember.getGroupId()));
        String url = Constants.buildFeedUrl(this, R.string.group_unapproved_photos_list_feed, urlParams);
        // An empty PhotosResponse is handed to the task together with the class to parse into.
        photosResponse = new PhotosResponse();
        DownloadOrRetreiveTask downloadGsonTask = new DownloadOrRetreiveTask(this, "photos_list",
                null, "photos_list", url, photosResponse,
                PhotosResponse.class, true, this);
        downloadGsonTask.execute();
    }

    @Override
    public void onGsonReceived(Object gsonObj, int task_id) {
        progressBar.setVisibility(View.GONE);
        // Only task id 200 is handled; any other id just hides the progress bar.
        if (task_id == 200) {
            photosResponse = (PhotosResponse) gsonObj;
            // rc 0 means success; a null response or a non-zero rc sets Constants.isPhotoUpdate
            // and closes the screen.
            if (photosResponse != null && photosResponse.getRc() == 0) {
                tvSelectAll.setVisibility(View.VISIBLE);
                tvSelectAll.setOnClickListener(this);
                if (photosResponse.getPhotos() != null && !photosResponse.getPhotos().isEmpty()) {
                    setView();
                }
            } else {
                Constants.isPhotoUpdate = true;
                finish();
            }
        }
    }

    /**
     * Shows the full-size image in a full-screen popup. It has 25dp
     * padding at top and bottom and 15dp at the sides. Tapping the backdrop or the close icon
     * dismisses it.
     */
    void openPreviewWindow(String url) {
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.groupchat_image_preview_dialog, null);
        final PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int topPadding = Utils.dipConverter(this, 25);
        int bottomPadding = topPadding;
        int leftPadding = Utils.dipConverter(this, 15);
        int rightPadding = leftPadding;
        layout.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        // Drawable alpha runs from 0 to 255, so 165 leaves the backdrop about 65% opaque.
        layout.getBackground().setAlpha(165);
        // tvSelectAll only supplies the window to attach to; Gravity.CENTER with zero offsets
        // centres the popup.
        popupWindow.showAtLocation(tvSelectAll, Gravity.CENTER, 0, 0);

        ImageView ivImage = layout.findViewById(R.id.iv_image);
        ImageView ivClose = layout.findViewById(R.id.iv_close);
        // Loads the image2x URL sized to the screen, with the landscape placeholder shown until it
        // arrives.
        ImageUtils.displayImage(ivImage, url, (int) ApplicationController.screenWidth,
                (int) ApplicationController.screenHeight, R.drawable.default_image_landscape);
        layout.setOnClickListener(v -> popupWindow.dismiss());

        ivClose.setOnClickListener(v -> popupWindow.dismiss());
    }

    private void setView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout layoutPhotosList = findViewById(R.id.layout_photos_list);
        // Each fetch rebuilds the rows from scratch, so the old views, checkboxes and selection
        // state are all cleared first.
        layoutPhotosList.removeAllViews();
        chkList.clear();
        count = 0;
        isSelectAll = false;
        tvSelectAll.setText("Select All");
        tvSelectAll.setBackgroundColor(getResources().getColor(R.color.pending_photos_back));
        tvSelectAll.setTextColor(getResources().getColor(R.color.white));
        layoutButtons.setVisibility(View.GONE);

        if (photosResponse.getPhotos() != null && !photosResponse.getPhotos().isEmpty()) {
            for (final Photos photos : photosResponse.getPhotos()) {
                // Null entries are skipped and get no checkbox in chkList.
                if (photos != null) {
                    View v = inflater.inflate(R.layout.groupchat_pending_photos_row, null);

                    ImageView ivImage = v.findViewById(R.id.iv_image);
                    TextView tvSubmittedBy = v.findViewById(R.id.tv_submitted_by);
                    TextView tvPreview = v.findViewById(R.id.tv_preview);
                    tvPreview.setOnClickListener(v1 -> openPreviewWindow(photos.getImage2x()));
                    final CheckBox chkImage = v.findViewById(R.id.chk_image);
                    chkImage.setButtonDrawable(Utils.resizeToXXhdpi(PendingPhotosActivity.this, R.drawable.ic_groupchat_photos_checked));
                    // A box is visible exactly when it is checked; every path that checks one also
                    // shows it, and every path that unchecks one hides it.
                    chkImage.setVisibility(View.GONE);
                    chkList.append(Integer.parseInt(photos.getPhotoId()), chkImage);

                    tvSubmittedBy.setText(photos.getFirstName() + " " + photos.getLastName());
                    ImageUtils.displayImage(ivImage, photos.getImage(), 200, 200, R.drawable.default_image_landscape);

                    ImageView ivApprove = v.findViewById(R.id.iv_approve);
                    ImageView ivReject = v.findViewById(R.id.iv_reject);
                    ivApprove.setImageDrawable(Utils.resizeToXXhdpi(PendingPhotosActivity.this, R.drawable.ic_groupchat_photos_round_approve));
                    ivReject.setImageDrawable(Utils.resizeToXXhdpi(PendingPhotosActivity.this, R.drawable.ic_groupchat_photos_round_reject));

                    // Tapping the thumbnail toggles that photo's selection and keeps count in
                    // step. Unchecking always leaves select-all mode, while checking the last
                    // unchecked box, e.g. the third of three, makes count equal chkList.size() and
                    // switches to select-all.
                    ivImage.setOnClickListener(v1 -> {
                        if (chkList.get(Integer.parseInt(photos.getPhotoId())).isChecked()) {
                            chkList.get(Integer.parseInt(photos.getPhotoId())).setChecked(false);
                            chkList.get(Integer.parseInt(photos.getPhotoId())).setVisibility(View.GONE);
                            isSelectAll = false;
                            count--;
                            tvSelectAll.setText("Select All");
                            tvSelectAll.setBackgroundColor(getResources().getColor(R.color.pending_photos_back));
                            tvSelectAll.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            chkList.get(Integer.parseInt(photos.getPhotoId())).setChecked(true);
                            chkList.get(Integer.parseInt(photos.getPhotoId())).setVisibility(View.VISIBLE);
                            count++;

                            if (count == chkList.size()) {
                                isSelectAll = true;
                                tvSelectAll.setText("Unselect All");
                                tvSelectAll.setBackgroundColor(getResources().getColor(R.color.blue));
                                tvSelectAll.setTextColor(getResources().getColor(R.color.white));
                                layoutButtons.setVisibility(View.VISIBLE);
                                if (photosResponse.getPhotos() != null && !photosResponse.getPhotos().isEmpty()) {
                                    for (int i = 0; i < photosResponse.getPhotos().size(); i++) {
                                        if (photosResponse.getPhotos().get(i) != null && photosResponse.getPhotos().get(i).getPhotoId() != null) {
                                            CheckBox checkBox = chkList.get(Integer.parseInt(photosResponse.getPhotos().get(i).getPhotoId()));
                                            checkBox.setVisibility(View.VISIBLE);
                                            checkBox.setChecked(true);
                                        }
                                    }
                                }
                            }
                        }
                        // The bulk bar shows whenever at least one photo is checked.
                        if (count > 0) {
                            layoutButtons.setVisibility(View.VISIBLE);
                        } else {
                            layoutButtons.setVisibility(View.GONE);
                        }
                    });

                    // The per-row buttons act on this photo alone and ignore any checked boxes.
                    ivApprove.setOnClickListener(v1 -> {
                        photoIdList = null;
                        photoIdList = new ArrayList<>();
                        photoIdList.add(photos.getPhotoId());
                        photoIds = TextUtils.join(",", photoIdList);
                        action = "approve";
                        new UpdatePhotoTask().execute();
                    });
                    ivReject.setOnClickListener(v12 -> {
                        photoIdList = null;
                        photoIdList = new ArrayList<>();
                        photoIdList.add(photos.getPhotoId());
                        photoIds = TextUtils.join(",", photoIdList);
                        action = "delete";
                        new UpdatePhotoTask().execute();
                    });
                    layoutPhotosList.addView(v);
                }
            }
            layoutPhotosList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the request described by the current photoIds and action fields.
     */
    private String submitRequest() {
        return submitRequest(photoIds, action);
    }

    /**
     * Posts the user id, group id, comma-joined photo ids and action to the update feed and
     * returns the raw response body; it does network I/O, so it runs from doInBackground.
     */
    private String submitRequest(String photoIds, String action) {
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("auid", Constants.GroupUID);
        bodyMap.put("gid", groupMember.getGroupId());
        bodyMap.put("pid", photoIds);
        bodyMap.put("action", action);
        String uri = Constants.buildFeedUrl(this, R.string.group_photos_update_feed);
        return NetworkUtils.getNetworkResponse(uri, NetworkUtils.getEntity(bodyMap));
    }

    /**
     * Runs one approve or reject request in the background and reports the outcome on the UI
     * thread.
     */
    class UpdatePhotoTask extends AsyncTask<Void, Void, String> {

        /**
         * Field initializers run when the task is constructed on the UI thread, so a later tap
         * that changes photoIds or action cannot alter a request that is already queued.
         */
        private final String taskPhotoIds = photoIds;
        private final String taskAction = action;

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            return submitRequest(taskPhotoIds, taskAction);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            try {
                // The reply is parsed as a Group only to read rc and rm. A null result makes
                // fromJson return null, and malformed JSON lands in the catch.
                Group groups = new Gson().fromJson(result, Group.class);
                if (groups != null) {
                    if (groups.getRc() == 0) {
                        // The message is chosen from the action copied into this task, not from
                        // the activity's current field.
                        if (taskAction.equalsIgnoreCase("approve")) {
                            showSnackBar("Photo has been approved.");
                        } else {
                            showSnackBar("Photo has been rejected.");
                        }
                        // Sets the shared Constants.isMessageUpdate flag, then refetches so the
                        // list reflects the server's state.
                        Constants.isMessageUpdate = true;
                        retrieveFeed();
                    } else {
                        showSnackBar(groups.getRm());
                    }
                } else {
                    showSnackBar("Unable to update photo.");
                }
            } catch (Exception e) {
                showSnackBar("Something went wrong, try later.");
            }
        }
    }

}
