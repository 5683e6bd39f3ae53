/*
 * Base view contract: show or hide loading, supply a Context, and display an error message.
 */
package com.mirivex.groupchat.mvp.view.base;

import android.content.Context;

public interface IDataView {


    void showLoading();

    void hideLoading();

    Context getContext();

    void showError(String errorMessage);
}
