/*
 * Rebuilds an AdConfig from a Parcel written as a run of tagged fields. It reads the object header
 * to learn where the object ends, then reads field headers up to that position and dispatches on
 * each field's id to fill one of ten local values. Ids it does not know are skipped, and a field
 * missing from the parcel keeps its default of null, false or 0. newArray supplies typed arrays of
 * AdConfig.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object ends, and it bounds the loop
        // below.
        int end = ParcelUtils.validateObjectHeader(parcel);
        String string1 = null;
        String string2 = null;
        String string3 = null;
        String string4 = null;
        boolean flag5 = false;
        String string6 = null;
        boolean flag7 = false;
        String string8 = null;
        int number9 = 0;
        String string10 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id, while the full
            // header still goes to each reader; '\t' and '\n' are ids 9 and 10.
            switch ((char) header) {
                case 1:
                    string1 = ParcelUtils.createString(parcel, header);
                    break;
                case 2:
                    string2 = ParcelUtils.createString(parcel, header);
                    break;
                case 3:
                    string3 = ParcelUtils.createString(parcel, header);
                    break;
                case 4:
                    string4 = ParcelUtils.createString(parcel, header);
                    break;
                case 5:
                    flag5 = ParcelUtils.readBoolean(parcel, header);
                    break;
                case 6:
                    string6 = ParcelUtils.createString(parcel, header);
                    break;
                case 7:
                    flag7 = ParcelUtils.readBoolean(parcel, header);
                    break;
                case 8:
                    string8 = ParcelUtils.createString(parcel, header);
                    break;
                case '\t':
                    number9 = ParcelUtils.readInt(parcel, header);
                    break;
                case '\n':
                    string10 = ParcelUtils.createString(parcel, header);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        // The argument order follows the field ids 1 to 10.
        return new AdConfig(string1, string2, string3, string4, flag5, string6, flag7, string8, number9, string10);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdConfig[size];
    }
}
