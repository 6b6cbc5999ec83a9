/*
 * Writes an empty object: writeToParcel opens a header with a fixed id and closes it at once, so
 * no fields follow; describeContents reports 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Firebase Auth service request (transaction 123). Travels across the Firebase Auth binder as a safe parcel.
 */
public class Request123 implements Parcelable {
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
