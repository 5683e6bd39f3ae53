package com.mirivex.groupchat.mvp.view;

/**
 * View driven by the request-code Presenter: loading hooks, the reply and the error.
 */
public interface IView {

    void showLoadingView();

    void hideLoadingView();

    void bindData(Object response);

    void onError(Throwable e);
}
