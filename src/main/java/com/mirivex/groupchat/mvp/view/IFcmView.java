/*
 * View with one argument-free bindData callback plus inherited loading and error hooks.
 */
package com.mirivex.groupchat.mvp.view;

import com.mirivex.groupchat.mvp.view.base.IResettableView;

public interface IFcmView extends IResettableView {

    void bindData();

}
