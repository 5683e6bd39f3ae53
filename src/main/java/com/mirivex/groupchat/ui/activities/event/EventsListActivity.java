/*
 * Shows a group's events read from the local GroupDB store and lets the user pick one to
 * duplicate. Each onResume calls setList. setList reads the group's events on an io thread and,
 * back on the main thread, fills the RecyclerView. When the store is empty and the network is up,
 * it calls retrieveFeed instead. retrieveFeed downloads the events feed using a per-group server
 * timestamp, and onGsonReceived stores the new events and timestamp, then calls setList again with
 * mFeedJustReceived set. Pull-to-refresh calls retrieveFeed directly, and progressType decides
 * which spinner shows.
 */
package com.mirivex.groupchat.ui.activities.event;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.dependency.FeedDownloader.BasicNameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.DownloadOrRetreiveTask;
import com.mirivex.groupchat.dependency.FeedDownloader.NameValuePair;
import com.mirivex.groupchat.dependency.FeedDownloader.OnGsonRetreivedListener;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.mvp.data.GroupEvents;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.ListItem;
import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.ui.adapters.EventsAdapter;
import com.mirivex.groupchat.ui.custom.RecycleViewItemClickListener;
import com.mirivex.groupchat.ui.custom.SimpleDividerItemDecoration;
import com.mirivex.groupchat.utilities.Constants;
import com.zalledor.app.R;
import com.talredex.Mirivex.Common.Activity.BaseFrameActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * {@link EventsListActivity} Lists the group's events; picking one opens it
 * in {@link EventCreateActivity} to be duplicated
 */
public class EventsListActivity extends BaseFrameActivity implements OnGsonRetreivedListener {

    public String TAG = this.getClass().getSimpleName();
    // REFERENCES
    private RecyclerView rvEvents;
    private LinearLayoutManager linearLayoutManager;
    // MODELS
    private ArrayList<ListItem> mListItems;
    private GroupMember groupMember;
    // VERIABLES
    private int progressType = 0;
    private ProgressBar progressBar;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private GroupDB groupDb;
    /**
     * onGsonReceived sets this just before it calls setList, and setList clears it on entry. Only
     * the load that follows a download therefore skips the fetch-if-empty path, so an empty feed
     * does not start another download from that load.
     */
    private boolean mFeedJustReceived = false;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentPane(R.layout.groupchat_events);
        setActivityTitle("Select Event");

        mListItems = new ArrayList<>();

        // Gettings Intent values
        groupMember = getIntent().getParcelableExtra("key_group_members");

        // DATABASE
        groupDb = GroupDB.getInstance();

        // Analytics
        if (groupMember != null && !TextUtils.isEmpty(groupMember.getGroupId()) && !TextUtils.isEmpty(groupMember.getName())) {
            ApplicationController.sendTrackerAppScreen(this, String.format(Constants.GA_GROUP_HOME_SCREEN_EVENTS, groupMember.getGroupId(),
                    groupMember.getName()));
        }

        // Recycle View
        rvEvents = (RecyclerView) findViewById(R.id.rv_events);
        linearLayoutManager = new LinearLayoutManager(getBaseContext());
        rvEvents.setLayoutManager(linearLayoutManager);
        rvEvents.addItemDecoration(new SimpleDividerItemDecoration(this, false));
        rvEvents.setHasFixedSize(true);

        progressBar = (ProgressBar) findViewById(R.id.common_baseframe_Progress);
        progressBar.setVisibility(View.GONE);

