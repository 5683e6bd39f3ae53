package com.mirivex.groupchat.dependency.FeedDownloader;

import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Like OnGsonListRetreivedListener, for a task list: receives the filled list once per task item,
 * with the item's id. Returning -1 holds the next task back; any other value releases it.
 */
public interface OnGsonListArrayListener {

	ArrayList<? extends Parcelable> getModelList();

	Parcelable.Creator<?> getModelCreator();

	int onGsonListItemReceived(ArrayList<? extends Parcelable> modelList, int status, Object itemId);
}
