/*
 * Rebuilds a ParcelableData from a Parcel laid out as an object header followed by tagged fields,
 * and creates typed arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionInfoCreator
        implements
        Parcelable.Creator {
    @Override
    public final Object createFromParcel(
            Parcel parcel) {
        // The value returned is the end position of the object, and the loop reads fields until
        // the data position reaches it.
        int begin = ParcelUtils.readObjectHeader(parcel);
        boolean b = false;
        boolean b2 = false;
        // Fields absent from the parcel keep these defaults: null for strings and false for
        // booleans.
        String v1 = null;
        String v2 = null;
        String v4 = null;
        String v5 = null;
        String v6 = null;
        ParcelableData parcelableData;

        while (parcel.dataPosition() < begin) {
            // Each field starts with an int header; casting it to char keeps the low 16 bits,
            // which are matched below as the field id.
            int n = parcel.readInt();
            switch ((char) n) {
                default: {
                    // Unrecognised ids are skipped, so extra fields do not stop the parse.
                    ParcelUtils.skipField(parcel, n);
                    break;
                }
                case 7: {
                    v6 = ParcelUtils.readString(parcel, n);
                    break;
                }
                case 6: {
                    v5 = ParcelUtils.readString(parcel, n);
                    break;
                }
                case 5: {
                    b2 = ParcelUtils.readBoolean(parcel, n);
                    break;
                }
                case 4: {
                    v4 = ParcelUtils.readString(parcel, n);
                    break;
                }
                case 3: {
                    b = ParcelUtils.readBoolean(parcel, n);
                    break;
                }
                case 2: {
                    v2 = ParcelUtils.readString(parcel, n);
                    break;
                }
                case 1: {
                    v1 = ParcelUtils.readString(parcel, n);
                    break;
                }
            }
        }
        // Called with the same end position once the loop has finished.
        ParcelUtils.ensureAtEnd(parcel, begin);

        // Constructor arguments follow field ids 1 to 7 in order: strings for ids 1, 2, 4, 6 and
        // 7, and booleans for ids 3 and 5.
        parcelableData = new ParcelableData(v1, v2, b, v4, b2, v5, v6);

        return parcelableData;
    }

    @Override
    public final Object[] newArray(
            int n) {
        // Returns a ParcelableData array, so typed array reads get the matching element type.
        return new ParcelableData[n];
    }
}
