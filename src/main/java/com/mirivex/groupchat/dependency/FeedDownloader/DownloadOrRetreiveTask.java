/*
 * Downloads a feed over HTTPS, or reads it back from the app cache, parses it as XML (SAX) or JSON
 * (Gson or a BaseJSONReader), and reports the outcome to a listener on the thread that called
 * execute. A constructor picks the feed type, the listener and one or more DownloadTaskItem
 * entries; execute builds a Handler on the calling thread's Looper and runs runTask on a
 * single-thread executor. For each task, runTask decides from connection type, a stored timestamp
 * and the force flag whether a cached copy may be used, and retries failed downloads up to
 * maxRetries. Results are left in shared fields (modelObject, modelArray, statusCode, taskitem)
 * that onPostExecute reads when the Handler delivers a status code.
 */
package com.mirivex.groupchat.dependency.FeedDownloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.dependency.Common.Parser.BaseJSONReader;
import com.mirivex.groupchat.dependency.Common.Parser.BaseParser;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.security.FeedSecurity;
import com.mirivex.groupchat.utilities.Constants;
import com.mirivex.groupchat.utilities.Utils;
import com.zalledor.app.R;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import timber.log.Timber;

/**
 * A single instance carries one feed type and one set of listeners for all its tasks, and execute
 * starts one background run over them.
 */
public class DownloadOrRetreiveTask {

  /**
   * Suffix added to a task's module name to form the preference key that holds the last successful
   * fetch time in milliseconds, or 0 after a failure.
   */
  private static final String TIME_STAMP = "_lastUpdatedTime";
  /**
   * Lock shared by the cache read in runTask and the list-item callback in onPostExecute, so the
   * worker thread never fills modelArray from cache while that callback is reading it.
   */
  private final Object consumeObject = new Object();
  /**
   * Counts failed attempts only: runTask raises its counter only when isNetworkDown is set, so a
   * pass that succeeds breaks out without using up a retry.
   */
  private static final int DEFAULT_MAX_RETRIES = 10;
  private final String strBoundary = "3i2ndDfv2rTHiSisAbouNdArYfORhtTPEefj3q2f";
  private final int counter = 0;
  private int maxRetries = DEFAULT_MAX_RETRIES;
  private final boolean isToUpdate = false;
  private final String endLine = "\r\n";
  /**
   * Chooses both the branch taken in runTask and the cache reader in readParcelableFeed; the list
   * constructor that takes an OnFeedRetreivedListener keeps this XML default.
   */
  private FeedType feedType = FeedType.XML;
  private BaseJSONReader reader;
  /**
   * isParcelable means the parsed model is stored in the cache directory through Utils and read
   * back from there. When it is false, only the raw downloaded XML file serves as the cache.
   * isToBeCached false makes parseXml delete that raw file after a successful parse.
   */
  private boolean isToBeCached = true, isStreamGzipped = false, isParcelable = false;
  private boolean sslCheckDisable = false;
  /**
   * Set by the worker whenever an attempt fails and recomputed after each task's retry loop. The
   * final post in downloadTask reads it, so that post reflects the last task only.
   */
  private boolean isNetworkDown;
  private String modelCacheName = "";
  private ExecutorService executorService;
  private File cacheDir;
  /**
   * Reset to 404 at the start of each task, then replaced by the HTTP response code or by 200
   * after a cache read. It reaches listeners only when isStatusNeeded is true.
   */
  private int statusCode;
  private OnFeedRetreivedListener listener;
  private OnGsonRetreivedListener gsonListener;
  private OnGsonListRetreivedListener gsonListListener;
  private Class<?> modelClass;
  private Type modelType;
  private Object modelObject;
  /**
   * When true, gsonListener and gsonArrayListener receive statusCode instead of the message code
   * posted by the worker.
   */
  private boolean isStatusNeeded = false;
  /**
   * True only when a list constructor receives more than one item. In that mode a message is
   * posted after each task, the final post is skipped, and the worker waits for each item to be
   * consumed before fetching the next one.
   */
  private boolean isTaskList = false;
  private OnGsonListArrayListener gsonArrayListener = null;
  /**
   * Holds the list result. It starts as the listener's own list, is filled in place by a cache
   * read, and is replaced by a new Gson list after a download.
   */
  private ArrayList<? extends Parcelable> modelArray;
  /**
   * Handshake for list mode: runTask clears it before each task, and it is set back to true only
   * in onPostExecute, when gsonArrayListener returns an id other than -1.
   */
  private boolean isItemConsumed = true;
  /**
   * Recursion counter for parseXml. runTask resets it to 0 before each parse.
   */
  private int parseCount = 0;
  /**
   * Package-visible and replaced wholesale by the list constructors. The single-task constructors
   * append exactly one item to it.
   */
  List<DownloadTaskItem> tasks = new ArrayList<>();
  /**
   * Body run on the single-thread executor created in execute. Everything inside it runs off the
   * calling thread, and results reach listeners only through postToUIThread.
   */
  Runnable downloadTask = new Runnable() {

    @Override
    public void run() {
      runTask(tasks);

      // After cancel the executor is shut down, so nothing is posted back. Otherwise 502 is posted
      // if the last task used up its retries, and 200 for a single task.
      if (!executorService.isShutdown()) {
        if (isNetworkDown) {
          postToUIThread.sendEmptyMessage(HttpURLConnection.HTTP_BAD_GATEWAY);
          Timber.d("downloadTask: SC_BAD_GATEWAY, post to ui thread");
        } else if (!isTaskList) {
          postToUIThread.sendEmptyMessage(HttpURLConnection.HTTP_OK);
          Timber.d("task finished post to ui thread");
        }
      }
    }
  };
  /**
   * The task whose result is being reported. onPostExecute passes its item id to
   * gsonArrayListener, so it is set just before each per-task post.
   */
  private DownloadTaskItem taskitem;
  /**
   * Created in execute on the caller's Looper. Every sendEmptyMessage call from the worker is
   * therefore handled by onPostExecute on that calling thread.
   */
  private Handler postToUIThread;

