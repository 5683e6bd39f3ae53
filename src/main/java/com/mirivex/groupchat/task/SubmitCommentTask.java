/*
 * Posts a reply to a group message (text, photo, attachment label or chosen option) on a
 * background thread, then saves it locally once the server accepts it. doInBackground turns a
 * CommentMessage into form fields, leaving out empty values, and posts them to the reply feed URL.
 * onPostExecute parses the reply as a Group and, when rc is 0 and rm is set, stores one
 * MessageComments row in GroupDB. The message field is set in doInBackground and read in
 * onPostExecute, so both must run on the same task instance.
 */
package com.mirivex.groupchat.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.MessageComments;
import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.NetworkUtils;
import com.zalledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubmitCommentTask extends AsyncTask<SubmitCommentTask.CommentMessage, Void, String> {
    CommentMessage message;

    public SubmitCommentTask(Context activity) {

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(CommentMessage... strings) {
        // Only the first argument is read; calling execute with no arguments throws here.
        message = strings[0];
        HashMap<String, String> hashMap = new HashMap<>();
        // The user id is always sent; every other field is added only when non-empty.
        hashMap.put("uid", Constants.GroupUID);
        if (!TextUtils.isEmpty(message.groupId))
            hashMap.put("gid", message.groupId);
        if (!TextUtils.isEmpty(message.comment))
            hashMap.put("cmt", message.comment);
        if (!TextUtils.isEmpty(message.messageId)) {
            hashMap.put("msid", message.messageId);
        }
        // A photo wins over an attachment label: with both set, "mat" is "photo" and the label is
        // dropped.
        if (!TextUtils.isEmpty(message.image64String)) {
            hashMap.put("mat", "photo");
            hashMap.put("Photo", message.image64String);
        } else if (!TextUtils.isEmpty(message.atachmentLable)) {
            hashMap.put("mat", message.atachmentLable);
        }
        if (!TextUtils.isEmpty(message.option)) {
            hashMap.put("optno", message.option);
        }

        return NetworkUtils.getNetworkResponse(Constants.
                        buildFeedUrl(ApplicationController.getContext(),
                                R.string.group_message_attachment_reply_feed),
                NetworkUtils.getEntity(hashMap));
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // A null response string makes Gson return null, which leads to the toast below.
        Group group = new Gson().fromJson(s, Group.class);
        if (group != null) {
            // A non-zero rc or a null rm writes nothing and shows no message.
            if (group.getRc() == 0 && group.getRm() != null) {
                GroupDB groupDB = GroupDB.getInstance();
                List<MessageComments> commentsList = new ArrayList<>();
                MessageComments comments = new MessageComments();
                comments.setUserId(Constants.GroupUID);
                comments.setGroupId(message.groupId);
                // The saved row keeps the option and comment text but not the photo or the
                // attachment label.
                comments.setOptionNumber(message.option);
                comments.setAnswer(message.comment);
                comments.setMessageId(message.messageId);
                commentsList.add(comments);
                groupDB.addMessageComments(commentsList);
            }
        } else {
            Toast.makeText(ApplicationController.getContext(), "Unable to update message", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Plain holder read directly by the task; note the constructor takes messageId and comment
     * before atachmentLable, unlike the field order.
     */
    public static class CommentMessage {
        String groupId;
        String atachmentLable;
        String messageId;
        String option;
        String comment;
        String image64String;

        public CommentMessage(String groupId, String messageId, String comment, String atachmentLable, String option, String image64String) {
            this.groupId = groupId;
            this.atachmentLable = atachmentLable;
            this.messageId = messageId;
            this.option = option;
            this.comment = comment;
            this.image64String = image64String;
        }
    }
}