        mSwipeRefreshLayout = findViewById(R.id.layout_swipe_refresh);
        // Marks the fetch as swipe-driven, so showProgress and hideProgress drive the swipe
        // spinner rather than the progress bar.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            progressType = 1;
            retrieveFeed();
        });

        // Positions index mListItems, which setList replaces together with the adapter, so a
        // tapped position matches the list on screen. Only Event items open EventCreateActivity.
        // They go with is_duplicate_add set to true and the member's group name, id and role.
        rvEvents.addOnItemTouchListener(new RecycleViewItemClickListener(this, (view, position) -> {
            Object object = mListItems.get(position);
            if (object instanceof GroupEvents.Event) {
                GroupEvents.Event event = (GroupEvents.Event) object;
                Intent intent = new Intent(EventsListActivity.this, EventCreateActivity.class);
                intent.putExtra("key_group_members", groupMember);
                intent.putExtra("event", event);
                intent.putExtra("group_name", groupMember.getName());
                intent.putExtra("group_id", groupMember.getGroupId());
                intent.putExtra("user_role", groupMember.getRoleLabel());
                intent.putExtra("is_duplicate_add", true);
                startActivity(intent);
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, including the first, so the list is read from the
        // database each time.
        setList();
    }

    /**
     * Shows progress, then waits 300 ms on a main-thread Handler and runs a database read on the
     * io thread. When that read delivers on the main thread, it builds the feed URL and starts
     * DownloadOrRetreiveTask with this activity as listener, which leads to onGsonReceived. The
     * uid, gid and tz parameters carry the user, the group and the device time zone ID.
     */
    private void retrieveFeed() {
        showProgress();
        new Handler().postDelayed(() -> Observable.create((ObservableOnSubscribe<List<GroupEvents.Event>>) subscriber -> {
            subscriber.onNext(GroupDB.getInstance().getEvents(groupMember.getGroupId()));
            subscriber.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(events -> {
            ArrayList<NameValuePair> paramList = new ArrayList<>();
            paramList.add(new BasicNameValuePair("uid", Constants.GroupUID));
            paramList.add(new BasicNameValuePair("gid", groupMember.getGroupId()));
            paramList.add(new BasicNameValuePair("tz", TimeZone.getDefault().getID()));
            // The timestamp key is per group, so each group keeps its own sync point. It is "0"
            // until onGsonReceived stores a server timestamp after a successful response.
            paramList.add(new BasicNameValuePair("ts", DataManager.getInstance().getString("key_events_server_timestamp-" + groupMember.getGroupId(), "0")));
            String url = Constants.buildFeedUrl(this, R.string.group_events_feed, paramList);
            @SuppressWarnings("unused") DownloadOrRetreiveTask downloadorRetrieveEventTask = new DownloadOrRetreiveTask(this, "group_user_ist", null, "group_user_list", url, new GroupEvents(), GroupEvents.class, true, this);
            downloadorRetrieveEventTask.execute();

        }), 300);
    }

    /**
     * Returns true only when the string parses with pattern yyyy-MM-dd HH:mm:ss, in the device's
     * default time zone, and lies strictly before now. A start one hour ahead of the clock returns
     * false, and so does a start equal to now. Any parse failure, including null input, is caught
     * and also returns false.
     */
    private boolean checkDateTime(String dateTimeStartStr) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date d = java.util.Calendar.getInstance().getTime();
            Date dsPresent = d;
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date dsStart = sdf.parse(dateTimeStartStr);
            return dsStart != null && dsStart.compareTo(dsPresent) < 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /***************************************************************
     *
     * Loads the group's events from the database into the list,
     * or fetches them from the server when none are stored
     **************************************************************/
    private void setList() {
        // The flag is read and cleared in one step, so it affects only this one load.
        final boolean fetchIfEmpty = !mFeedJustReceived;
        mFeedJustReceived = false;
        Observable.create((ObservableOnSubscribe<List<GroupEvents.Event>>) subscriber -> {
            // With no group member the Observable completes without emitting, so the onNext
            // handler never runs and no fetch is attempted.
            if (groupMember != null)
                subscriber.onNext(groupDb.getEvents(groupMember.getGroupId()));
            subscriber.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                eventsList -> {
                    if (eventsList != null && !eventsList.isEmpty()) {
                        // A new list is built for each result, and the click listener reads this
                        // field, so it stays paired with the adapter set just below.
                        mListItems = null;
                        mListItems = new ArrayList<>();
                        mListItems.addAll(eventsList);
                        EventsAdapter mAdapter = new EventsAdapter(this, mListItems, null, false);
                        rvEvents.setAdapter(mAdapter);
                        rvEvents.setVisibility(View.VISIBLE);

                        // Scroll to just before the first event that has not yet started
                        for (int i = 0; i < eventsList.size(); i++) {
                            if (!checkDateTime(eventsList.get(i).getDisplayEventTime())) {
                                if (i > 0)
                                    linearLayoutManager.scrollToPositionWithOffset(i - 1, 0);
                                else
                                    linearLayoutManager.scrollToPositionWithOffset(i, 0);
                                return;
                            }
                        }

                    } else if (fetchIfEmpty && Constants.isInternetAvailable()) {
                        retrieveFeed();
                    }

                },
                e -> Timber.e("Error in observable: %s", e),
                () -> Timber.i("EventList completed successfully")
        );
    }

    /***************************************************************
     *
     * On events list feed received response
     **************************************************************/
    @Override
    public void onGsonReceived(Object obj, int responseCode) {
        // Storage changes only for an HTTP 200 with a parsed body and rc 0. The server timestamp
        // is saved as the next request's ts, and a non-empty event list is added to GroupDB. Every
        // outcome, failures included, then reloads the list and hides the progress.
        if (responseCode == 200 && null != obj) {
            GroupEvents groupEvents = (GroupEvents) obj;
            if (groupEvents.getRc() == 0) {
                DataManager.getInstance().setString("key_events_server_timestamp-" + groupMember.getGroupId(), String.valueOf(groupEvents.getServer_timestamp()));
                List<GroupEvents.Event> events = groupEvents.getEvents();
                if (!groupEvents.getEvents().isEmpty()) {
                    groupDb.addEvents(groupEvents.getEvents());
                }
            }
        }

        mFeedJustReceived = true;
        setList();
        hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A request code 200 result carrying a non-empty group_code updates the in-memory member's
        // group identifier. The list is not reloaded here.
        if (resultCode == RESULT_OK && requestCode == 200) {
            String groupCode = data.getStringExtra("group_code");
            if (null != groupCode && !groupCode.isEmpty()) {
                groupMember.setGroupIdentifier(groupCode);
            }
        }
    }

    /**
     * progressType 0, the default, shows the progress bar. The value 1, set by pull-to-refresh,
     * shows the swipe spinner instead.
     */
    private void showProgress() {
        if (progressType == 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    private void hideProgress() {
        if (progressType == 0) {
            progressBar.setVisibility(View.GONE);
        } else {
            // Resetting to 0 means a later fetch started by setList rather than a swipe uses the
            // progress bar again.
            progressType = 0;
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
