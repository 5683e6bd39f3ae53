/*
 * Sends a token to the server through FcmApi on the io scheduler and reports back on the main
 * thread. On success it records a "token" flag as true in the DataManager singleton before calling
 * bindData; on failure the flag is left as it was and the view shows the error. onStop clears and
 * disposes the shared CompositeDisposable.
 */
package com.mirivex.groupchat.mvp.presenter;

import com.mirivex.groupchat.api.FcmApi;
import com.mirivex.groupchat.mvp.DataManager;
import com.mirivex.groupchat.mvp.presenter.base.BasePresenter;
import com.mirivex.groupchat.mvp.view.IFcmView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class FcmPresenter extends BasePresenter<IFcmView> {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final FcmApi fcmApi;

    @Inject
    FcmPresenter(FcmApi fcmApi) {
        this.fcmApi = fcmApi;
    }

    public void sendTokenToServer(String path, Map<String, String> params){
        getView().showLoading();
        disposables.add(fcmApi.share(path, params)
                .map(responseBody -> responseBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(responseBody -> {
                    Timber.d("FCM Registration to our server done.");
                    // Written on the main thread before the view is told, so bindData can already
                    // read the flag.
                    DataManager.getInstance().setBoolean("token", true);
                    getView().bindData();
                    getView().hideLoading();
                }, e -> {
                    getView().hideLoading();
                    getView().showError(e.getMessage());
                }));
    }

    public void onStop() {
        disposables.clear();
        disposables.dispose();
    }
}
