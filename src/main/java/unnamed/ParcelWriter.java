/*
 * Writes binder-call arguments in AIDL's layout so that the receiving side can read them back with
 * the matching typed-object read: objects get a presence flag, and interfaces are written as a
 * strong binder.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the arguments of a binder call the way AIDL does: a typed object as a flag (0: null)
 * followed by its fields, an interface as its binder.
 */
public final class ParcelWriter {
    private ParcelWriter() {}

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // A flags value of 0 means a plain write, not a return-value write.
            value.writeToParcel(parcel, 0);
        }
    }

    public static void write(Parcel parcel, Parcelable value) {
        // Writes exactly what writeParcelable writes, under another name.
        writeParcelable(parcel, value);
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        // A null interface is written as a null binder, which the reader sees as null.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
