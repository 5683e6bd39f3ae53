package com.mirivex.groupchat.dependency.FeedDownloader;

/**
 * Receives the model a DownloadOrRetreiveTask parsed with Gson (null when nothing was parsed) and
 * the task's status or request code.
 */
public interface OnGsonRetreivedListener {

	void onGsonReceived(Object model, int status);
}
