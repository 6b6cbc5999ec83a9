/*
 * A mutable Map.Entry held by a BoundedSortedMap. Entries order by key and count as equal to any
 * Map.Entry with an equal key and value. The owning map is asked before a value changes.
 */
package unnamed;

import java.util.Map;

/** An entry of the sorted array part of a {@link BoundedSortedMap}; its value can be replaced. */
public final class SortedMapEntry implements Map.Entry, Comparable<SortedMapEntry> {
    public final BoundedSortedMap map;
    public final Comparable key;
    public Object value;

    public SortedMapEntry(BoundedSortedMap map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        // checkMutable runs first, so if it throws, the old value stays in place.
        this.map.checkMutable();
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    public final int compareTo(SortedMapEntry other) {
        // Orders by key alone, so entries with equal keys compare as 0 whatever their values. A
        // null key throws NullPointerException here.
        return this.key.compareTo(other.key);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) o;
        return equal(this.key, other.getKey()) && equal(this.value, other.getValue());
    }

    @Override
    public final int hashCode() {
        // The key hash XOR the value hash, with null counted as 0. This is the Map.Entry rule, so
        // the hash agrees with equals across other entry types.
        return (this.key == null ? 0 : this.key.hashCode()) ^ (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
