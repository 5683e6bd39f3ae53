/*
 * Gson wrapper read from the "APPMAINTENANCE" key; Gson binds the field itself, so the differently
 * named getMaintenance and setMaintenance accessors have no effect on parsing.
 */
package com.mirivex.groupchat.mvp.data.appMaintenances;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Maintenance {

    @SerializedName("APPMAINTENANCE")
    @Expose
    private Appmaintenance appmaintenance;

    public Appmaintenance getMaintenance() {
        return appmaintenance;
    }

    public void setMaintenance(Appmaintenance maintenance) {
        this.appmaintenance = maintenance;
    }

}
