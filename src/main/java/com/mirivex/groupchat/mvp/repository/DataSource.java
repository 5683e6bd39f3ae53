/*
 * Fetches a user's groups from the groups feed service, stores them in the GroupDB singleton, and
 * sends role or join request updates, wrapping each call in a Single. The Retrofit client is built
 * once in the constructor from two string resources and uses two-minute read, connect and write
 * timeouts. getUserGroups reports success by what the database holds after storing, while
 * updateUserRoleOrJoinRequest hands back the response itself or turns its rc into an error.
 */
package com.mirivex.groupchat.mvp.repository;

import android.content.res.Resources;

import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.exceptions.DataNotFoundException;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.utilities.Constants;
import com.zalledor.app.R;

import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DataSource {

    private final NetworkApi mNetworkApi;

    private final GroupDB database = GroupDB.getInstance();

    public DataSource() {

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES).build();

        // The application context must be available here, since the base URL is assembled from app
        // resources: feed URL, then version, then the trailing slash Retrofit needs for relative
        // paths.
        Resources resources = ApplicationController.getContext().getResources();

        mNetworkApi = new Retrofit.Builder()
                .baseUrl(resources.getString(R.string.baseGroupsFeedUrl) + resources.getString(R.string.groupsfeedVersion) + "/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(NetworkApi.class);
    }

    /**
     * On success the Single emits an empty Group; callers read the stored groups from the database
     * instead.
     */
    public Single<?> getUserGroups(String path, Map<String, String> queryMap) {
        return Single.create(emitter ->
                mNetworkApi.getUserGroups(path, queryMap)
                        .subscribe(result -> {
                            // A null response or a non-zero rc stores nothing but still falls
                            // through to the availability check below.
                            if (result != null && result.getRc() == 0) {
                                if (result.getLeaders() != null && !result.getLeaders().isEmpty()) {
                                    for (GroupMember member : result.getLeaders()) {
                                        // Leaders are stored only when inactive is "0".
                                        if (member.getInactive().equalsIgnoreCase("0")) {
                                            database.addGroup(Constants.GroupUID, member);
                                        }
                                    }
                                }
                                if (result.getMembers() != null && !result.getMembers().isEmpty()) {
                                    for (GroupMember member : result.getMembers()) {
                                        // Members are stored when inactive is "0", or when
                                        // inactive is "1" and easy member status is 1; inactive
                                        // "1" with status 0 is skipped.
                                        if (member.getInactive().equalsIgnoreCase("0")) {
                                            database.addGroup(Constants.GroupUID, member);
                                        } else if (member.getInactive().equalsIgnoreCase("1") && member.getEasyMemberStatus() == 1) {
                                            database.addGroup(Constants.GroupUID, member);
                                        }
                                    }
                                }
                            }

                            // Success depends on the database, not on this response: groups
                            // already stored under Constants.GroupUID by an earlier call make the
                            // Single succeed even if this request returned none.
                            if (database.isGroupsAvailable(Constants.GroupUID)) {
                                emitter.onSuccess(new Group());
                            } else {
                                // tryOnError drops the error, instead of sending it to the global
                                // RxJava handler, when the subscriber has already disposed.
                                emitter.tryOnError(new DataNotFoundException("No data found"));
                            }
                        }, emitter::tryOnError));
    }

    /**
     * Calls the getUserGroups endpoint with the caller's path, so the path alone decides which
     * server action runs.
     */
    public Single<?> updateUserRoleOrJoinRequest(String path, Map<String, String> queryMap) {
        return Single.create(emitter ->
                mNetworkApi.getUserGroups(path, queryMap)
                        .subscribe(result -> {
                            if (result != null && result.getRc() == 0) {
                                emitter.onSuccess(result);
                            } else if (result != null && result.getRc() == 1) {
                                emitter.tryOnError(new Exception(result.getRm()));
                            } else {
                                emitter.tryOnError(new Exception("Something went wrong."));
                            }
                        }, emitter::tryOnError));
    }


}
