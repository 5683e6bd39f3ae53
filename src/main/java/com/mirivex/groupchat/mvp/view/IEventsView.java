/*
 * Events screen callbacks: bind a Uri, or bind a list of subscription chat strings, beside the
 * inherited loading and error hooks.
 */
package com.mirivex.groupchat.mvp.view;

import android.net.Uri;

import com.mirivex.groupchat.mvp.view.base.IResettableView;

import java.util.List;

public interface IEventsView extends IResettableView {


    void bindData(Uri uri);

    void bindSubscriptionData(List<String> mChatList);


}