  /**
   * Adds no task and no listener; execute replaces cacheDir from ApplicationController anyway.
   */
  public DownloadOrRetreiveTask(Context context) {
    if (isStreamGzipped) {
      isStreamGzipped = false;
    }
    cacheDir = context.getCacheDir();
  }

  /**
   * XML feed parsed by a BaseParser. isParcelable is set, so runTask casts the parser to
   * BaseParser and uses its cache file name.
   */
  public DownloadOrRetreiveTask(Context context, String moduleName, String feedName,
                                String feedUrl, BaseParser parser, boolean isForceUpdate,
                                OnFeedRetreivedListener listener) {

    DownloadTaskItem download = new DownloadTaskItem(context, moduleName, feedName, feedUrl, parser, isForceUpdate);
    this.listener = listener;
    isParcelable = true;
    feedType = FeedType.XML;
    tasks.add(download);
  }

  /**
   * JSON read by a BaseJSONReader, whose getData result becomes modelObject and is written to the
   * cache under cacheName. A cached copy is read back with modelClass.
   */
  public DownloadOrRetreiveTask(Context context,
                                String moduleName,
                                String feedName,
                                String cacheName,
                                String feedUrl,
                                Object modelObject,
                                Class<?> c,
                                BaseJSONReader<?> reader,
                                boolean isforceUpdate,
                                OnGsonRetreivedListener gsonListener) {
    DownloadTaskItem task = new DownloadTaskItem(context, moduleName, feedName, feedUrl, cacheName, isforceUpdate);
    this.modelCacheName = cacheName;
    this.modelClass = c;
    this.modelObject = modelObject;
    this.reader = reader;
    this.gsonListener = gsonListener;
    this.listener = null;
    this.feedType = FeedType.JSON_READER;
    isParcelable = true;
    tasks.add(task);
  }

  /**
   * Same as the BaseJSONReader constructor, but the item carries name-value pairs and a post body
   * for doHttpConnection.
   */
  public DownloadOrRetreiveTask(Context context,
                                String moduleName,
                                String feedName,
                                String cacheName,
                                String url,
                                Object modelObject,
                                Class<?> c,
                                ArrayList<NameValuePair> nameValuePairs,
                                String postData,
                                BaseJSONReader<?> reader,
                                boolean isforceUpdate,
                                OnGsonRetreivedListener gsonListener) {
    DownloadTaskItem task = new DownloadTaskItem(context, moduleName, feedName, cacheName, url, isforceUpdate, nameValuePairs, postData);
    this.modelCacheName = cacheName;
    this.modelClass = c;
    this.reader = reader;
    this.modelObject = modelObject;
    this.gsonListener = gsonListener;
    this.listener = null;
    this.feedType = FeedType.JSON_READER;
    isParcelable = true;
    tasks.add(task);
  }

  /**
   * Gson model request whose item carries name-value pairs and a post body. The response is parsed
   * into modelClass and cached under cacheName.
   */
  public DownloadOrRetreiveTask(Context context,
                                String moduleName,
                                String feedName,
                                String cacheName,
                                String url,
                                Object modelObject,
                                Class<?> c,
                                ArrayList<NameValuePair> nameValuePairs,
                                String postData,
                                boolean isforceUpdate,
                                OnGsonRetreivedListener gsonListener) {
    DownloadTaskItem task = new DownloadTaskItem(context, moduleName, feedName, cacheName, url, isforceUpdate, nameValuePairs, postData);
    this.modelCacheName = cacheName;
    this.modelClass = c;
    this.modelObject = modelObject;
    this.gsonListener = gsonListener;
    this.listener = null;
    this.feedType = FeedType.GSON;
    isParcelable = true;
    tasks.add(task);
  }


  /**
   * Plain Gson model request: the body is parsed into class c, stored in modelObject and cached as
   * a Parcelable.
   */
  public DownloadOrRetreiveTask(Context context,
                                String moduleName,
                                String feedName,
                                String cacheName,
                                String feedUrl,
                                Object modelObject,
                                Class<?> c,
                                boolean isforceUpdate,
                                OnGsonRetreivedListener gsonListener) {
    DownloadTaskItem download = new DownloadTaskItem(context, moduleName, feedName, feedUrl, cacheName, isforceUpdate);
    this.modelCacheName = cacheName;
    this.modelClass = c;
    this.modelObject = modelObject;
    this.gsonListener = gsonListener;
    this.listener = null;
    this.feedType = FeedType.GSON;
    isParcelable = true;
    tasks.add(download);
  }

  /**
   * JSON array request parsed with the given Type. The listener supplies the initial list and, in
   * readParcelableFeed, the creator used to read a cached copy.
   */
  public DownloadOrRetreiveTask(Context context,
                                String moduleName,
                                String feedName,
                                String cacheName,
                                String feedUrl,
                                Type type,
                                boolean isForceUpdate,
                                OnGsonListRetreivedListener gsonListListener) {
    DownloadTaskItem item = new DownloadTaskItem(context, moduleName, feedName, feedUrl, cacheName, isForceUpdate);
    this.modelCacheName = cacheName;
    // Called before the field is assigned, so a null listener throws here.
    this.modelArray = gsonListListener.getModelList();
    this.modelType = type;
    this.gsonListListener = gsonListListener;
    this.gsonListener = null;
    this.listener = null;
    this.feedType = FeedType.JSON_ARRAY;
    isParcelable = true;
    tasks.add(item);
  }

