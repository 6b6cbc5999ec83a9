/*
 * Immutable event record that parcels through StringLongParcelCreator in both directions. CREATOR
 * reads it and writeToParcel delegates the write, so the field layout lives in that one class.
 * toString shows the origin, the name and the extra's text, but not the timestamp.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A measurement event as a safe parcel: name, parameters, origin and time (read and written by
 * {@link StringLongParcelCreator}).
 */
public final class TupleData implements Parcelable {

    public static final Parcelable.Creator<TupleData> CREATOR = new StringLongParcelCreator();

    public final String name;
    public final TupleExtra extra;
    public final String origin;
    public final long timestamp;

    public TupleData(String name, TupleExtra extra, String origin, long timestamp) {
        this.name = name;
        this.extra = extra;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        StringLongParcelCreator.writeToParcel(this, parcel, flags);
    }

    @Override
    public String toString() {
        return "origin=" + origin + ",name=" + name + ",params=" + extra;
    }
}
