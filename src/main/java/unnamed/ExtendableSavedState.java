/*
 * Saved view state that carries the parent's super state plus a map from string keys to Bundles.
 * writeToParcel writes the super state, then the entry count, then all keys as one string array
 * and all values as one typed Bundle array. The Parcel constructor reads those pieces back in the
 * same order and rebuilds the map entry by entry. The two orders must stay identical. CREATOR
 * sends both createFromParcel forms to that constructor.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ExtendableSavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel parcel) {
            // When no class loader is supplied, null is passed through to the super-state read.
            return new ExtendableSavedState(parcel, (ClassLoader) null);
        }

        @Override
        public ExtendableSavedState[] newArray(int i) {
            return new ExtendableSavedState[i];
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }
    };
    public final IndexedArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new IndexedArrayMap<>();
    }

    @Override
    public String toString() {
        StringBuilder one = new StringBuilder("ExtendableSavedState{");
        one.append(Integer.toHexString(System.identityHashCode(this)));
        one.append(" states=");
        one.append(this.states);
        one.append("}");
        return one.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(getSuperState(), i);
        int size = this.states.size();
        parcel.writeInt(size);
        // Keys and values go into parallel arrays, so index i of each array belongs to the same
        // entry. For example, two entries write the count 2, then [k0, k1], then [b0, b1].
        String[] strArr = new String[size];
        Bundle[] bundleArr = new Bundle[size];
        for (int i2 = 0; i2 < size; i2++) {
            strArr[i2] = this.states.keyAt(i2);
            bundleArr[i2] = this.states.valueAt(i2);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The count must be read first, because it sizes both arrays that the two following reads
        // fill.
        int readInt = parcel.readInt();
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        // The map is presized to the count read from the parcel, then refilled in parcel order.
        this.states = new IndexedArrayMap<>(readInt);
        for (int i = 0; i < readInt; i++) {
            this.states.put(strArr[i], bundleArr[i]);
        }
    }
}