  /**
   * XML parsed by a plain DefaultHandler with post data. isParcelable stays false, so the
   * downloaded XML file itself is the cache.
   */
  public DownloadOrRetreiveTask(Context context,
                                String moduleName,
                                String feedName,
                                String feedUrl,
                                ArrayList<NameValuePair> postData,
                                String body,
                                DefaultHandler parseHandler,
                                boolean isForceUpdate,
                                OnFeedRetreivedListener listener) {
    DownloadTaskItem download = new DownloadTaskItem(context, moduleName, feedName, feedUrl, parseHandler, isForceUpdate, postData, body);
    this.listener = listener;
    feedType = FeedType.XML;
    tasks.add(download);
  }

  /**
   * XML parsed by a plain DefaultHandler. No model cache is used, and reuse depends only on
   * whether the raw file exists and isToUpdate.
   */
  public DownloadOrRetreiveTask(Context context,
                                String moduleName,
                                String feedName,
                                String feedUrl,
                                DefaultHandler parseHandler,
                                boolean isForceUpdate,
                                OnFeedRetreivedListener listener) {
    DownloadTaskItem download = new DownloadTaskItem(context, moduleName, feedName, feedUrl, parseHandler, isForceUpdate);
    this.listener = listener;
    isParcelable = false;
    feedType = FeedType.XML;
    tasks.add(download);
  }

  /**
   * Runs several items with one OnFeedRetreivedListener. feedType stays XML and isTaskList stays
   * false, so only the single final message is posted after all items finish.
   */
  public DownloadOrRetreiveTask(List<DownloadTaskItem> itemTasks, OnFeedRetreivedListener listener) {
    this.tasks = itemTasks;
    this.gsonListListener = null;
    this.gsonListener = null;
    this.gsonArrayListener = null;
    this.listener = listener;
    // The check runs after the fields are assigned; an empty list still fails construction with an
    // exception.
    if (itemTasks.isEmpty()) {
      throw new ArrayIndexOutOfBoundsException("Tasks can't be empty");
    }
  }

  /**
   * Several Gson items share one model class and one listener; each successful item overwrites
   * modelObject.
   */
  public DownloadOrRetreiveTask(List<DownloadTaskItem> itemTasks,
                                Object modelObject,
                                Class<?> modelClass,
                                OnGsonRetreivedListener listener) {
    this.tasks = itemTasks;
    this.modelClass = modelClass;
    this.modelObject = modelObject;
    this.gsonListener = listener;
    this.listener = null;
    this.feedType = FeedType.GSON;
    isParcelable = true;
    // A one-item list is treated like a single task, with one post at the end instead of a post
    // per item.
    this.isTaskList = itemTasks.size() > 1;

    if (itemTasks.isEmpty()) {
      throw new ArrayIndexOutOfBoundsException("Tasks can't be empty");
    }
  }

  /**
   * Several JSON array items reported one at a time to gsonArrayListener, which returns an id
   * other than -1 to let the worker move to the next item.
   */
  public DownloadOrRetreiveTask(List<DownloadTaskItem> itemTasks,
                                Type type,
                                boolean isForceUpdate,
                                OnGsonListArrayListener listener) {
    this.tasks = itemTasks;
    // Read before the empty-list check and before the listener is stored, so a null listener
    // throws here.
    this.modelArray = listener.getModelList();
    this.modelType = type;
    this.gsonListListener = null;
    this.gsonListener = null;
    this.gsonArrayListener = listener;
    this.listener = null;
    this.feedType = FeedType.JSON_ARRAY;
    isParcelable = true;
    this.isTaskList = itemTasks.size() > 1;

    if (itemTasks.isEmpty()) {
      throw new ArrayIndexOutOfBoundsException("Tasks can't be empty");
    }
  }

  /**
   * Takes effect in onPostExecute, which reads the flag each time it runs.
   */
  public void setStatusRequired(boolean isStatusRequired) {
    this.isStatusNeeded = isStatusRequired;
  }

  /**
   * Bounds failed attempts per task. A value of 0 or less skips the loop, and runTask then
   * compares the counter 0 with the value, so only exactly 0 counts as exhausted.
   */
  public void setMaxRetries(int maxRetries) {
    this.maxRetries = maxRetries;
  }

  public void setGzipMode(boolean isStreamGzipped) {
    this.isStreamGzipped = isStreamGzipped;
  }

  public void setCacheMode(boolean isToBeCached) {
    this.isToBeCached = isToBeCached;
  }

  /**
   * Must be called on a thread with a Looper. Otherwise Objects.requireNonNull throws before any
   * work starts.
   */
  public void execute() {

    if (isStreamGzipped) {
      isStreamGzipped = false;
    }

    // Binding to the calling thread's Looper makes listener callbacks run on the thread that
    // started the download.
    postToUIThread = new Handler(Objects.requireNonNull(Looper.myLooper())) {
      public void handleMessage(Message message) {
        onPostExecute(message.what);
      }
    };

    // cacheDir is fixed here for the whole run, so both cache files and raw XML files live in the
    // application cache directory.
    cacheDir = ApplicationController.getContext().getCacheDir();
    // A fresh single-thread executor per execute keeps tasks strictly sequential and gives cancel
    // something to shut down.
    executorService = Executors.newSingleThreadExecutor();
    executorService.execute(downloadTask);
  }

  /**
   * true calls shutdownNow, which interrupts the worker; false calls shutdown, which lets the
   * running loop finish. Either way the isShutdown check in downloadTask then suppresses the final
   * post. executorService exists only after execute, so an earlier call throws
   * NullPointerException.
   */
  public void cancel(boolean cancel) {
    if (cancel) {
      executorService.shutdownNow();
    } else {
      executorService.shutdown();
    }
  }

