/*
 * Runs one request chosen by a numeric requestType against its own DataSource and reports the
 * result to an IView, optionally wrapped in loading-view calls. The request, path and params are
 * fixed at construction. onStart subscribes on the io scheduler and delivers on the main thread,
 * and onStop clears and disposes the CompositeDisposable.
 */
package com.mirivex.groupchat.mvp.presenter;

import com.mirivex.groupchat.mvp.repository.DataSource;
import com.mirivex.groupchat.mvp.view.IView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class Presenter {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final IView view;
    private final String path;
    private final Map<String, String> params;
    private final int requestType;
    private boolean showLoading = true;

    private final DataSource dataSource = new DataSource();

    /**
     * Leaves showLoading at its default of true.
     */
    public Presenter(IView adapterView, String path, Map<String, String> params, int requestType) {
        this.view = adapterView;
        this.path = path;
        this.params = params;
        this.requestType = requestType;
    }

    public Presenter(IView adapterView, String path, Map<String, String> params, int requestType, boolean showLoading) {
        this.view = adapterView;
        this.path = path;
        this.params = params;
        this.requestType = requestType;
        this.showLoading = showLoading;
    }

    public void onStart() {
        if(showLoading) {
            view.showLoadingView();
        }
        // Only 202 starts a request; any other value does nothing, so a loading view shown just
        // above stays visible.
        switch (requestType){
            case 202: {
                disposables.add(dataSource.getUserGroups(path, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // Loading is hidden only if it was shown, and before bindData or
                            // onError is called.
                            if(showLoading) {
                                view.hideLoadingView();
                            }
                            view.bindData(response);
                        }, e -> {
                            if(showLoading) {
                                view.hideLoadingView();
                            }
                            view.onError(e);
                        }));
            }
            break;
            default: {

            }
            break;
        }
    }

    /**
     * After this, calling onStart again adds to a disposed composite, which disposes the new
     * request immediately.
     */
    public void onStop() {
        disposables.clear();
        disposables.dispose();
    }
}
