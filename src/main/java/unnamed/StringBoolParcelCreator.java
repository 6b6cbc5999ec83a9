/*
 * Rebuilds a StringBoolPair from a field-tagged parcel. It reads the object header to find where
 * the object ends, then reads fields by id until that position. Unknown ids are skipped, and
 * fields that are absent keep null or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringBoolParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      boolean secondFlag = false;
      boolean firstFlag = false;
      String second = null;
      String first = second;
      int end = ParcelUtils.readObjectHeader(parcel);

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // Casting to char keeps only the low 16 bits of the header, which carry the field id.
         switch((char)header) {
         case 2:
            first = ParcelUtils.readString(parcel, header);
            break;
         case 3:
            second = ParcelUtils.readString(parcel, header);
            break;
         case 4:
            firstFlag = ParcelUtils.readBoolean(parcel, header);
            break;
         case 5:
            secondFlag = ParcelUtils.readBoolean(parcel, header);
            break;
         default:
            ParcelUtils.skipField(parcel, header);
         }
      }

      // Confirms that reading stopped exactly at the end position the header gave.
      ParcelUtils.ensureAtEnd(parcel, end);
      return new StringBoolPair(first, second, firstFlag, secondFlag);
   }

   @Override
   public final Object[] newArray(int size) {
      return new StringBoolPair[size];
   }
}
