/*
 * Parcels as an object with no fields: the header is opened and closed with nothing written
 * between, so only the header goes into the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Firebase Auth response delivered with callback code 15. Travels across the Firebase Auth binder as a safe parcel.
 */
public class PhoneVerifyRequest implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelUtils.beginObjectHeader(dest, 20293);
        ParcelUtils.finishObjectHeader(dest, start);
    }
}
