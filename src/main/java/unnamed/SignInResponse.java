/*
 * Has no fields to write: writeToParcel opens an object header and closes it straight away,
 * leaving an empty object in the parcel, and describeContents reports no file descriptors.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Firebase Auth credential-check response (callback code 4). Travels across the Firebase Auth binder as a safe parcel.
 */
public class SignInResponse implements Parcelable {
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
