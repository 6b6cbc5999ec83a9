/*
 * Holds one ad set's fields, including a nested Targeting, and copies them to and from an Android
 * Parcel. writeToParcel and the Parcel constructor must stay in step: eight strings, then the
 * targeting as a generic value, then the selected byte. Targeting is Serializable rather than
 * Parcelable, so the Parcel stores it through Java serialization, which also carries its age
 * bounds and genders array. Getters and setters do no checks. The selected flag travels with the
 * parcel, so a rebuilt copy keeps its pick state.
 */
package com.lanvalin.adboost.Models;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * One ad set of a campaign from the Graph API. selected is the app's own pick flag in the list.
 * The budgets stay strings, as the API sends them. Parcelable for fragment arguments.
 */
public class AdSetModel implements Parcelable {
    private String id;
    private String account_id;
    private String campaign_id;
    private String name;
    private String status;
    private String optimization_goal;
    private String daily_budget;
    private String lifetime_budget;
    private Targeting targeting;
    private boolean selected;

    /**
     * Leaves every string and targeting null and selected false.
     */
    public AdSetModel() {
    }

    /**
     * Reads in the exact order writeToParcel writes. Adding a field means inserting the matching
     * read and write at the same position in both methods.
     */
    protected AdSetModel(Parcel in) {
        id = in.readString();
        account_id = in.readString();
        campaign_id = in.readString();
        name = in.readString();
        status = in.readString();
        optimization_goal = in.readString();
        daily_budget = in.readString();
        lifetime_budget = in.readString();
        // readValue returns Object, hence the cast, and a null targeting written by writeValue
        // comes back as null. The class loader is passed so the nested Targeting class can be
        // found when the value is rebuilt.
        targeting = (Targeting) in.readValue(AdSetModel.class.getClassLoader());
        // Any nonzero byte reads as true; writeToParcel only ever sends 1 or 0.
        selected = in.readByte() != 0;
    }

    public static final Creator<AdSetModel> CREATOR = new Creator<AdSetModel>() {
        @Override
        public AdSetModel createFromParcel(Parcel in) {
            return new AdSetModel(in);
        }

        @Override
        public AdSetModel[] newArray(int size) {
            return new AdSetModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(account_id);
        dest.writeString(campaign_id);
        dest.writeString(name);
        dest.writeString(status);
        dest.writeString(optimization_goal);
        dest.writeString(daily_budget);
        dest.writeString(lifetime_budget);
        // writeValue picks the encoding by runtime type. Targeting reaches it as a Serializable,
        // so every field inside Targeting must stay serializable.
        dest.writeValue(targeting);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getCampaign_id() {
        return campaign_id;
    }

    public void setCampaign_id(String campaign_id) {
        this.campaign_id = campaign_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOptimization_goal() {
        return optimization_goal;
    }

    public void setOptimization_goal(String optimization_goal) {
        this.optimization_goal = optimization_goal;
    }

    public String getDaily_budget() {
        return daily_budget;
    }

    public void setDaily_budget(String daily_budget) {
        this.daily_budget = daily_budget;
    }

    public String getLifetime_budget() {
        return lifetime_budget;
    }

    public void setLifetime_budget(String lifetime_budget) {
        this.lifetime_budget = lifetime_budget;
    }

    public Targeting getTargeting() {
        return targeting;
    }

    public void setTargeting(Targeting targeting) {
        this.targeting = targeting;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The part of an ad set's targeting that the app reads back: the age bounds (null when the
     * ad set has none) and the genders.
     */
    public static class Targeting implements Serializable {
        /**
         * Boxed so that null can be told apart from an age of 0.
         */
        private Integer age_min;
        private Integer age_max;
        /**
         * Null when unset. The getter hands back the array itself, so a caller that changes its
         * elements changes this Targeting.
         */
        private int[] genders;

        public Integer getAge_min() {
            return age_min;
        }

        public void setAge_min(Integer age_min) {
            this.age_min = age_min;
        }

        public Integer getAge_max() {
            return age_max;
        }

        public void setAge_max(Integer age_max) {
            this.age_max = age_max;
        }

        public int[] getGenders() {
            return genders;
        }

        public void setGenders(int[] genders) {
            this.genders = genders;
        }
    }

}
