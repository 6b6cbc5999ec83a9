/*
 * Rebuilds a TextPayload from a parcel by reading fields until the object's end position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String text = null;
        int end = ParcelUtils.readObjectHeader(parcel);
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the header's low 16 bits as the field id. Id 1 is the text; any other
            // id goes to skipUnknownField.
            switch (((char)header)) {
                case 1:
                    text = ParcelUtils.readString(parcel, header);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, header);
            }
        }

        ParcelUtils.checkObjectEnd(parcel, end);
        // If field 1 never appeared, text stays null.
        return new TextPayload(text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TextPayload[size];
    }
}
