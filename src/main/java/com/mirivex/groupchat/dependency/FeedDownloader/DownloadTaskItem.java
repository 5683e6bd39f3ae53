/*
 * Describes one feed download as a plain holder: where to fetch it (URL, HTTP method, parameter
 * pairs or a JSON post body), how to parse it (a SAX DefaultHandler), where to cache the result
 * and whether to bypass the cache. Each constructor fills a different subset of fields. The ones
 * that take an item id or a JSON body first delegate to the six-argument constructor with a cache
 * name. Fields a constructor leaves out stay null, except httpMethod, which starts as GET. The
 * Context arguments are never stored; getContext always asks ApplicationController instead.
 */
package com.mirivex.groupchat.dependency.FeedDownloader;

import android.content.Context;

import com.mirivex.groupchat.ApplicationController;

import java.util.ArrayList;

import org.xml.sax.helpers.DefaultHandler;

// will hold all item related to downloading and parsing of a feed
public class DownloadTaskItem {

	private String feedName;
	private String moduleName;
	private String cacheName;
	private String strFeedURL;
	private DefaultHandler parser;
	private boolean isForceUpdate;
	/**
	 * Set only by the two eight-argument constructors; null otherwise.
	 */
	private ArrayList<NameValuePair> nameValuePairs;
	/**
	 * Default for constructors that take no method; the eight-argument and JSON constructors
	 * overwrite it with whatever they are given.
	 */
	private String httpMethod = "GET";
	private String postData; // For post JSON
	private Object itemId;		// This will hold the data item's id

	public DownloadTaskItem(Context context, String titleName, String tabName,
							String feedURL, String feedCachedName, boolean isForceUpdate) {
		setModuleName(titleName);
		setCacheName(feedCachedName);
		setStrFeedURL(feedURL);
		setParser(parser);
		setFeedName(tabName);
		setForceUpdate(isForceUpdate);
	}

	// With in-house parser
	public DownloadTaskItem(Context context, String titleName, String tabName,
							String feedURL, DefaultHandler parser, boolean isForceUpdate) {
		// No cache name is set here, so getCacheName returns null for items built this way.
		setModuleName(titleName);
		setStrFeedURL(feedURL);
		setParser(parser);
		setFeedName(tabName);
		setForceUpdate(isForceUpdate);
	}

	// Here the cache name comes before the feed URL
	public DownloadTaskItem(Context context, String titleName, String tabName,
							String feedCachedName, String feedURL, boolean isForceUpdate,
							ArrayList<NameValuePair> nameValuePairs, String httpMethod) {
		setModuleName(titleName);
		setStrFeedURL(feedURL);
		setFeedName(tabName);
		setCacheName(feedCachedName);
		setForceUpdate(isForceUpdate);
		setNameValuePairs(nameValuePairs);
		setHttpMethod(httpMethod);
	}

	/**
	 * Same argument order as the first constructor (URL before cache name); it only adds the item
	 * id after delegating.
	 */
	public DownloadTaskItem(Context context, String titleName, String tabName,
							String feedURL, String feedCachedName, boolean isForceUpdate,
							Object itemId) {
		this(context, titleName, tabName, feedURL, feedCachedName, isForceUpdate);
		this.itemId = itemId;
	}

	public DownloadTaskItem(Context context, String titleName, String tabName,
							String feedURL, DefaultHandler parser, boolean isForceUpdate,
							ArrayList<NameValuePair> nameValuePairs, String httpMethod) {
		setModuleName(titleName);
		setStrFeedURL(feedURL);
		setParser(parser);
		setFeedName(tabName);
		setForceUpdate(isForceUpdate);
		setNameValuePairs(nameValuePairs);
		setHttpMethod(httpMethod);
	}

	/**
	 * Note the order: httpMethod comes before jsonData. The method is set after delegation, so it
	 * replaces the GET default.
	 */
	public DownloadTaskItem(Context context, String titleName, String tabName
			, String feedURL, String feedCachedName, boolean isForceUpdate
			, String httpMethod, String jsonData)
	{
		this(context, titleName, tabName, feedURL, feedCachedName, isForceUpdate);
		setPostData(jsonData);
		setHttpMethod(httpMethod);
	}

	// To return the cache name under which the data is stored in the application memory
	public String getCacheName() {
		return cacheName;
	}

	void setCacheName(String id) {
		this.cacheName = id;
	}

	/**
	 * Ignores any Context passed to the constructors and returns the application-wide one from
	 * ApplicationController.
	 */
	public Context getContext(){
		return ApplicationController.getContext();
	}

	public String getModuleName() {
		return moduleName;
	}

	void setModuleName(String title) {
		this.moduleName = title;
	}

	// To return the name of the feed
	public String getFeedName() {
		return feedName;
	}

	void setFeedName(String tabid) {
		this.feedName = tabid;
	}

	public String getStrFeedURL() {
		return strFeedURL;
	}

	public void setStrFeedURL(String strFeedURL) {
		this.strFeedURL = strFeedURL;
	}

	public DefaultHandler getParser() {
		return parser;
	}

	void setParser(DefaultHandler parser) {
		this.parser = parser;
	}

	public boolean isForceUpdate() {
		return isForceUpdate;
	}

	public void setForceUpdate(boolean isForceUpdate) {
		this.isForceUpdate = isForceUpdate;
	}

	public ArrayList<NameValuePair> getNameValuePairs() {
		return nameValuePairs;
	}

	void setNameValuePairs(ArrayList<NameValuePair> nameValuePairs) {
		this.nameValuePairs = nameValuePairs;
	}

	public String getHttpMethod() {
		return httpMethod;
	}

	void setHttpMethod(String httpMethod) {
		this.httpMethod = httpMethod;
	}

	public Object getItemId(){
		return this.itemId;
	}

	/**
	 * Takes an int, which is boxed to Integer, whereas the seven-argument constructor accepts any
	 * Object as the id.
	 */
	public void setItemId(int itemid){
		this.itemId = itemid;
	}

	public String getPostData() {
		return postData;
	}

	void setPostData(String postData) {
		this.postData = postData;
	}
}
