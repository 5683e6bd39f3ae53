/*
 * Adds no methods to IDataView; it only serves as an intermediate supertype.
 */
package com.mirivex.groupchat.mvp.view.base;

public interface IErrorView extends IDataView {


}
