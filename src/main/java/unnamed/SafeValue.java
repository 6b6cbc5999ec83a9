/*
 * Wraps a value with an index and a read-only view of an integer list; equality and hashing use
 * only the value.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SafeValue {
    public static final String EMPTY = new String("");

    public final Object value;
    public final int index;
    public final List<Integer> items;

    public SafeValue(Integer index, Object value, List<Integer> items) {
        this.index = index;
        this.value = value;
        this.items = Collections.unmodifiableList(items);
    }

    @Override
    public final boolean equals(Object obj) {
        // Index and items are ignored here, so SafeValue(1, "a", x) equals SafeValue(2, "a", y).
        return obj instanceof SafeValue && ((SafeValue) obj).value.equals(value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        // A null value yields EMPTY after a warning instead of throwing.
        if (value == null) {
            DebugLog.warn("Fail to convert a null object to string");
            return EMPTY;
        }
        return value.toString();
    }
}
