/*
 * Rebuilds a StringPair from a Parcel by reading tagged fields up to the object's end. Field 1
 * fills the first string and field 2 the second, other fields are skipped, and absent fields stay
 * null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        int objectEnd = ParcelUtils.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < objectEnd) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id.
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelUtils.skipUnknownField(parcel, header);
                } else {
                    second = ParcelUtils.createString(parcel, header);
                }
            } else {
                first = ParcelUtils.createString(parcel, header);
            }
        }
        ParcelUtils.ensureAtEnd(parcel, objectEnd);
        return new StringPair(first, second);
    }

    @Override
    public Object[] newArray(int i) {
        return new StringPair[i];
    }
}
