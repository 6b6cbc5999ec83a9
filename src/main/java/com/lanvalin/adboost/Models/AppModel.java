/*
 * Holds an app's id and name and copies both to and from an Android Parcel for passing between
 * screens, with plain getters and setters.
 */
package com.lanvalin.adboost.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One app an ad account may advertise, from the Graph API. Parcelable for fragment arguments.
 */
public class AppModel implements Parcelable {
    private String id;
    private String name;

    public AppModel() {
    }

    /**
     * Reads id, then name, in the order writeToParcel writes them; swapping either side would
     * silently swap the two values.
     */
    protected AppModel(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    /**
     * The platform looks up this field by name to rebuild instances.
     */
    public static final Creator<AppModel> CREATOR = new Creator<AppModel>() {
        @Override
        public AppModel createFromParcel(Parcel in) {
            return new AppModel(in);
        }

        @Override
        public AppModel[] newArray(int size) {
            return new AppModel[size];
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
}
