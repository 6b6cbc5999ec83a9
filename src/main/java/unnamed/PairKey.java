/*
 * Pairs two values of one type into a key that is refilled with set and compared by value. One
 * instance can therefore look up entries that are stored under other PairKey objects.
 */
package unnamed;

/**
 * A mutable pair used as a reusable lookup key (Lottie's MutablePair): set both values, then look
 * it up; two keys with equal values are equal.
 */
public class PairKey<T> {
    public T first;
    public T second;

    public void set(T first, T second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PairKey)) {
            return false;
        }
        PairKey<?> p = (PairKey<?>) o;
        // Any PairKey is accepted regardless of its type argument, and null matches only null in
        // the same slot.
        return objectsEqual(p.first, first) && objectsEqual(p.second, second);
    }

    private static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    @Override
    public int hashCode() {
        // XOR gives (a, b) and (b, a) the same hash, and values hashing to 5 and 3 give 6. A key
        // stored in a hash map must not be set again, because its hash would change.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
