/*
 * A parcelable pair of strings in the safe-parcel format. writeToParcel wraps field 1 (first) and
 * field 2 (second) in an object header, and CREATOR rebuilds instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StringPair extends AbstractSafeParcelable {
    public final String first;
    public final String second;

    public static final Parcelable.Creator<StringPair> CREATOR = new StringPairCreator();

    public StringPair(String salt, String value) {
        this.first = salt;
        this.second = value;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned here must be passed to finishObjectHeader, which uses it to fill
        // in the object's length.
        int saveMyself = ParcelUtils.beginObjectHeader(out, 20293);
        ParcelUtils.writeString(out, 1, this.first, false);
        ParcelUtils.writeString(out, 2, this.second, false);
        ParcelUtils.finishObjectHeader(out, saveMyself);
    }
}
