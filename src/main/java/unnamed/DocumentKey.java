/*
 * Wraps a KeyPathSegments and hands ordering, equality, hashing and printing to it, so two keys
 * with equal paths are interchangeable in maps and sorted sets.
 */
package unnamed;

import java.util.Collections;

/** Firestore's DocumentKey: the path of one document, ordered by path. */
public final class DocumentKey implements Comparable<DocumentKey> {

    /** The empty set of document keys (Firestore's emptyKeySet), to add keys to. */
    public static final PersistentTree<DocumentKey> ROOT =
            new PersistentTree<>(Collections.<DocumentKey>emptyList(), (a, b) -> a.compareTo(b));

    public final KeyPathSegments path;

    public DocumentKey(KeyPathSegments path) {
        this.path = path;
    }

    @Override
    public int compareTo(DocumentKey other) {
        // ROOT's comparator calls this method, so the tree keeps keys in path order.
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentKey && path.equals(((DocumentKey) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
