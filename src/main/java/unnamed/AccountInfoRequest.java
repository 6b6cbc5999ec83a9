/*
 * Writes an object header and closes it at once, so the parcel carries an object with no fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Firebase Auth create-auth-uri response (callback code 3). Travels across the Firebase Auth binder as a safe parcel.
 */
public class AccountInfoRequest implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The position returned by beginObjectHeader is handed back to finishObjectHeader, so the
        // two calls must stay paired.
        int start = ParcelUtils.beginObjectHeader(dest, 20293);
        ParcelUtils.finishObjectHeader(dest, start);
    }
}
