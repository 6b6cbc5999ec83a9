/*
 * Holds the settings for an email action link and writes them into a Parcel in the safe-parcel
 * layout that AdConfigCreator reads back. writeToParcel opens an object header, writes the ten
 * values under their field ids in a fixed order, and closes the header so that the reader knows
 * where the object ends. Every field except locale and requestType is final, so only those two can
 * change after construction and before the object is written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Firebase Auth's action code settings: where an email action link leads (continue URL, iOS and
 * Android apps, whether the app handles the code), the locale, the request type and the dynamic
 * link domain. Travels as a safe parcel (field ids 1 to 10).
 */
public class AdConfig implements Parcelable {
    /**
     * Parcelable requires this static CREATOR. AdConfigCreator does the reading, so it must use
     * the same field ids as writeToParcel.
     */
    public static final Parcelable.Creator<AdConfig> CREATOR = new AdConfigCreator();

    public final String url;
    public final String iOSBundle;
    public final String iOSAppStoreId;
    public final String androidPackageName;
    public final boolean androidInstallApp;
    public final String androidMinimumVersion;
    public final boolean canHandleCodeInApp;
    public String locale;
    public int requestType;
    public final String dynamicLinkDomain;

    public AdConfig(String url, String iOSBundle, String iOSAppStoreId, String androidPackageName, boolean androidInstallApp,
            String androidMinimumVersion, boolean canHandleCodeInApp, String locale, int requestType, String dynamicLinkDomain) {
        this.url = url;
        this.iOSBundle = iOSBundle;
        this.iOSAppStoreId = iOSAppStoreId;
        this.androidPackageName = androidPackageName;
        this.androidInstallApp = androidInstallApp;
        this.androidMinimumVersion = androidMinimumVersion;
        this.canHandleCodeInApp = canHandleCodeInApp;
        this.locale = locale;
        this.requestType = requestType;
        this.dynamicLinkDomain = dynamicLinkDomain;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The returned position marks where the header starts; finishObjectHeader needs it to go
        // back and fill in the object's length once every field is written.
        int start = ParcelUtils.beginObjectHeader(dest, 20293);
        ParcelUtils.writeString(dest, 1, url, false);
        ParcelUtils.writeString(dest, 2, iOSBundle, false);
        ParcelUtils.writeString(dest, 3, iOSAppStoreId, false);
        ParcelUtils.writeString(dest, 4, androidPackageName, false);
        // Booleans and the int are written through SafeParcelWriter directly while strings go
        // through ParcelUtils; all of them write inside the same header.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(dest, 5, androidInstallApp);
        ParcelUtils.writeString(dest, 6, androidMinimumVersion, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(dest, 7, canHandleCodeInApp);
        ParcelUtils.writeString(dest, 8, locale, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(dest, 9, requestType);
        ParcelUtils.writeString(dest, 10, dynamicLinkDomain, false);
        ParcelUtils.finishObjectHeader(dest, start);
    }
}
