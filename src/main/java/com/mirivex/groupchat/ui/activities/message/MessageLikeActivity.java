/*
 * Loads the reactions to one message and lists them, with a drawer that filters by emoji. onCreate
 * checks the "message" extra, wires the list and drawer, then starts LoadLikesTask. The task
 * builds and sends the request in the background. Its onPostExecute parses the reply with Gson,
 * replaces likes, then calls setDrawer and showLikes(null). likes holds the full reply and
 * shownLikes the subset the adapter reads, so changing the filter never sends a new request. Both
 * lists are changed only on the main thread.
 */
package com.mirivex.groupchat.ui.activities.message;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mirivex.groupchat.mvp.data.Messages;
import com.mirivex.groupchat.security.FeedSecurity;
import com.mirivex.groupchat.ui.adapters.MessageAttachment;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.ImageUtils;
import com.mirivex.groupchat.utilities.NetworkUtils;
import com.zalledor.app.R;
import com.zalledor.app.databinding.ActivityMessageLikeBinding;
import com.zalledor.app.databinding.LayoutLikeRowBinding;
import com.zalledor.app.databinding.LayoutLikesNavigationDrawerBinding;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Who reacted to a message ("message" extra) and with which emoji. The filter drawer narrows the
 * list to one emoji; "All" shows every reaction.
 */
public class MessageLikeActivity extends BaseFrameActivity {

    private ActivityMessageLikeBinding binding;
    private LayoutLikesNavigationDrawerBinding drawerBinding;
    private Messages message;
    /**
     * Full reply list, replaced only after a successful load; setDrawer and showLikes read it.
     */
    private final List<Like> likes = new ArrayList<>();
    /**
     * The only list the adapter reads. Each change to it is followed by notifyDataSetChanged in
     * showLikes.
     */
    private final List<Like> shownLikes = new ArrayList<>();
    private final LikesAdapter adapter = new LikesAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageLikeBinding.inflate(getLayoutInflater());
        setContentPane(binding.getRoot());
        setActivityTitle("Likes");

