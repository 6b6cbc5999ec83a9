/*
 * Writes and reads TupleData as a field-tagged parcel. writeToParcel emits name, extra, origin and
 * timestamp as fields 2 to 5 inside an object header. createFromParcel reads them back by id and
 * skips any unknown ones. Both methods must agree on the field ids and types.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringLongParcelCreator implements Parcelable.Creator {
   public static void writeToParcel(TupleData data, Parcel parcel, int flags) {
      // The returned start position is kept so that finishObjectHeader can fill in the object's
      // length afterwards.
      int start = ParcelUtils.beginObjectHeader(parcel, 20293);
      ParcelUtils.writeString(parcel, 2, data.name, false);
      ParcelUtils.writeParcelable(parcel, 3, data.extra, flags, false);
      ParcelUtils.writeString(parcel, 4, data.origin, false);
      long timestamp = data.timestamp;
      // header for field 5 with an 8-byte payload
      parcel.writeInt(524293);
      parcel.writeLong(timestamp);
      // Must come after every field has been written, so that the recorded length covers all of
      // them.
      ParcelUtils.finishObjectHeader(parcel, start);
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      String origin = null;
      TupleExtra extra = null;
      String name = null;
      int end = ParcelUtils.readObjectHeader(parcel);
      // The timestamp stays 0 when field 5 is absent, and the other fields stay null.
      long timestamp = 0L;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch((char)header) {
         case 2:
            name = ParcelUtils.readString(parcel, header);
            break;
         case 3:
            // Field 3 is decoded with TupleExtra.CREATOR, matching the writeParcelable call on the
            // write side.
            extra = ParcelUtils.readParcelable(parcel, header, TupleExtra.CREATOR);
            break;
         case 4:
            origin = ParcelUtils.readString(parcel, header);
            break;
         case 5:
            timestamp = ParcelUtils.readLong(parcel, header);
            break;
         default:
            ParcelUtils.skipField(parcel, header);
         }
      }

      // Confirms that reading stopped exactly at the end position the header gave.
      ParcelUtils.ensureAtEnd(parcel, end);
      return new TupleData(name, extra, origin, timestamp);
   }

   @Override
   public final Object[] newArray(int size) {
      return new TupleData[size];
   }
}
