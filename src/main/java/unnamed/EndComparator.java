/*
 * A stateless comparator kept as an enum singleton: it compares level numerically first and falls
 * back to keyPath's own ordering only when the levels tie.
 */
package unnamed;

import java.util.Comparator;

/** Orders references by id, then by document key (Firestore's DocumentReference.BY_TARGET). */
public enum EndComparator implements Comparator<RangeEntry> {
    INSTANCE;

    @Override
    public int compare(RangeEntry a, RangeEntry b) {
        int targetComp = ByteUtils.compareInts(a.level, b.level);
        if (targetComp != 0) {
            return targetComp;
        }
        return a.keyPath.compareTo(b.keyPath);
    }
}