  /**
   * For each item in order: tag the URL with a token, wait for the previous list item to be
   * consumed, decide whether the cache may be used, then loop over attempts until one succeeds or
   * maxRetries failures have occurred.
   */
  public void runTask(List<DownloadTaskItem> tasks) {

    for (DownloadTaskItem task : tasks) {
      // The URL stored on the item is rewritten here, and doHttpConnection reads it back from the
      // item rather than from the URL object built below.
      String finalUrl = task.getStrFeedURL();

      if (!task.getHttpMethod().equals("POST")) {
        finalUrl = finalUrl + "&token=" + FeedSecurity.getToken();
      }

      task.setStrFeedURL(finalUrl);
      // Busy-waits in 10 ms steps until onPostExecute marks the previous item as consumed. A
      // single task never waits here.
      while (isTaskList && !isItemConsumed) {
        try {
          Thread.sleep(10);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }

      // Cleared before this task's result can be posted, so the next item waits for this task's
      // callback.
      isItemConsumed = false;
      taskitem = task;
      // 404 is the default reported when neither a cache read nor an HTTP response sets a code.
      statusCode = HttpURLConnection.HTTP_NOT_FOUND;
      // The default of 0 makes a first run look older than either threshold below. For example,
      // systemTime minus 0 is far above 600000, so the feed is fetched.
      long lastUpdated = DataManager.getInstance().getLong(task.getModuleName() + TIME_STAMP, 0);
      long systemTime = System.currentTimeMillis();


      boolean isToUpdate;
      Timber.d("Fetching " + task.getModuleName() + " " + task.getStrFeedURL());

      // The code decides refresh intervals: 2 uses two hours, 1 and 3 use ten minutes, and any
      // other value never forces a refresh on its own.
      final int status = Utils.getConnectionStatus(task.getContext());

      switch (status) {
        // radio connection: refresh after two hours
        case 2: {
          // 7200000 ms is two hours. For example, a stamp 7300000 ms old refreshes, and one
          // 7000000 ms old does not.
          if ((systemTime - lastUpdated) > 7200000) {
            isToUpdate = true;
          } else {
            // A stored time more than the threshold ahead of the device clock also forces a
            // refresh, so a clock set back cannot keep a stale cache alive.
            if (lastUpdated - systemTime > 7200000) {
              isToUpdate = true;
              Timber.d("Erroneous System Clock, (CONNECTION_RADIO) Force update");
            } else {
              isToUpdate = false;
            }
          }
          break;
        }

        // refresh after ten minutes
        case 1:
        case 3: {
          if ((systemTime - lastUpdated) > 600000) {
            isToUpdate = true;
          } else {
            if (lastUpdated - systemTime > 600000) {
              isToUpdate = true;
              Timber.d("Erroneous System Clock, (CONNECTION_WIFI) Force update");
            } else {
              isToUpdate = false;
            }
          }
          break;
        }

        // Any other status reuses an existing cache, but a missing cache file still turns
        // isToUpdate back on further down.
        default: {
          isToUpdate = false;
          break;
        }
      }

      // The force flag overrides every connection rule above.
      if (task.isForceUpdate()) {
        isToUpdate = true;
      }

      // Counts failed attempts only. The loop ends either by a break on success or when c reaches
      // maxRetries.
      int c = 0;
      while (c < maxRetries) {

        try {
          taskitem = task;
          URL url = new URL(task.getStrFeedURL());
          String fileName = getFileNameFromUrl(task.getStrFeedURL(), task.getFeedName());
          String cachePath = "";
          File feedFile = new File(cacheDir, fileName);
          File fullCachePath = null;


          // A BaseParser names its own cache file. JSON items use the cache name given to the
          // constructor.
          if (isParcelable) {
            if (task.getParser() != null) {
              cachePath = ((BaseParser) task.getParser()).getCacheFileName();
            } else {
              cachePath = task.getCacheName();
            }
            fullCachePath = new File(cacheDir, cachePath);

            // With no cache file there is nothing to reuse, so a download is required whatever the
            // timing rules decided.
            if (!fullCachePath.exists()) {
              isToUpdate = true;
            }
          }

          // A cache hit ends the attempt loop without counting a retry. In list mode the item is
          // posted here, because the posts further down are reached only after a download.
          if (isParcelable && fullCachePath.exists()) {
            if (!isToUpdate) {
              synchronized (consumeObject) {
                readParcelableFeed(feedType, task, fullCachePath);
                if (isTaskList) {
                  taskitem = task;
                  postToUIThread.sendEmptyMessage(HttpURLConnection.HTTP_OK);
                }
                break;
              }
            }
            // stale cache: drop it and download again
            fullCachePath.delete();
            new File(cacheDir, cachePath);
          }

          // Each JSON branch stores the parsed model in a field, writes it to the cache under the
          // item's cache name, posts 200 for list items and breaks. A false result marks the
          // network down, so the counter below advances.
          if (feedType == FeedType.GSON) {

            // Fills modelObject as a side effect. The cast to Parcelable in the next call needs
            // modelClass to be a Parcelable type.
            boolean isRetrieved = retreiveJSon(url, task, modelClass);
            if (isRetrieved) {
              writeJsonToCache((Parcelable) modelObject, cacheDir.getAbsolutePath(), task.getCacheName());
              if (isTaskList) {
                taskitem = task;
                postToUIThread.sendEmptyMessage(HttpURLConnection.HTTP_OK);
              }
              break;
            } else {
              isNetworkDown = true;
            }

          } else if (feedType == FeedType.JSON_ARRAY) {

            // On success modelArray is replaced by the list Gson builds from modelType. The
            // listener's original list is used only for cache reads.
            boolean isRetrieved = retreiveJSon(url, task, modelArray, modelType);
            if (isRetrieved) {
              writeJsonArrayToCache(modelArray, cacheDir.getAbsolutePath(), task.getCacheName());
              if (isTaskList) {
                taskitem = task;
                postToUIThread.sendEmptyMessage(HttpURLConnection.HTTP_OK);
              }
              break;
            } else {
              isNetworkDown = true;
            }

          } else if (feedType == FeedType.JSON_READER) {

            // The reader parses the stream, and its getData result becomes modelObject before it
            // is cached.
            boolean isRetrieved = retreiveJSONReader(url, task, reader);
            if (isRetrieved) {
              writeJsonToCache((Parcelable) modelObject, cacheDir.getAbsolutePath(), task.getCacheName());
              if (isTaskList) {
                taskitem = task;
                postToUIThread.sendEmptyMessage(HttpURLConnection.HTTP_OK);
              }
              break;
            } else {
              isNetworkDown = true;
            }

          } else if (feedType == FeedType.XML) {

            // A due refresh removes the raw XML file, so the existence check below triggers a new
            // download.
            if (isToUpdate) {
              if (feedFile.delete()) {
                feedFile = new File(cacheDir, fileName);
              }
            }

            // An existing non-empty file is reused without any network call. This is the only
            // cache for handlers that are not BaseParser instances.
            if (!feedFile.exists() || feedFile.length() == 0) {
              // retrieveXml returns true on failure, the opposite of the JSON helpers, so its
              // result goes straight into isNetworkDown.
              isNetworkDown = retrieveXml(url, feedFile, task);
            }
            // Any non-empty file ends the retry loop after one parse attempt. An empty file counts
            // as a failed attempt and the loop tries again.
            if (feedFile.length() != 0) {
              parseCount = 0;
              parseXml(feedFile, task);
              // For BaseParser feeds that ask for caching, the parsed model replaces the raw XML:
              // the model goes to its cache file and the downloaded file is deleted.
              if (isParcelable) {
                BaseParser parser = (BaseParser) task.getParser();
                if (parser.isToCache()) {
                  writeModelToCache(parser);
                  feedFile.delete();
                }
              }
              break;
            } else {
              Timber.d("Downloaded XML file length is zero");
              isNetworkDown = true;
            }
          }
        } catch (Exception e) {
          Timber.e(e, "OnDoInBack DownloadTask");
          isNetworkDown = true;
        }

        // Only failed attempts count. An exception in any branch sets the flag in the catch block,
        // so it counts too.
        if (isNetworkDown) {
          c++;
        }
      }

      // A task whose retries all failed leaves the network marked down; one that succeeded
      // clears the mark an earlier failed attempt left. In list mode a task that failed still
      // posts 200 here; one that succeeded has posted already. The final post in downloadTask is
      // skipped for lists.
      isNetworkDown = c == maxRetries;
      // In list mode a failed item still posts 200, so gsonArrayListener is called and can set
      // isItemConsumed. Otherwise the wait loop for the next item would never end.
      if (isTaskList && isNetworkDown) {
        taskitem = task;
        postToUIThread.sendEmptyMessage(HttpURLConnection.HTTP_OK);
      }
    }
  }


  /**
   * Thin wrapper over Utils.writeToCache for a list, stored under cacheName in the given
   * directory.
   */
  private void writeJsonArrayToCache(List<? extends Parcelable> jsonData, String path, String cacheName) {
    Utils.writeToCache(path, jsonData, cacheName);
  }

  private void writeJsonToCache(Parcelable jsonData, String path, String cacheName) {
    Utils.writeToCache(path, jsonData, cacheName);
  }

  /**
   * Loads the cached result for the feed type into the field onPostExecute reads and sets
   * statusCode to 200. For XML, a load that throws leaves statusCode at 404 and removes the
   * unreadable cache file.
   */
  private void readParcelableFeed(FeedType feedType, DownloadTaskItem task, File fullCachePath) {

    if (feedType == FeedType.GSON || feedType == FeedType.JSON_READER) {
      readJsonParcelable(task.getCacheName());
      statusCode = HttpURLConnection.HTTP_OK;
    } else if (feedType == FeedType.JSON_ARRAY) {
      // Uses whichever list listener the constructor set. The cached items are read into that
      // listener's own list with its creator.
      modelArray = gsonArrayListener != null ? gsonArrayListener.getModelList() : gsonListListener.getModelList();
      Utils.readFromCache(cacheDir.getAbsolutePath(),
              task.getCacheName(),
              modelArray,
              gsonArrayListener != null ? gsonArrayListener.getModelCreator() : gsonListListener.getModelCreator());
      statusCode = HttpURLConnection.HTTP_OK;
    } else if (feedType == FeedType.XML) {
      // isParcelable XML feeds always come from the BaseParser constructor, so this cast holds on
      // that path.
      BaseParser parserData = (BaseParser) task.getParser();
      try {
        loadModelFromCache(parserData, task);
        statusCode = HttpURLConnection.HTTP_OK;
      } catch (Exception e) {
        // Deleting the broken file makes the next run download again instead of failing on the
        // same cache.
        if (fullCachePath.delete()) {
          fullCachePath = new File(cacheDir, parserData.getCacheFileName());
        }
      }
    }
  }

  /**
   * Saves either the parser's single model or its model list, chosen by the parser's ParcelType.
   * Any other type writes nothing.
   */
  private void writeModelToCache(BaseParser parserData) {
    if (parserData.getParcelType() == BaseParser.ParcelType.TYPE_PARCELABLE) {
      Utils.writeToCache(cacheDir.getAbsolutePath(), parserData.getModelData(), parserData.getCacheFileName());
    } else if (parserData.getParcelType() == BaseParser.ParcelType.TYPE_PARCELABLE_LIST) {
      Utils.writeToCache(cacheDir.getAbsolutePath(), parserData.getModelList(), parserData.getCacheFileName());
    }
  }

  /**
   * Mirror of writeModelToCache: a single model is read with the parser's class and stored back
   * with setModelData, while a list is filled in place and only when the parser already has a
   * list.
   */
  private void loadModelFromCache(BaseParser parserData, DownloadTaskItem task) {
    if (parserData.getParcelType() == BaseParser.ParcelType.TYPE_PARCELABLE) {
      parserData.setModelData(Utils.readFromCache(cacheDir.getAbsolutePath(), parserData.getCacheFileName(), task.getParser().getClass()));
    } else if (parserData.getModelList() != null && parserData.getParcelType() == BaseParser.ParcelType.TYPE_PARCELABLE_LIST) {
      Utils.readFromCache(cacheDir.getAbsolutePath(), parserData.getCacheFileName(), parserData.getModelList(), parserData.getModelCreator());
    }
  }

  /**
   * Streams the response into feedFile in 16 KB chunks and stamps the module's fetch time on
   * success. Returns false on success and true on any exception; after a failure the stamp is
   * reset to 0 so the next run refreshes.
   */
  private boolean retrieveXml(URL url, File feedFile, DownloadTaskItem task) {

    byte[] byteArray;
    try {
      FileOutputStream serverFileStream = new FileOutputStream(feedFile);

      // A failed connection or HTTP error throws here and is handled by the catch below.
      InputStream urlFeedStream = doHttpConnection(task, url);
      int numRead = 0;
      byteArray = new byte[16384];

      while (numRead != -1) {
        numRead = urlFeedStream.read(byteArray);
        if (numRead == -1)
          break;
        serverFileStream.write(byteArray, 0, numRead);
      }
      serverFileStream.close();
      urlFeedStream.close();

      // The stamp is written only after the whole body is on disk, so a partial download never
      // counts as fresh.
      SharedPreferences prefs = task.getContext().getApplicationContext().getSharedPreferences("u360prefs", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      long currentTime = System.currentTimeMillis();
      editor.putLong(task.getModuleName() + TIME_STAMP, currentTime);
      editor.apply();
      return false;
    } catch (Exception e) {
      Timber.e("ERROR:%s", e.getMessage());
      // A stamp of 0 is older than both refresh thresholds in runTask, so the next run downloads
      // again.
      SharedPreferences prefs = task.getContext().getApplicationContext().getSharedPreferences("u360prefs", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putLong(task.getModuleName() + TIME_STAMP, 0);
      editor.apply();
      return true;
    }
  }

  /**
   * Opens the request according to the item's HTTP method and returns the response body stream.
   * statusCode is updated along the way. Every branch casts to HttpsURLConnection, so a URL with
   * another scheme throws ClassCastException, which the callers treat as a failed attempt.
   */
  private InputStream doHttpConnection(DownloadTaskItem task, URL url) throws Exception {

    HttpsURLConnection urlConnection = null;
    InputStream input;

    if (sslCheckDisable) {

      TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
        public X509Certificate[] getAcceptedIssuers() {
          return null;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] certificates, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] certificates, String authType) {
        }
      }};

      SSLContext sc;
      sc = SSLContext.getInstance("SSL");
      sc.init(null, trustAllCerts, new SecureRandom());

      HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

      // Create all-trusting host name verifier
      HostnameVerifier allHostsValid = (hostname, session) -> true;

      // Install the all-trusting host verifier
      HttpsURLConnection.setDefaultHostnameVerifier(allHostsValid);
    }

