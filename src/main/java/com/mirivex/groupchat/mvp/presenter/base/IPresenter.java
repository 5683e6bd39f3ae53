/*
 * Lifecycle callbacks a presenter receives from its screen: pause, resume and destroy.
 */
package com.mirivex.groupchat.mvp.presenter.base;

public interface IPresenter {

    void pause();

    void resume();

    void destroy();
}
