/*
 * Wraps a DateValue and takes its ordering, equality and hash from it, so versions sort in
 * timestamp order.
 */
package unnamed;

/** Firestore's SnapshotVersion: the time of a snapshot as the backend reports it. */
public final class SnapshotVersion implements Comparable<SnapshotVersion> {
    /** The version of a document that doesn't exist, earlier than every real version. */
    public static final SnapshotVersion NONE = new SnapshotVersion(new DateValue(0, 0));

    public final DateValue timestamp;

    public SnapshotVersion(DateValue timestamp) {
        this.timestamp = timestamp;
    }

    public DateValue getTimestamp() {
        return timestamp;
    }

    @Override
    public int compareTo(SnapshotVersion other) {
        return timestamp.compareTo(other.timestamp);
    }

    @Override
    public boolean equals(Object o) {
        // Equality goes through compareTo, so two versions with equal timestamps are equal. Null
        // or any other type gives false.
        return o instanceof SnapshotVersion && compareTo((SnapshotVersion) o) == 0;
    }

    @Override
    public int hashCode() {
        return timestamp.hashCode();
    }

    @Override
    public String toString() {
        // Prints the seconds and nanoseconds from the timestamp's getters, not the DateValue's own
        // toString.
        return "SnapshotVersion(seconds=" + timestamp.getSeconds() + ", nanos=" + timestamp.getNanoseconds() + ")";
    }
}
