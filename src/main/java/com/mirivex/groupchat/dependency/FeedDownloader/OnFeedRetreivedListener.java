package com.mirivex.groupchat.dependency.FeedDownloader;

/**
 * Told when a DownloadOrRetreiveTask has fetched or read from cache its XML feed(s), with the
 * posted status (200, or 502 when the network was down).
 */
public interface OnFeedRetreivedListener {

	void onFeedRetrevied(int status);
}
