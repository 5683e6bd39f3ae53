/*
 * Shows the removed-comment history for one comment of a message. onCreate takes the message and
 * comment from the intent extras and sets up the list, then getRemovedComments starts a
 * DownloadOrRetreiveTask against the comment history feed. The parsed CommentsList comes back to
 * onGsonReceived, which fills the list through a CommentsAdapter.
 */
package com.mirivex.groupchat.ui.activities.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.data.Comments;
import com.mirivex.groupchat.mvp.data.CommentsList;
import com.mirivex.groupchat.mvp.data.Messages;
import com.mirivex.groupchat.ui.adapters.CommentsAdapter;
import com.mirivex.groupchat.ui.custom.SimpleDividerItemDecoration;
import com.mirivex.groupchat.utilities.Constants;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class RemovedCommentsActivity extends BaseFrameActivity implements View.OnClickListener, OnGsonRetreivedListener {

    private Messages message;
    private Comments comment;
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.activity_removed_comments);
        setActivityTitle("Removed Comment");
        message = getIntent().getParcelableExtra("key_message");
        comment = getIntent().getParcelableExtra("key_comment");
        // initView must run before the request starts, since onGsonReceived sets the adapter on
        // recyclerView.
        initView();
        getRemovedComments();
    }

    public void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this, false));
    }

    @Override
    public void onGsonReceived(Object result, int resultStatus) {
        progressBar.setVisibility(View.GONE);
        try {
            // A result of any other type throws ClassCastException, which the catch turns into the
            // same error snackbar.
            CommentsList c = (CommentsList) result;
            // A null result or a non-zero rc counts as failure.
            if (c == null || c.getRc() != 0) {
               showSnackBar("Something went wrong, try later.");
                return;
            }
            List<Comments> comments = c.getComments();
            // A null or empty comment list leaves the screen blank with no message.
            if (comments != null && !comments.isEmpty()) {
                CommentsAdapter adapter = new CommentsAdapter(comments);
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
            showSnackBar("Something went wrong, try later.");
        }
    }

    private void getRemovedComments() {
        // Hidden again in onGsonReceived on every outcome.
        progressBar.setVisibility(View.VISIBLE);

        // Both extras must be non-null here, since their group id and comment id go into the
        // query; Constants.GroupUID is read as an earlier screen set it.
        ArrayList<NameValuePair> headers = new ArrayList<>();
        headers.add(new BasicNameValuePair("uid", Constants.GroupUID));
        headers.add(new BasicNameValuePair("gid", message.getGroupId()));
        headers.add(new BasicNameValuePair("cmtid", comment.getMessageCommentId()));
        headers.add(new BasicNameValuePair("tz", TimeZone.getDefault().getID()));

        String feedUrl = Constants.buildFeedUrl(this, R.string.group_comment_history_byid_feed, headers);

        // This activity is passed as the listener, so the result arrives in onGsonReceived; a new
        // CommentsList and its class are given for parsing the reply.
        DownloadOrRetreiveTask task = new DownloadOrRetreiveTask(this,"removed_comments", null, "removed_comments", feedUrl, new CommentsList(), CommentsList.class, true, this);
        task.execute();
    }

    @Override
    public void onClick(View v) {

    }
}
