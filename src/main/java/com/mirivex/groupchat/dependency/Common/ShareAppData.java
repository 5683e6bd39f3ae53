/*
 * Share settings for the app: Twitter, SMS and email sharing are enabled and Facebook is not, and
 * the class supplies the shared content and the dialog title. When the useShareFeed resource is
 * true, getData returns whatever data was set. Otherwise, if no data has been set, it fills a
 * ShareData from string resources on the first call and reuses it after that.
 */
package com.mirivex.groupchat.dependency.Common;

import android.content.Context;

import com.mirivex.groupchat.dependency.GlobalShare.Model.ShareData;
import com.mirivex.groupchat.dependency.GlobalShare.ShareDataProvider;
import com.zalledor.app.R;

/**
 * Default data share model
 */
public class ShareAppData implements ShareDataProvider {

    private final Context context;
    private ShareData data;
    private String mTitle;

    /**
     * Leaves data and the title null; getDialogTitle returns null until setDialogTitle is called.
     */
    public ShareAppData(Context context) {
        this.context = context;
    }

    public ShareAppData(Context context, ShareData data) {
        this.context = context;
        this.data = data;
        mTitle = context.getResources().getString(R.string.shareAppTitle);
    }

    /**
     * Replaces the data. Once non-null data is set, the resource fallback in getData is never
     * used.
     */
    public void setShareData(ShareData data) {
        this.data = data;
    }

    @Override
    public boolean isFacebookEnabled() {
        return false;
    }

    @Override
    public boolean isTwitterEnabled() {
        return true;
    }

    @Override
    public boolean isSMSEnabled() {
        return true;
    }

    @Override
    public boolean isEmailEnabled() {
        return true;
    }

    @Override
    public ShareData getData() {

        // With the share feed on, the set data is returned as is, possibly null, and no defaults
        // are built.
        if (context.getResources().getBoolean(R.bool.useShareFeed)) return data;

        // Built only while no data is present; later calls return the same object.
        if (data == null) {
            data = new ShareData();
            data.setName(context.getResources().getString(R.string.share_title));
            data.setDescription(context.getResources().getString(R.string.share_description));
            data.setUrlImgThumbnail(context.getResources().getString(R.string.share_thumbnail));
            data.setUrlResource(context.getResources().getString(R.string.share_url_resource));
            data.setTwitterMessage(context.getResources().getString(R.string.bodyShort));
            data.setEmailBody(context.getResources().getString(R.string.body));
            data.setEmailSubject(context.getResources().getString(R.string.subject));
        }
        return data;
    }

    @Override
    public String getDialogTitle() {
        return mTitle;
    }

    public void setDialogTitle(String title) {
        this.mTitle = title;
    }
}
