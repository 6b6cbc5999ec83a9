/*
 * Holds one ad account's fields and copies them to and from an Android Parcel, so the object can
 * be rebuilt field for field on the other side. writeToParcel and the Parcel constructor form a
 * pair: the constructor reads the values back in exactly the order and types they were written.
 * The platform rebuilds instances through CREATOR. The rest are plain getters and setters with no
 * checks.
 */
package com.lanvalin.adboost.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One Facebook ad account, as the Graph API returns it and as the user document keeps it
 * (UserModel.adAccounts). locked and zipped are the app's own flags for the plan limits. Parcelable,
 * so screens can hand it on in their arguments.
 */
public class AdAccountModel implements Parcelable {
    private String id;
    private String account_id;
    private String name;
    private int account_status;
    private String business_name;
    private String business_country_code;
    private String currency;
    private boolean locked;
    private boolean zipped;

    /**
     * Leaves every field at its default: strings null, account_status 0, locked and zipped false.
     */
    public AdAccountModel() {
    }

    /**
     * Must read the same nine values in the same order and types as writeToParcel writes them.
     * Reading out of step would, for example, put the name into account_id or misread the int, so
     * a new field must be added at the same position in both methods.
     */
    protected AdAccountModel(Parcel in) {
        id = in.readString();
        account_id = in.readString();
        name = in.readString();
        account_status = in.readInt();
        business_name = in.readString();
        business_country_code = in.readString();
        currency = in.readString();
        // Booleans travel as one byte each: writeToParcel sends 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        locked = in.readByte() != 0;
        zipped = in.readByte() != 0;
    }

    /**
     * The platform looks up this static field by name to rebuild the object; newArray only sizes
     * an array of nulls.
     */
    public static final Creator<AdAccountModel> CREATOR = new Creator<AdAccountModel>() {
        @Override
        public AdAccountModel createFromParcel(Parcel in) {
            return new AdAccountModel(in);
        }

        @Override
        public AdAccountModel[] newArray(int size) {
            return new AdAccountModel[size];
        }
    };

    /**
     * Zero, because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(account_id);
        dest.writeString(name);
        dest.writeInt(account_status);
        dest.writeString(business_name);
        dest.writeString(business_country_code);
        dest.writeString(currency);
        dest.writeByte((byte) (locked ? 1 : 0));
        dest.writeByte((byte) (zipped ? 1 : 0));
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAccount_status() {
        return account_status;
    }

    public void setAccount_status(int account_status) {
        this.account_status = account_status;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getBusiness_country_code() {
        return business_country_code;
    }

    public void setBusiness_country_code(String business_country_code) {
        this.business_country_code = business_country_code;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isZipped() {
        return zipped;
    }

    public void setZipped(boolean zipped) {
        this.zipped = zipped;
    }
}
