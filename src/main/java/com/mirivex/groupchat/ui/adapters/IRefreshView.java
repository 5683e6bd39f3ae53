/*
 * Callbacks for starting a refresh and reporting per-uid insert or update outcomes.
 */
package com.mirivex.groupchat.ui.adapters;

public interface IRefreshView {
    void initRefresh();

    void onRefresh(String uid, boolean isInserted);

    void onUpdateRefresh(String uid, boolean isUpdated);
}
