/*
 * Holds one campaign's fields and copies them to and from an Android Parcel, with plain getters
 * and setters. writeToParcel and the Parcel constructor are a matched pair: six strings in a fixed
 * order, read back in that same order.
 */
package com.lanvalin.adboost.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One campaign of an ad account from the Graph API. The budgets stay strings, as the API sends
 * them, and are null when the campaign has none. Parcelable for fragment arguments.
 */
public class CampaignModel implements Parcelable {
    private String id;
    private String name;
    private String objective;
    private String status;
    private String daily_budget;
    private String lifetime_budget;

    /**
     * Leaves every field null.
     */
    public CampaignModel() {
    }

    /**
     * Reads id, name, objective, status, daily_budget and lifetime_budget, the order writeToParcel
     * writes them. Because all six are strings, a mismatch would not fail but would silently swap
     * values.
     */
    protected CampaignModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        objective = in.readString();
        status = in.readString();
        // A null budget written with writeString reads back as null, so a campaign without a
        // budget keeps that state after the round trip.
        daily_budget = in.readString();
        lifetime_budget = in.readString();
    }

    public static final Creator<CampaignModel> CREATOR = new Creator<CampaignModel>() {
        @Override
        public CampaignModel createFromParcel(Parcel in) {
            return new CampaignModel(in);
        }

        @Override
        public CampaignModel[] newArray(int size) {
            return new CampaignModel[size];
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
        dest.writeString(objective);
        dest.writeString(status);
        dest.writeString(daily_budget);
        dest.writeString(lifetime_budget);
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

    public String getObjective() {
        return objective;
    }

    public void setObjective(String objective) {
        this.objective = objective;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the raw string without parsing, so a caller turning it into a number must handle
     * null.
     */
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
}
