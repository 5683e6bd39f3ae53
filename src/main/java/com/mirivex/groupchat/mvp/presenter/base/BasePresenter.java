/*
 * Holds the view a presenter talks to and a composite of subscriptions, with pause and resume left
 * empty. init must run before getView, showLoading or hideLoading are used; destroy clears the
 * subscriptions and drops the view, after which getView returns null until init runs again.
 */
package com.mirivex.groupchat.mvp.presenter.base;

import com.mirivex.groupchat.mvp.view.base.IResettableView;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<V extends IResettableView> implements
        IListPresenter<V> {

    private V view;

    protected CompositeDisposable disposable = new CompositeDisposable();

    protected final String TAG = this.getClass().getSimpleName();

    protected BasePresenter() {
    }

    @Override
    public void init(V view) {
        // A fresh composite is made on every init because destroy sets the old one to null.
        this.disposable = new CompositeDisposable();
        this.view = view;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        if (disposable != null) {
            // Dispose of all subscriptions
            disposable.clear();
            disposable = null;
        }

        view = null;
    }

    protected final V getView() {
        return view;
    }

    protected void showLoading() {
        view.showLoading();
    }

    protected void hideLoading() {
        view.hideLoading();
    }
}
