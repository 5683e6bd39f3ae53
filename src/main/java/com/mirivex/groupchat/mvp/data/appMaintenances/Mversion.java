/*
 * Gson model for one per-version maintenance entry: status, version and URL come from upper-case
 * JSON keys, and every value, status and version included, is kept as a String for callers to
 * interpret.
 */
package com.mirivex.groupchat.mvp.data.appMaintenances;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mversion {

    private String title;
    private String message;
    @SerializedName("MAINTENANCESTATUS")
    @Expose
    private String maintenancestatus;
    @SerializedName("MAINTENANCEVERSION")
    @Expose
    private String maintenanceversion;
    @SerializedName("URL")
    @Expose
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMaintenancestatus() {
        return maintenancestatus;
    }

    public void setMaintenancestatus(String maintenancestatus) {
        this.maintenancestatus = maintenancestatus;
    }

    public String getMaintenanceversion() {
        return maintenanceversion;
    }

    public void setMaintenanceversion(String maintenanceversion) {
        this.maintenanceversion = maintenanceversion;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
