/*
 * Drives the splash screen's two startup requests, an app maintenance check and a last activity
 * lookup, through the injected Retrofit instance. Each request shows loading on the view, runs the
 * network call and its mapping on the io scheduler, then binds the mapped result and hides loading
 * on the main thread. Subscriptions are held in this class's own composite, not the base class's
 * one, so onStop rather than destroy cancels them. init must have set the view before either
 * request starts.
 */
package com.mirivex.groupchat.mvp.presenter;

import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.appMaintenances.Appmaintenance;
import com.mirivex.groupchat.mvp.data.appMaintenances.Mversion;
import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.mvp.presenter.base.BasePresenter;
import com.mirivex.groupchat.mvp.repository.NetworkApi;
import com.mirivex.groupchat.mvp.view.ISplashView;
import com.mirivex.groupchat.utilities.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class SplashPresenter extends BasePresenter<ISplashView> {

    @Inject
    Retrofit retrofit;

    @Inject
    GroupDB database;

    @Inject
    SplashPresenter() {

    }

    /**
     * onStop clears and then disposes this composite; a disposable added to a disposed composite
     * is disposed at once, so a request started after onStop delivers nothing.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void getAppMaintenance(String updatePath, Map<String, String> updateMap) {
        getView().showLoading();
        disposables.add(
                retrofit.create(NetworkApi.class)
                        .getAppMaintenance(updatePath, updateMap)
                        .map(result -> {
                            // Starts from an empty Mversion, so the view gets a non-null object
                            // even when the response has no maintenance block.
                            Mversion mversion = new Mversion();
                            if (result.getMaintenance() != null) {
                                Appmaintenance appMaintenance = result.getMaintenance();
                                List<Mversion> mvData = appMaintenance.getMversion();
                                if (mvData != null && !mvData.isEmpty()) {
                                    // The loop does not stop at a match, so the last entry whose
                                    // version equals the hard-coded "9.53" (ignoring case) and
                                    // whose status is "1" wins; with two such entries, the second
                                    // is returned.
                                    for (Mversion mv : mvData) {
                                        if ("9.53".equalsIgnoreCase(mv.getMaintenanceversion()) && mv.getMaintenancestatus().equalsIgnoreCase("1")) {
                                            mversion = mv;
                                        }
                                    }
                                }
                                // Title and message are copied onto whichever object was chosen,
                                // so if no entry matched, the view receives a fresh Mversion
                                // carrying only these two fields.
                                mversion.setTitle(appMaintenance.getMaintenancetitle());
                                mversion.setMessage(appMaintenance.getMaintenancemessage());
                            }
                            return mversion;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            getView().bindAppMaintenance(result);
                            getView().hideLoading();
                        }, error -> {
                            // Any exception thrown by the view calls in this handler is caught and
                            // printed rather than propagated.
                            try {
                                getView().hideLoading();
                                getView().showError(error.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        })
        );
    }

    public void getLastActivity(String path, Map<String, String> params) {
        getView().showLoading();
        disposables.add(
                retrofit.create(NetworkApi.class)
                        .getLastActivity(path, params)
                        .map(result -> {
                            // A non-zero rc leaves this null; for rc 0 the group id is turned into
                            // a string and looked up in the local database under the shared
                            // Constants.GroupUID key, still on the io thread.
                            GroupMember groupMember = null;
                            if (result.getRc() == 0) {
                                groupMember = database.getGroupMember(String.valueOf(result.getLastActivityGroupId()), Constants.GroupUID);
                            }
                            return groupMember;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            getView().bindLastActivityData(result);
                            getView().hideLoading();
                        }, error -> {
                            getView().hideLoading();
                            getView().showError(error.getMessage());
                        })
        );
    }

    /**
     * Cancels requests of both kinds; call it when the splash view stops so no result is bound to
     * a stopped view.
     */
    public void onStop() {
        disposables.clear();
        disposables.dispose();
    }
}
