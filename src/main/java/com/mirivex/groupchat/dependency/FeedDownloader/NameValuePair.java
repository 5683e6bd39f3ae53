/*
 * Interface for a name and its value, as held in DownloadTaskItem's pairs list.
 */
package com.mirivex.groupchat.dependency.FeedDownloader;

public interface NameValuePair {

	public String getName();

	public String getValue();
}
