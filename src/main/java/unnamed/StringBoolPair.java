/*
 * Carries a profile change and writes it into a Parcel as a safe-parcel object. The constructor
 * derives photoUri from photoUrl once, and writeToParcel writes only the four plain fields,
 * between an object header and its finish.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Firebase Auth's profile change request: a new display name and photo URL, and whether either
 * is to be removed. Travels as a safe parcel (field ids 2 to 5).
 */
public class StringBoolPair implements Parcelable {
    public static final Parcelable.Creator<StringBoolPair> CREATOR = new StringBoolParcelCreator();

    public final String displayName;
    public final String photoUrl;
    public final boolean removeDisplayName;
    public final boolean removePhotoUri;
    public final Uri photoUri;

    public StringBoolPair(String displayName, String photoUrl, boolean removeDisplayName, boolean removePhotoUri) {
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.removeDisplayName = removeDisplayName;
        this.removePhotoUri = removePhotoUri;
        // A null photoUrl gives a null photoUri, so users of photoUri must check for null.
        // Otherwise the text is parsed once here and not again.
        this.photoUri = photoUrl == null ? null : Uri.parse(photoUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The position this returns is what finishObjectHeader needs to close the object, so every
        // field write must sit between these two calls.
        int start = ParcelUtils.beginObjectHeader(dest, 20293);
        ParcelUtils.writeString(dest, 2, displayName, false);
        ParcelUtils.writeString(dest, 3, photoUrl, false);
        // Field ids 2 to 5 must match what CREATOR reads; renumbering one breaks parcels written
        // by the other side.
        SafeParcelWriter.writeBoolean(dest, 4, removeDisplayName);
        SafeParcelWriter.writeBoolean(dest, 5, removePhotoUri);
        ParcelUtils.finishObjectHeader(dest, start);
    }
}
