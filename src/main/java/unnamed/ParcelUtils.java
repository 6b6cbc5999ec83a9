/*
 * Static adapters over Play services' safe-parcel reader, writer and Preconditions, plus the AIDL
 * typed-object read. Several methods are the same call under two names: readObjectHeader and
 * validateObjectHeader, readString and createString, skipField and skipUnknownField,
 * checkObjectEnd and ensureAtEnd. Reading a safe parcel follows a fixed order: validate the header
 * to learn where the object ends, read or skip each field by its header, then check the position
 * against that end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Reading and writing of Play services "safe parcels" (objects as tagged fields with a header);
 * hands on to the served SafeParcelReader and SafeParcelWriter.
 */
public final class ParcelUtils {
    private ParcelUtils() {}

    // Reading

    public static int validateObjectHeader(Parcel parcel) {
        // Returns the offset where the object ends; keep it and pass it to ensureAtEnd.
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static int readObjectHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /**
     * header is a field header already read from the parcel; each read consumes that field's data
     * and leaves the parcel at the next header.
     */
    public static String createString(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static String readString(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static int readInt(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long readLong(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    /**
     * Skipping uses the size stored in the header, so fields this code does not know can be passed
     * over without breaking later reads.
     */
    public static void skipUnknownField(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void skipField(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        // Throws if the read position is not exactly at end, which catches a reader that read too
        // much or too little.
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static void checkObjectEnd(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    /** Reads a flag (0: null) and then, if set, the object (the AIDL typed-object form). */
    public static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        // The flag must be the sender's 1 or 0, as ParcelWriter.writeParcelable writes it; a wrong
        // flag misaligns every later read.
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    // Writing

    /** Starts an object; the id is the safe-parcel object header (20293), which the writer uses. */
    public static int beginObjectHeader(Parcel parcel, int headerId) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        // start is the value returned by beginObjectHeader; the writer goes back there to fill in
        // the object's size, so nested objects must be finished in reverse order.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        // With writeNull false, a null value writes no field at all, so that id is absent from the
        // parcel.
        SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }

    // Checks

    public static String checkNotEmpty(String value) {
        // Throws when value is null or empty and otherwise returns it, so the check can wrap an
        // assignment.
        return Preconditions.checkNotEmpty(value);
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        // Throws NullPointerException carrying errorMessage when reference is null; otherwise it
        // returns reference.
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