    // GETHEADER sends the name-value pairs as request headers instead of query parameters and then
    // issues a plain GET.
    if (task.getHttpMethod().equals("GETHEADER")) {

      URL url1 = new URL(task.getStrFeedURL());

      // The URL is rebuilt from the item, so the token added in runTask is included.
      urlConnection = (HttpsURLConnection) url1.openConnection();

      if (task.getNameValuePairs() != null && !task.getNameValuePairs().isEmpty()) {
        for (NameValuePair pair : task.getNameValuePairs()) {
          urlConnection.setRequestProperty(pair.getName(), pair.getValue());
        }
      }

      urlConnection.setRequestMethod("GET");

      urlConnection.connect();
      statusCode = urlConnection.getResponseCode();

    } else if (task.getHttpMethod().equals("GET")) {

      // The rebuilt URL is stored back on the item, so a retry appends the pairs to a URL that
      // already holds them.
      if (task.getNameValuePairs() != null && !task.getNameValuePairs().isEmpty()) {
        task.setStrFeedURL(Constants.buildFeedUrl(task.getStrFeedURL(), task.getNameValuePairs()));
      }

      URL url1 = new URL(task.getStrFeedURL());

      urlConnection = (HttpsURLConnection) url1.openConnection();
      urlConnection.setRequestMethod(task.getHttpMethod());

      urlConnection.connect();
      statusCode = urlConnection.getResponseCode();

    } else if (task.getHttpMethod().equals("POST") && task.getNameValuePairs() != null && !task.getNameValuePairs().isEmpty()) {

      // Form-encoded POST with extra fields. When it returns a stream, 200 is assumed without
      // reading a response code.
      InputStream postInputStream = postHttpConnection(task, new URL(task.getStrFeedURL()));

      if (postInputStream != null) {
        statusCode = HttpURLConnection.HTTP_OK;

        return postInputStream;
      }
    } else {

      // Covers every other method, including POST with no name-value pairs. The body comes from
      // the pairs when present, otherwise from the item's post data.
      urlConnection = (HttpsURLConnection) new URL(task.getStrFeedURL()).openConnection();

      urlConnection.setRequestMethod(task.getHttpMethod());

      urlConnection.setDoOutput(true);

      urlConnection.setDoInput(true);

      if (task.getClass() != null) {
        urlConnection.setRequestProperty("Content-Type", "application/json");
      } else {
        urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      }

      urlConnection.connect();

      // The body must be written and closed before getResponseCode. Otherwise the request body
      // would not be sent with the request.
      BufferedOutputStream outputStream = new BufferedOutputStream(urlConnection.getOutputStream());
      if (task.getNameValuePairs() != null) {
        Timber.d("On Post %s", Utils.encodePostBody(task.getNameValuePairs()).getBytes(StandardCharsets.UTF_8));
        outputStream.write(Utils.encodePostBody(task.getNameValuePairs()).getBytes(StandardCharsets.UTF_8));
      } else if (task.getPostData() != null) {

        outputStream.write(task.getPostData().getBytes(StandardCharsets.UTF_8));
        Timber.d("On Post %s", task.getPostData().getBytes(StandardCharsets.UTF_8));
      }
      outputStream.flush();
      outputStream.close();

      // the response can only be read once the request body has been sent
      statusCode = urlConnection.getResponseCode();
    }
    // Throws for error responses, so callers see an exception instead of an error body.
    input = urlConnection.getInputStream();

