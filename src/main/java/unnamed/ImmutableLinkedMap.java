/*
 * Insertion-ordered LinkedHashMap that refuses null keys and values and can be frozen. clear, put,
 * putAll and remove call checkMutable, which throws UnsupportedOperationException once mutable is
 * false. EMPTY is the frozen instance shared by emptyMap, and mutableCopy gives callers a fresh
 * writable map. equals and hashCode treat byte array values by content.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableLinkedMap<K, V> extends LinkedHashMap<K, V> {
    /**
     * Within this class, only the static block clears this, and only for EMPTY.
     */
    public boolean mutable = true;
    public static final ImmutableLinkedMap EMPTY;
    static {
        ImmutableLinkedMap map = new ImmutableLinkedMap();
        EMPTY = map;
        map.mutable = false;
    }

    public ImmutableLinkedMap() {
    }

    public ImmutableLinkedMap(Map<K, V> map) {
        super(map);
    }

    /** Returns the shared immutable empty map. */
    public static <K, V> ImmutableLinkedMap<K, V> emptyMap() {
        return EMPTY;
    }

    /**
     * Returns a mutable map that can be used internally. The returned map is definitely a new copy and
     * can be safely mutated.
     */
    public final ImmutableLinkedMap<K, V> mutableCopy() {
        // An empty source, EMPTY included, yields a new map whose mutable flag is still true.
        return isEmpty() ? new ImmutableLinkedMap<K, V>() : new ImmutableLinkedMap<K, V>(this);
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // An empty map hands out the shared immutable empty set instead of a live view.
        return isEmpty() ? Collections.<Map.Entry<K, V>>emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Map) {
            Map other = (Map) o;
            if (this != other) {
                // Sizes are compared first, so checking that each of this map's keys is in the
                // other is enough to prove the key sets match.
                if (size() != other.size()) {
                    return false;
                }

                for (Map.Entry<K, V> entry : entrySet()) {
                    if (!other.containsKey(entry.getKey())) {
                        return false;
                    }

                    // Byte arrays are compared by content.
                    Object value1 = entry.getValue();
                    Object value2 = other.get(entry.getKey());
                    if (value1 instanceof byte[] && value2 instanceof byte[]) {
                        if (!Arrays.equals((byte[]) value1, (byte[]) value2)) {
                            return false;
                        }
                    } else if (!value1.equals(value2)) {
                        return false;
                    }
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Byte arrays start from their length and fold in each byte with multiplier 31: {1, 2} gives
     * 2, then 63, then 1955.
     */
    public static int hashCodeOf(Object o) {
        if (o instanceof byte[]) {
            // Content hash of the array; never 0.
            byte[] bytes = (byte[]) o;
            int length = bytes.length;
            int hash = length;
            for (int i = 0; i < length; i++) {
                hash = hash * 31 + bytes[i];
            }
            return hash == 0 ? 1 : hash;
        }
        // Enum values have no supported hash here and throw.
        if (o instanceof com.google.protobuf.Internal.EnumLite) {
            throw new UnsupportedOperationException();
        }
        return o.hashCode();
    }

    @Override
    public final int hashCode() {
        // Each entry adds its key hash XOR its value hash; the sum does not depend on iteration
        // order.
        int result = 0;

        for (Map.Entry<K, V> entry : entrySet()) {
            result += hashCodeOf(entry.getKey()) ^ hashCodeOf(entry.getValue());
        }

        return result;
    }

    @Override
    public final V put(K key, V value) {
        checkMutable();
        // Mutability is checked before nulls, so a frozen map throws UnsupportedOperationException
        // even for null arguments.
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> m) {
        checkMutable();

        // Every key and value is checked before super.putAll writes anything, so a null anywhere
        // leaves the map unchanged.
        for (K key : m.keySet()) {
            Objects.requireNonNull(key);
            Objects.requireNonNull(m.get(key));
        }

        super.putAll(m);
    }

    @Override
    public final V remove(Object key) {
        checkMutable();
        return super.remove(key);
    }

}
