/*
 * A sorted set kept as a TreeMap whose values are all null. add and remove ask the Root for a new
 * one, which copies the whole map, changes the copy and leaves the old map untouched, so each
 * change costs a full copy. Queries, iteration, equality and hashing all read the wrapped map
 * directly.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Firestore's ImmutableSortedSet: a sorted set that is never changed in place. add and remove
 * return a new set and leave this one as it was.
 */
public final class PersistentTree<T> implements Iterable<T> {
    public final Root<T> root;

    /**
     * Elements that the comparator ranks equal collapse into one: [b, a, b] gives the set {a, b}
     * of size 2. The map is built here and handed to no one else.
     */
    public PersistentTree(List<T> elements, Comparator<T> comparator) {
        TreeMap<T, Void> map = new TreeMap<>(comparator);
        for (T element : elements) {
            map.put(element, null);
        }
        this.root = new Root<>(map);
    }

    public PersistentTree(Root<T> root) {
        this.root = root;
    }

    public PersistentTree<T> add(T entry) {
        return new PersistentTree<>(root.insert(entry, null));
    }

    public PersistentTree<T> remove(T entry) {
        Root<T> newRoot = root.remove(entry);
        // When nothing was removed, the same instance comes back, so callers can test for a change
        // with ==.
        return newRoot == root ? this : new PersistentTree<>(newRoot);
    }

    public boolean contains(T entry) {
        return root.map.containsKey(entry);
    }

    public int size() {
        return root.map.size();
    }

    public boolean isEmpty() {
        return root.map.isEmpty();
    }

    @Override
    public Iterator<T> iterator() {
        return new TreeIterator<>(root.map.entrySet().iterator());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PersistentTree && root.map.equals(((PersistentTree<?>) o).root.map);
    }

    @Override
    public int hashCode() {
        return root.map.keySet().hashCode();
    }

    @Override
    public String toString() {
        return root.map.keySet().toString();
    }

    /** Firestore's ImmutableSortedMap: a sorted map whose insert and remove return a new map. */
    public static final class Root<K> {
        public final TreeMap<K, Void> map;

        /**
         * The map is kept as given, not copied, so it must not be changed afterwards.
         */
        public Root(TreeMap<K, Void> map) {
            this.map = map;
        }

        public Root<K> insert(K key, Void value) {
            // The copy is made from a TreeMap, so the SortedMap constructor runs and the copy
            // keeps this map's comparator.
            TreeMap<K, Void> copy = new TreeMap<>(map);
            copy.put(key, value);
            return new Root<>(copy);
        }

        public Root<K> remove(K key) {
            if (!map.containsKey(key)) {
                return this;
            }
            TreeMap<K, Void> copy = new TreeMap<>(map);
            copy.remove(key);
            return new Root<>(copy);
        }

        /** The entries from the first one at or after key, in order. */
        public Iterator<Map.Entry<K, Void>> iteratorFrom(K key) {
            return Collections.unmodifiableMap(map.tailMap(key, true)).entrySet().iterator();
        }
    }
}