        message = getIntent().getParcelableExtra("message");
        // The screen closes before any view or task can use message; doInBackground reads it
        // without a null check.
        if (message == null) {
            Toast.makeText(this, "Something went wrong, please try later.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        binding.likesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.likesRecyclerView.setAdapter(adapter);

        // Attached to drawerContainer, so showing or hiding that container shows or hides the
        // whole drawer.
        drawerBinding = LayoutLikesNavigationDrawerBinding.inflate(getLayoutInflater(), binding.drawerContainer, true);
        binding.drawerContainer.setVisibility(View.GONE);
        drawerBinding.filterHeaderTitleLeft.setText("Filter");
        binding.listHeaderRightIcon.setOnClickListener(v -> binding.drawerContainer.setVisibility(View.VISIBLE));
        drawerBinding.filterHeaderRightIcon.setOnClickListener(v -> binding.drawerContainer.setVisibility(View.GONE));
        drawerBinding.drawerOverlay.setOnClickListener(v -> binding.drawerContainer.setVisibility(View.GONE));
        // The "All" entry clears the filter, which also closes the drawer.
        drawerBinding.tvAllCount.setOnClickListener(v -> showLikes(null));

        // Started last because onPostExecute needs the adapter and drawerBinding to exist already.
        new LoadLikesTask().execute();
    }

    /**
     * A null emoji id shows every reaction. The drawer closes after each choice.
     */
    private void showLikes(String emojiId) {
        // Example: EmojiIds "1", "3", "1". Filtering on "1" keeps two rows and the header reads
        // "2". Filtering on null keeps all three and the header reads "All 3".
        shownLikes.clear();
        for (Like like : likes) {
            // Compares the exact strings, so an id with spaces around it matches no filter even
            // though parseEmoji would read it.
            if (emojiId == null || emojiId.equals(like.EmojiId)) {
                shownLikes.add(like);
            }
        }
        adapter.notifyDataSetChanged();
        if (emojiId == null) {
            binding.ivLikesEmojiIcon.setVisibility(View.GONE);
            binding.listHeaderTitleLeft.setText("All " + shownLikes.size());
        } else {
            binding.ivLikesEmojiIcon.setVisibility(View.VISIBLE);
            // getEmojiIcon takes an int, so the string id goes through parseEmoji first.
            binding.ivLikesEmojiIcon.setImageDrawable(MessageAttachment.getEmojiIcon(this, parseEmoji(emojiId)));
            binding.listHeaderTitleLeft.setText(String.valueOf(shownLikes.size()));
        }
        binding.drawerContainer.setVisibility(View.GONE);
    }

    /**
     * One drawer row per emoji that was used, in emoji id order, with its count.
     */
    private void setDrawer() {
        drawerBinding.tvAllCount.setText("All " + likes.size());
        // Clears the old rows so a reload does not add duplicate rows.
        drawerBinding.drawerList.removeAllViews();
        // Only ids "1" to "6" get a row. Reactions with any other id are counted in "All" but have
        // no row of their own. Example: three "2" likes give one row for emoji 2 with the text
        // "3".
        for (int emoji = 1; emoji <= 6; emoji++) {
            // Each row's click handler keeps its own copy of this id, so each row filters on its
            // own emoji.
            final String emojiId = String.valueOf(emoji);
            int count = 0;
            for (Like like : likes) {
                if (emojiId.equals(like.EmojiId)) count++;
            }
            if (count == 0) continue;
            LayoutLikeRowBinding row = LayoutLikeRowBinding.inflate(getLayoutInflater(), drawerBinding.drawerList, false);
            row.rowIcon.setImageDrawable(MessageAttachment.getEmojiIcon(this, emoji));
            row.rowText.setText(String.valueOf(count));
            // The list uses this same row layout to show the emoji in this slot; the drawer shows
            // the emoji in rowIcon instead.
            row.rowForwardImage.setVisibility(View.GONE);
            row.getRoot().setOnClickListener(v -> showLikes(emojiId));
            drawerBinding.drawerList.addView(row.getRoot());
        }
    }

    /**
     * Returns 0 for null (the exception is caught), empty, or non-numeric ids, so getEmojiIcon
     * always receives a number.
     */
    private static int parseEmoji(String emojiId) {
        try {
            return Integer.parseInt(emojiId.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Runs the blocking request off the main thread. The reply replaces the whole list.
     */
    class LoadLikesTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the request; onPostExecute hides it again unless the
            // activity is finishing.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... voids) {
            // The request sends the user id, group id, message id, and a token from FeedSecurity.
            Map<String, String> params = new HashMap<>();
            params.put("uid", Constants.GroupUID);
            params.put("gid", message.getGroupId());
            params.put("msid", message.getMessageId());
            params.put("token", FeedSecurity.getToken());
            String url = Constants.buildFeedUrl(MessageLikeActivity.this, R.string.group_message_likes_list_feed);
            return NetworkUtils.getNetworkResponse(url, NetworkUtils.getEntity(params));
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // If the activity is finishing, the reply is dropped, so nothing touches a closing
            // screen.
            if (isFinishing()) return;
            progressBar.setVisibility(View.GONE);
            LikesList likesList = null;
            try {
                // Gson returns null for a null result; malformed JSON throws and is caught. Either
                // case leads to the generic toast below.
                likesList = new Gson().fromJson(result, LikesList.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (likesList == null) {
                Toast.makeText(MessageLikeActivity.this, "Something went wrong, please try later.", Toast.LENGTH_SHORT).show();
            } else if (likesList.rc != 0) {
                Toast.makeText(MessageLikeActivity.this, likesList.rm, Toast.LENGTH_SHORT).show();
            } else {
                likes.clear();
                // A reply without a likes array leaves the list empty, so the header reads "All
                // 0".
                if (likesList.likes != null) likes.addAll(likesList.likes);
                setDrawer();
                showLikes(null);
            }
        }
    }

    /**
     * Reply of the likes feed: {rc, rm, likes: [{UserId, FirstName, LastName, mPhoto, EmojiId}]}.
     */
    static class LikesList {
        /**
         * Zero means success, as onPostExecute checks.
         */
        int rc;
        String rm;
        List<Like> likes;
    }

    static class Like {
        /**
         * Gson matches fields to JSON keys by exact name, so these names must stay as they are.
         */
        String UserId;
        String FirstName;
        String LastName;
        String mPhoto;
        String EmojiId;
    }

    class LikesAdapter extends RecyclerView.Adapter<LikesAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutLikeRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The position indexes the filtered list, not the full one.
            Like like = shownLikes.get(position);
            holder.row.rowText.setText(like.FirstName + " " + like.LastName);
            ImageUtils.loadCircleProfileImage(holder.row.rowIcon, like.mPhoto, like.FirstName, like.LastName,
                    like.UserId, Constants.minProfile);
            // The row's last slot shows the emoji this person reacted with.
            holder.row.rowForwardImage.setImageDrawable(MessageAttachment.getEmojiIcon(MessageLikeActivity.this, parseEmoji(like.EmojiId)));
        }

        @Override
        public int getItemCount() {
            return shownLikes.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final LayoutLikeRowBinding row;

            ViewHolder(LayoutLikeRowBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }
    }
}
