/*
 * Adds no methods; the feature views shown extend it to get the IDataView callbacks.
 */
package com.mirivex.groupchat.mvp.view.base;

public interface IResettableView extends IErrorView {

}
