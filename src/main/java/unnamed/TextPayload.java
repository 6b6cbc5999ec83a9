/*
 * Parcelable holder of one string. It writes the string as field 1 inside an object header, and
 * StringPayloadCreator reads it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TextPayload extends AbstractSafeParcelable {
    public final String text;
    public static final Parcelable.Creator<TextPayload> CREATOR = new StringPayloadCreator();

    public TextPayload(String text) {
        this.text = text;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerPosition = ParcelUtils.beginObjectHeader(dest, 20293);
        // Field id 1 must match the id that StringPayloadCreator reads.
        ParcelUtils.writeString(dest, 1, this.text, false);
        ParcelUtils.finishObjectHeader(dest, headerPosition);
    }
}
