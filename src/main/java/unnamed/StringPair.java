package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPair extends ParcelableBase {
    public final String first;
    public final String second;

    public static final Parcelable.Creator<StringPair> CREATOR = new StringPairCreator();

    public StringPair(String salt, String value) {
        this.first = salt;
        this.second = value;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int saveMyself = Preconditions.beginObjectHeader(out, 20293);
        Preconditions.writeString(out, 1, this.first, false);
        Preconditions.writeString(out, 2, this.second, false);
        Preconditions.finishObjectHeader(out, saveMyself);
    }
}
