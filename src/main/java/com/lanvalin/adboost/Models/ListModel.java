/*
 * Holds one list's id, name, serialized interests and lock flag, and makes it Parcelable so the
 * whole record can be put in an Intent and rebuilt on the other side.
 */
package com.lanvalin.adboost.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One of the user's interest lists in the user document. interests holds the list's items as
 * one JSON string; locked is set when the plan's list limit is passed. Parcelable, so the list
 * screen can hand it to ListDetailActivity.
 */
public class ListModel implements Parcelable {
    private String id;
    private String name;
    private String interests;
    private boolean locked;

    public ListModel() {
    }

    /**
     * Reads id, name, interests and locked in the order writeToParcel writes them. The two methods
     * must change together, or the fields are read from the wrong places.
     */
    protected ListModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        // interests is copied as one string and is not parsed here, so whatever JSON the list
        // holds is passed through unchanged.
        interests = in.readString();
        locked = in.readByte() != 0;
    }

    public static final Creator<ListModel> CREATOR = new Creator<ListModel>() {
        @Override
        public ListModel createFromParcel(Parcel in) {
            return new ListModel(in);
        }

        @Override
        public ListModel[] newArray(int size) {
            return new ListModel[size];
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
        dest.writeString(interests);
        // locked travels as one byte, 1 or 0.
        dest.writeByte((byte) (locked ? 1 : 0));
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

    public String getInterests() {
        return interests;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
