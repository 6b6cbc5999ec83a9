package unnamed;

import java.util.Date;

/**
 * Stands in for com.google.firebase.Timestamp (Firestore's timestamp): seconds and nanoseconds
 * since the epoch, as the in-process Firestore replacement stores them.
 */
public final class DateValue implements Comparable<DateValue> {
    public final long seconds;
    public final int nanoseconds;

    public DateValue(long seconds, int nanoseconds) {
        // No range check, unlike Firestore's Timestamp, which throws IllegalArgumentException for
        // nanoseconds outside 0 to 999,999,999 or seconds outside years 1 to 9999.
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public DateValue(Date date) {
        long millis = date.getTime();
        long secs = Math.floorDiv(millis, 1000L);
        this.seconds = secs;
        this.nanoseconds = (int) (millis - secs * 1000L) * 1000000;
    }

    public static DateValue now() {
        return new DateValue(new Date());
    }

    public long getSeconds() {
        return seconds;
    }

    public int getNanoseconds() {
        return nanoseconds;
    }

    public Date toDate() {
        return new Date(seconds * 1000L + nanoseconds / 1000000);
    }

    @Override
    public int compareTo(DateValue other) {
        int c = Long.compare(seconds, other.seconds);
        return c != 0 ? c : Integer.compare(nanoseconds, other.nanoseconds);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DateValue && compareTo((DateValue) o) == 0;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) * 31 + nanoseconds;
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + seconds + ", nanoseconds=" + nanoseconds + ")";
    }
}
