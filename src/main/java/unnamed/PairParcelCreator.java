package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String key = null;
        int end = m51.T(parcel);
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                case '\u0001': {
                    str = m51.t(parcel, header);
                    break;
                }
                case '\u0002': {
                    key = m51.t(parcel, header);
                    break;
                }
                default: {
                    m51.R(parcel, header);
                }
            }
        }
        m51.x(parcel, end);
        return new er1(str, key);
    }

    @Override
    public final Object[] newArray(int size) {
        return new er1[size];
    }
}
