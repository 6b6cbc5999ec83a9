/*
 * Holds one interest as a bean with getters and setters, and makes it Parcelable so a picked
 * interest and its layer name can be passed between screens. The parcel format is the eight fields
 * in declaration order, written by writeToParcel and read back by the protected constructor.
 */
package com.lanvalin.adboost.Models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * One ad interest from the Graph API interest search. selected and inLayer are the app's own:
 * the pick flag in the lists and the name of the layer or ad set it was put in.
 */
public class InterestModel implements Parcelable {
    private String id;
    private String name;
    private int audience_size_upper_bound;
    private List<String> path;
    private String topic;
    private String disambiguation_category;
    private boolean selected;
    private String inLayer;

    public InterestModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: id, name, audience size, path,
     * topic, disambiguation category, selected and inLayer. Changing the order in one method but
     * not the other shifts every later read.
     */
    protected InterestModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        audience_size_upper_bound = in.readInt();
        // path was written with writeValue, which tags the list with its type, so readValue
        // rebuilds it as a list and the cast is unchecked; a null path comes back as null.
        path = (List<String>) in.readValue(InterestModel.class.getClassLoader());
        topic = in.readString();
        disambiguation_category = in.readString();
        selected = in.readByte() != 0;
        inLayer = in.readString();
    }

    public static final Creator<InterestModel> CREATOR = new Creator<InterestModel>() {
        @Override
        public InterestModel createFromParcel(Parcel in) {
            return new InterestModel(in);
        }

        @Override
        public InterestModel[] newArray(int size) {
            return new InterestModel[size];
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
        dest.writeInt(audience_size_upper_bound);
        dest.writeValue(path);
        dest.writeString(topic);
        dest.writeString(disambiguation_category);
        // selected is stored as a byte, 1 or 0, because the constructor reads it back with
        // readByte and tests for non-zero.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(inLayer);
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

    public int getAudience_size_upper_bound() {
        return audience_size_upper_bound;
    }

    public void setAudience_size_upper_bound(int audience_size_upper_bound) {
        this.audience_size_upper_bound = audience_size_upper_bound;
    }

    public List<String> getPath() {
        return path;
    }

    public void setPath(List<String> path) {
        this.path = path;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getDisambiguation_category() {
        return disambiguation_category;
    }

    public void setDisambiguation_category(String disambiguation_category) {
        this.disambiguation_category = disambiguation_category;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getInLayer() {
        return inLayer;
    }

    public void setInLayer(String inLayer) {
        this.inLayer = inLayer;
    }
}
