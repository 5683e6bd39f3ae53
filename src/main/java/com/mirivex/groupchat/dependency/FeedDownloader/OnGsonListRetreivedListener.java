package com.mirivex.groupchat.dependency.FeedDownloader;

import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Supplies the list a DownloadOrRetreiveTask fills from a JSON array (and the creator that reads
 * its items back from the cache), then receives that list with the task's status.
 */
public interface OnGsonListRetreivedListener {

	ArrayList<? extends Parcelable> getModelList();

	Parcelable.Creator<?> getModelCreator();

	void onGsonListReceived(ArrayList<? extends Parcelable> modelList, int status);
}
