/*
 * Value type built from a document key and an int. equals and hashCode both use the two fields, so
 * it can serve as a set or map key.
 */
package unnamed;

/** Firestore's DocumentReference: a document key held by a target or mutation batch id. */
public final class RangeEntry {
    public final DocumentKey keyPath;
    public final int level;

    public RangeEntry(DocumentKey keyPath, int level) {
        this.keyPath = keyPath;
        this.level = level;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RangeEntry)) {
            return false;
        }
        RangeEntry other = (RangeEntry) o;
        return keyPath.equals(other.keyPath) && level == other.level;
    }

    @Override
    public int hashCode() {
        // Example: a key hashing to 2 with level 5 gives 31*2+5 = 67.
        return 31 * keyPath.hashCode() + level;
    }

    @Override
    public String toString() {
        return "RangeEntry{key=" + keyPath + ", level=" + level + "}";
    }
}
