package com.mirivex.groupchat.mvp.presenter.base;

import com.mirivex.groupchat.mvp.view.base.IDataView;

/**
 * Adds init, which binds the view that the presenter drives.
 */
public interface IListPresenter<V extends IDataView> extends IPresenter {

    void init(V view);
}
