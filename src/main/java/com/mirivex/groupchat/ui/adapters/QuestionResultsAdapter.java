package com.mirivex.groupchat.ui.adapters;

import android.app.Activity;

import com.mirivex.groupchat.mvp.data.Members;

import java.util.List;

/**
 * Lists the members who answered a question, with the same rows as QuestionsSelectedAdapter.
 */
public class QuestionResultsAdapter extends QuestionsSelectedAdapter {

    public QuestionResultsAdapter(Activity activity, List<Members> members) {
        super(activity, members);
    }
}
