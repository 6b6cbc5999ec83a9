/*
 * A singleton comparator on RangeEntry: keyPath decides, and ByteUtils.compareInts on level breaks
 * ties between equal keyPaths.
 */
package unnamed;

import java.util.Comparator;

/** Orders references by document key, then by id (Firestore's DocumentReference.BY_KEY). */
public enum StartComparator implements Comparator<RangeEntry> {
    INSTANCE;

    @Override
    public int compare(RangeEntry a, RangeEntry b) {
        int keyComp = a.keyPath.compareTo(b.keyPath);
        if (keyComp != 0) {
            return keyComp;
        }
        return ByteUtils.compareInts(a.level, b.level);
    }
}
