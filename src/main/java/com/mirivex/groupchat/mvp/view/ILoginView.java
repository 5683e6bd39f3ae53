/*
 * Login view that receives a Group through bindData, besides inherited loading and error hooks.
 */
package com.mirivex.groupchat.mvp.view;

import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.view.base.IResettableView;

public interface ILoginView extends IResettableView {

    void bindData(Group group);

}
