/*
 * Holds one country as a plain bean with getters and setters, and lets it travel between Android
 * components as a Parcelable by writing and reading its four fields in one fixed order.
 */
package com.lanvalin.adboost.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One country from the Graph API location search (country_code is what a targeting takes).
 * selected is the app's own pick flag in the country dialog.
 */
public class CountryModel implements Parcelable {
    private String id;
    private String name;
    private String country_code;
    private boolean selected;

    public CountryModel() {
    }

    /**
     * Rebuilds a country by reading id, name, country_code and selected in exactly the order
     * writeToParcel wrote them. A new field must go at the same position in both methods, or every
     * later field is read from the wrong place.
     */
    protected CountryModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        country_code = in.readString();
        // selected travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        selected = in.readByte() != 0;
    }

    public static final Creator<CountryModel> CREATOR = new Creator<CountryModel>() {
        @Override
        public CountryModel createFromParcel(Parcel in) {
            return new CountryModel(in);
        }

        @Override
        public CountryModel[] newArray(int size) {
            return new CountryModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(country_code);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
