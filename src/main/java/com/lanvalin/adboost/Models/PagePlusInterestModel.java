/*
 * Holds a page and an interest in one record, so a single row can show the page's details next to
 * the interest's audience numbers and still carry the app's selection state. It is Parcelable:
 * writeToParcel writes the thirteen fields in declaration order, and the protected constructor
 * reads them back in that same order, which is the only agreement between the two.
 */
package com.lanvalin.adboost.Models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A Facebook page joined with the ad interest of the same name: the page's own fields (id, name,
 * link, verification status, fan count) and the interest's (interest_id, audience size, path,
 * topic). selected and inLayer are the app's own.
 */
public class PagePlusInterestModel implements Parcelable {
    /**
     * id is the page's id, and the interest's own id is kept apart in interest_id, so code that
     * needs the interest's id must read interest_id, not id.
     */
    private String id;
    private String name;
    private String link;
    private String verification_status;
    private long fan_count;
    private boolean has_transitioned_to_new_page_experience;
    private String interest_id;
    private int audience_size_upper_bound;
    private List<String> path;
    private String topic;
    private String disambiguation_category;
    private boolean selected;
    private String inLayer;

    public PagePlusInterestModel() {
    }

    /**
     * Reads the parcel in writeToParcel's order. The mixed widths matter: fan_count is read with
     * readLong and audience_size_upper_bound with readInt, and reading either at the other width
     * would shift every field after it.
     */
    protected PagePlusInterestModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        link = in.readString();
        verification_status = in.readString();
        fan_count = in.readLong();
        // Each boolean travels as one byte, and has_transitioned_to_new_page_experience and
        // selected both read back as true for any non-zero byte.
        has_transitioned_to_new_page_experience = in.readByte() != 0;
        interest_id = in.readString();
        audience_size_upper_bound = in.readInt();
        // path was written with writeValue, which records its type, so readValue returns a list or
        // null and the cast to a List of String is unchecked.
        path = (List<String>) in.readValue(PagePlusInterestModel.class.getClassLoader());
        topic = in.readString();
        disambiguation_category = in.readString();
        selected = in.readByte() != 0;
        inLayer = in.readString();
    }

    /**
     * Android finds this CREATOR by its name to rebuild instances from a parcel, and newArray
     * sizes the arrays for typed array reads.
     */
    public static final Creator<PagePlusInterestModel> CREATOR = new Creator<PagePlusInterestModel>() {
        @Override
        public PagePlusInterestModel createFromParcel(Parcel in) {
            return new PagePlusInterestModel(in);
        }

        @Override
        public PagePlusInterestModel[] newArray(int size) {
            return new PagePlusInterestModel[size];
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
        dest.writeString(link);
        dest.writeString(verification_status);
        dest.writeLong(fan_count);
        dest.writeByte((byte) (has_transitioned_to_new_page_experience ? 1 : 0));
        dest.writeString(interest_id);
        dest.writeInt(audience_size_upper_bound);
        // The list goes through writeValue rather than a string-list writer, so it has to match
        // the readValue call in the constructor.
        dest.writeValue(path);
        dest.writeString(topic);
        dest.writeString(disambiguation_category);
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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getVerification_status() {
        return verification_status;
    }

    public void setVerification_status(String verification_status) {
        this.verification_status = verification_status;
    }

    public long getFan_count() {
        return fan_count;
    }

    public void setFan_count(long fan_count) {
        this.fan_count = fan_count;
    }

    public boolean getHas_transitioned_to_new_page_experience() {
        return has_transitioned_to_new_page_experience;
    }

    public void setHas_transitioned_to_new_page_experience(boolean has_transitioned_to_new_page_experience) {
        this.has_transitioned_to_new_page_experience = has_transitioned_to_new_page_experience;
    }

    public String getInterest_id() {
        return interest_id;
    }

    public void setInterest_id(String interest_id) {
        this.interest_id = interest_id;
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
