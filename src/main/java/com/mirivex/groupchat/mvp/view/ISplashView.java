/*
 * Splash view contract with two separate callbacks: one takes a GroupMember's last-activity data,
 * the other an app maintenance Mversion result.
 */
package com.mirivex.groupchat.mvp.view;

import com.mirivex.groupchat.mvp.data.GroupMember;
import com.mirivex.groupchat.mvp.data.appMaintenances.Mversion;
import com.mirivex.groupchat.mvp.view.base.IResettableView;

public interface ISplashView extends IResettableView {

    void bindLastActivityData(GroupMember member);

    void bindAppMaintenance(Mversion result);
}
