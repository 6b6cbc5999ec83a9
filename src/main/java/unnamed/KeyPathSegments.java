/*
 * An immutable list of path segments with value equality and ordering: equals and hashCode come
 * from the list, and compareTo walks both lists segment by segment.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Firestore's ResourcePath: the segments of a document or collection path, ordered segment by segment. */
public final class KeyPathSegments implements Comparable<KeyPathSegments> {
    public final List<String> segments;

    public KeyPathSegments(List<String> segments) {
        // The list is copied before it is wrapped, so the caller's later changes to its own list
        // never alter the path.
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    public static KeyPathSegments fromList(List<String> segments) {
        return new KeyPathSegments(segments);
    }

    public int length() {
        return segments.size();
    }

    /** Segment by segment; a path that is a prefix of another sorts first. */
    @Override
    public int compareTo(KeyPathSegments other) {
        // Segments compare with String.compareTo, by UTF-16 code unit. Example: comparing a/b with
        // a/b/c finds a and b equal, then breaks the tie on the sizes 2 and 3 through
        // ByteUtils.compareInts.
        int size = Math.min(segments.size(), other.segments.size());
        for (int i = 0; i < size; i++) {
            int cmp = segments.get(i).compareTo(other.segments.get(i));
            if (cmp != 0) {
                return cmp;
            }
        }
        return ByteUtils.compareInts(segments.size(), other.segments.size());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KeyPathSegments && segments.equals(((KeyPathSegments) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        // For example, the segments rooms and r1 print as rooms/r1.
        return String.join("/", segments);
    }
}
