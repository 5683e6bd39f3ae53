package com.mirivex.groupchat.dependency.Common.Parser;

import android.os.Parcelable;

import java.util.List;

import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for an XML feed whose result DownloadOrRetreiveTask can cache and restore. The
 * parcel type tells the task whether getModelData or getModelList holds the result.
 */
public abstract class BaseParser extends DefaultHandler {

    public enum ParcelType {
        TYPE_PARCELABLE,
        TYPE_PARCELABLE_LIST
    }

    public abstract String getCacheFileName();

    public abstract ParcelType getParcelType();

    public abstract List<? extends Parcelable> getModelList();

    public abstract Parcelable getModelData();

    public abstract void setModelData(Parcelable modelData);

    public abstract boolean isToCache();

    public abstract Parcelable.Creator getModelCreator();
}