    return input;
  }

  /**
   * Connects and parses the body into class c through parseJson. Any exception while connecting
   * returns false without touching the fetch stamp.
   */
  private boolean retreiveJSon(URL url, DownloadTaskItem task, Class<?> c) {

    try {
      InputStream inputStream = doHttpConnection(task, url);
      return parseJson(inputStream, task, c);
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * List version: parseJson replaces modelArray with what Gson builds from type. The list argument
   * is passed along but not read.
   */
  private boolean retreiveJSon(URL url, DownloadTaskItem task, List<?> list, Type type) {

    try {
      InputStream inputStream = doHttpConnection(task, url);
      return parseJson(inputStream, task, list, type);
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Hands the response stream to the reader, then takes its data as modelObject. Success stamps
   * the fetch time and failure resets it to 0, as in retrieveXml but with the boolean meaning
   * reversed.
   */
  private boolean retreiveJSONReader(URL url, DownloadTaskItem task, BaseJSONReader<?> reader) {
    try {
      InputStream inputStream = doHttpConnection(task, url);
      reader.readJsonStream(inputStream);
      inputStream.close();
      // Must run after readJsonStream; the reader only holds the data once the stream has been
      // consumed.
      modelObject = reader.getData();

      SharedPreferences prefs = task.getContext().getApplicationContext().getSharedPreferences("u360prefs", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      long currentTime = System.currentTimeMillis();
      editor.putLong(task.getModuleName() + TIME_STAMP, currentTime);
      editor.apply();
      return true;
    } catch (Exception e) {
      Timber.e(e.toString());
      SharedPreferences prefs = task.getContext().getApplicationContext().getSharedPreferences("u360prefs", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putLong(task.getModuleName() + TIME_STAMP, 0);
      editor.apply();
      return false;
    }
  }

  /**
   * Builds a form-encoded POST from the item's pairs plus four fixed fields. Returns the response
   * stream, or null if an IOException occurs.
   */
  private InputStream postHttpConnection(DownloadTaskItem task, URL url) {

    // These fields are added to the item's own list, so each call, including each retry, makes the
    // list longer.
    task.getNameValuePairs().add(new BasicNameValuePair("a", "1"));
    task.getNameValuePairs().add(new BasicNameValuePair("v", task.getContext().getResources().getString(R.string.coreVersion)));
    task.getNameValuePairs().add(new BasicNameValuePair("i", task.getContext().getResources().getString(R.string.instanceName)));
    task.getNameValuePairs().add(new BasicNameValuePair("token", FeedSecurity.getToken()));

    // Encoded after the fixed fields are added, so they travel in the body and not in the URL.
    byte[] data = Utils.encodePostBody(task.getNameValuePairs()).getBytes();

    HttpsURLConnection urlConnection;

    InputStream input = null;
    try {
      // The URL passed in comes from the item and, for POST, carries no token query parameter; the
      // token goes in the body instead.
      urlConnection = (HttpsURLConnection) url.openConnection();

      urlConnection.setRequestMethod("POST");

      urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      urlConnection.setDoOutput(true);
      urlConnection.setDoInput(true);
      urlConnection.connect();

      OutputStream outputStream = new BufferedOutputStream(urlConnection.getOutputStream());
      outputStream.write(data);
      outputStream.flush();
      outputStream.close();
      input = urlConnection.getInputStream();
    } catch (IOException e) {
      e.printStackTrace();
    }

    // null signals failure to doHttpConnection, which then does not take the early return.
    return input;
  }

  /**
   * Reads the cached Parcelable for modelClass into modelObject, replacing any earlier value.
   */
  private void readJsonParcelable(String cacheName) {
    this.modelObject = Utils.readFromCache(cacheDir.getAbsolutePath(), cacheName, modelClass);
  }

  /**
   * Reads the whole body into memory, then parses it with Gson into class c. Success stamps the
   * fetch time; any exception, including a Gson parse error, resets it to 0 and returns false.
   */
  private boolean parseJson(InputStream inputStream, DownloadTaskItem task, Class<?> c) {

    try {
      byte[] byteArray = new byte[16384];
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      int numRead;
      // Stops at end of stream (-1). A read of 0 bytes would also stop it, which a blocking stream
      // does not return for a non-empty buffer.
      while ((numRead = inputStream.read(byteArray)) > 0) {
        outputStream.write(byteArray, 0, numRead);
      }

      inputStream.close();
      // Gson parses the full text in one call, so a malformed body fails before modelObject is
      // replaced.
      this.modelObject = new Gson().fromJson(outputStream.toString(), c);
      SharedPreferences prefs = task.getContext().getApplicationContext().getSharedPreferences("u360prefs", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      long currentTime = System.currentTimeMillis();
      editor.putLong(task.getModuleName() + TIME_STAMP, currentTime);
      editor.apply();
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      SharedPreferences prefs = task.getContext().getApplicationContext().getSharedPreferences("u360prefs", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putLong(task.getModuleName() + TIME_STAMP, 0);
      editor.apply();
      return false;
    }
  }

  /**
   * Same flow as the class version, but the result replaces modelArray with a list built from
   * type.
   */
  private boolean parseJson(InputStream inputStream, DownloadTaskItem task, List<?> list, Type type) {

    try {
      byte[] byteArray = new byte[16384];
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      int numRead;
      while ((numRead = inputStream.read(byteArray)) > 0) {
        outputStream.write(byteArray, 0, numRead);
      }
      inputStream.close();
      // A new list object is assigned, so anyone holding the listener's original list does not see
      // these items.
      this.modelArray = new Gson().fromJson(outputStream.toString(), type);
      SharedPreferences prefs = task.getContext().getApplicationContext().getSharedPreferences("u360prefs", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      long currentTime = System.currentTimeMillis();
      editor.putLong(task.getModuleName() + TIME_STAMP, currentTime);
      editor.apply();
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      SharedPreferences prefs = task.getContext().getApplicationContext().getSharedPreferences("u360prefs", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putLong(task.getModuleName() + TIME_STAMP, 0);
      editor.apply();
      return false;
    }
  }

  /**
   * Parses the saved XML file with SAX, using the item's parser as content handler, after loading
   * the whole file into memory. When gzip mode is on the bytes are inflated first. A failed parse
   * deletes the file and recurses, bounded by parseCount.
   */
  private void parseXml(File file, DownloadTaskItem task) {


    try {
      InputStream inputXML;
      XMLReader xr;
      inputXML = new FileInputStream(file);

      ByteArrayOutputStream outputStream;
      int numRead;
      byte[] byteArray;
      SAXParserFactory handler = null;
      // Read buffer of 32 KB (32 * 1024 = 32768 bytes); the whole file still ends up in
      // outputStream.
      final int size = 32 * 1024;

      handler = SAXParserFactory.newInstance();
      SAXParser saxParser = handler.newSAXParser();
      xr = saxParser.getXMLReader();
      // external entities are not resolved for downloaded feeds
      try {
        xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
        xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (SAXException ignored) {
        // parser does not support these features
      }
      // The handler fills its model while parsing, and runTask reads that model afterwards for the
      // cache.
      xr.setContentHandler(task.getParser());

      byteArray = new byte[size];
      outputStream = new ByteArrayOutputStream();

      while ((numRead = inputXML.read(byteArray)) > 0) {
        outputStream.write(byteArray, 0, numRead);
      }
      // isStreamGzipped is reset to false in execute, so this branch is taken only if the flag is
      // set again after execute.
      if (isStreamGzipped) {
        xr.parse(new InputSource(new GZIPInputStream(new ByteArrayInputStream(outputStream.toByteArray()))));
      } else {
        Timber.d("Size of Stream:%s", outputStream.size());
        xr.parse(new InputSource(new ByteArrayInputStream(outputStream.toByteArray())));
      }

      inputXML.close();
      outputStream.close();
      // A successful parse clears isNetworkDown.
      isNetworkDown = false;
      // With caching off, the raw file is removed as soon as it has been parsed, so every run
      // downloads again.
      if (!isToBeCached) {
        file.delete();
      }
    } catch (FileNotFoundException e) {
      // The file could not be opened; this branch deletes it and does not recurse.
      Timber.d("Exception at Parse XML");
      file.delete();
    } catch (Exception e) {
      Timber.d("Exception at Parse XML");
      file.delete();
      // Counts failed parses: at counts 1 and 2 the method calls itself again, and at 3 it stops.
      parseCount++;
      if (parseCount < 3) {
        parseXml(file, task);
      }
    }
  }

  /**
   * Derives the cache file name for a raw XML feed. The feed name wins when given, otherwise the
   * URL is flattened into a file name.
   */
  public String getFileNameFromUrl(String feedUrl, String feedName) {

    String fileName;

    if (feedName == null)
      fileName = feedUrl.replaceAll("[.:/,%?&=]", "+").replaceAll("[+]+", "+") + ".xml";
    else
      fileName = feedName + ".xml";

    return fileName;
  }

  /**
   * Runs on the Handler's thread with the posted message code (200 or 502) and passes it to every
   * listener that is not null. It reads the result fields the worker thread set before posting.
   */
  protected void onPostExecute(Integer result) {

    if (listener != null) {
      listener.onFeedRetrevied(result);
    }

    if (gsonListener != null) {
      // The Gson listener gets modelObject, which is a cached, downloaded or reader-built model,
      // or whatever value it held when nothing succeeded.
      gsonListener.onGsonReceived(modelObject, isStatusNeeded ? statusCode : result);
    }

    if (gsonListListener != null) {
      // This listener always receives the posted code; isStatusNeeded does not apply to it.
      gsonListListener.onGsonListReceived(modelArray, result);
    }

    if (gsonArrayListener != null) {
      Timber.d("Task Item %s", taskitem);
      synchronized (consumeObject) {
        // The returned id drives the list handshake: -1 leaves isItemConsumed false, so runTask
        // keeps waiting before the next item.
        int taskId = gsonArrayListener.onGsonListItemReceived(modelArray, isStatusNeeded ? statusCode : result, taskitem.getItemId());
        if (taskId != -1) {
          isItemConsumed = true;
        }
      }
    }
  }

  /**
   * Selects how runTask fetches and parses a feed and how readParcelableFeed reads its cache: SAX
   * for XML, Gson for one object or a typed list, or a BaseJSONReader.
   */
  public enum FeedType {
    XML, GSON, JSON_READER, JSON_ARRAY
  }

}
