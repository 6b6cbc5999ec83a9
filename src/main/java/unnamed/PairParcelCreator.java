package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String key = null;
        int end = ParcelUtils.validateObjectHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                case '\u0001': {
                    str = ParcelUtils.createString(parcel, header);
                    break;
                }
                case '\u0002': {
                    key = ParcelUtils.createString(parcel, header);
                    break;
                }
                default: {
                    ParcelUtils.skipUnknownField(parcel, header);
                }
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        return new StringPair(str, key);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringPair[size];
    }
}
