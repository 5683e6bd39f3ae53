/*
 * Holds one forecast as display text: two image references at 1x and 2x, a sky description, two
 * high/low temperature pairs and a precipitation string. It has no setters, so after construction
 * it only changes by being rebuilt. It crosses component boundaries as a Parcelable. writeToParcel
 * and the Parcel constructor handle the same eight strings in the same order.
 */
package com.mirivex.groupchat.mvp.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Forecast the server attaches to an event (Event.WeatherForecast).
 */
public class WeatherForecast implements Parcelable {
    public static final Creator<WeatherForecast> CREATOR = new Creator<WeatherForecast>() {
        @Override
        public WeatherForecast createFromParcel(Parcel in) {
            return new WeatherForecast(in);
        }

        @Override
        public WeatherForecast[] newArray(int size) {
            return new WeatherForecast[size];
        }
    };

    private String image1x;
    private String image2x;
    private String skyString;
    private String keyTempHigh;
    private String keyTempLow;
    /**
     * keyTempHighC and keyTempLowC form a second high/low pair beside keyTempHigh and keyTempLow.
     * All four are strings, not numbers, so they need parsing before any comparison.
     */
    private String keyTempHighC;
    private String keyTempLowC;
    private String precipString;

    public WeatherForecast() {
    }

    /**
     * Strings are read in exactly the order writeToParcel writes them. Any of them may come back
     * null, since writeString accepts null.
     */
    protected WeatherForecast(Parcel in) {
        image1x = in.readString();
        image2x = in.readString();
        skyString = in.readString();
        keyTempHigh = in.readString();
        keyTempLow = in.readString();
        keyTempHighC = in.readString();
        keyTempLowC = in.readString();
        precipString = in.readString();
    }

    public String getImage1x() {
        return image1x;
    }

    public String getImage2x() {
        return image2x;
    }

    public String getSkyString() {
        return skyString;
    }

    public String getKeyTempHigh() {
        return keyTempHigh;
    }

    public String getKeyTempLow() {
        return keyTempLow;
    }

    public String getKeyTempHighC() {
        return keyTempHighC;
    }

    public String getKeyTempLowC() {
        return keyTempLowC;
    }

    public String getPrecipString() {
        return precipString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field means adding a write here and a read at the same position in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image1x);
        dest.writeString(image2x);
        dest.writeString(skyString);
        dest.writeString(keyTempHigh);
        dest.writeString(keyTempLow);
        dest.writeString(keyTempHighC);
        dest.writeString(keyTempLowC);
        dest.writeString(precipString);
    }
}
