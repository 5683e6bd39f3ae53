/*
 * Gson model for the maintenance object: each annotated field is filled from the JSON key named in
 * its @SerializedName, giving a list of per-version entries plus a title and a message, exposed
 * through plain getters and setters.
 */
package com.mirivex.groupchat.mvp.data.appMaintenances;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Appmaintenance {

    /**
     * Stays null, not empty, when the JSON has no "MVERSION" key, so callers must null-check
     * before iterating.
     */
    @SerializedName("MVERSION")
    @Expose
    private ArrayList<Mversion> mversion = null;
    @SerializedName("MAINTENANCETITLE")
    @Expose
    private String maintenancetitle;
    @SerializedName("MAINTENANCEMESSAGE")
    @Expose
    private String maintenancemessage;

    public ArrayList<Mversion> getMversion() {
        return mversion;
    }

    public void setMversion(ArrayList<Mversion> mversion) {
        this.mversion = mversion;
    }

    public String getMaintenancetitle() {
        return maintenancetitle;
    }

    public void setMaintenancetitle(String maintenancetitle) {
        this.maintenancetitle = maintenancetitle;
    }

    public String getMaintenancemessage() {
        return maintenancemessage;
    }

    public void setMaintenancemessage(String maintenancemessage) {
        this.maintenancemessage = maintenancemessage;
    }

}
