/*
 * Wraps one Bundle of event parameters and parcels it in the safe-parcel layout. writeToParcel
 * writes a header, the bundle as field 2 and the closing length. CREATOR reads fields until the
 * header's end, keeping field 2 and skipping the rest.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** The parameters of a measurement event as a safe parcel (field 2: the Bundle). */
public final class TupleExtra implements Parcelable {

    public static final Parcelable.Creator<TupleExtra> CREATOR = new Parcelable.Creator<TupleExtra>() {
        @Override
        public TupleExtra createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Bundle bundle = null;
            // Reading stops at the end position taken from the header. Any field id other than 2
            // is skipped, so extra fields in the parcel do not break reading.
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 2) {
                    bundle = SafeParcelReader.createBundle(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Checks that reading ended exactly at the object's end position.
            SafeParcelReader.ensureAtEnd(parcel, end);
            // If field 2 was absent, the bundle stays null.
            return new TupleExtra(bundle);
        }

        @Override
        public TupleExtra[] newArray(int size) {
            return new TupleExtra[size];
        }
    };

    public final Bundle bundle;

    public TupleExtra(Bundle bundle) {
        this.bundle = bundle;
    }

    /** A copy of the parameters. */
    public Bundle toBundle() {
        // The copy lets callers change the result without touching the stored bundle.
        return new Bundle(bundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Writes the copy from toBundle rather than the held bundle itself.
        SafeParcelWriter.writeBundle(parcel, 2, toBundle(), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public String toString() {
        return bundle.toString();
    }
}
