/*
 * Map that keeps up to arraySize entries in a list sorted by key and puts the rest into a TreeMap
 * overflow. put and removeArrayEntry keep every overflow key above every list key. Inserting into
 * a full list pushes its last entry into the overflow, and removing from the list pulls the
 * smallest overflow entry back to its end. Lookups binary-search the list first and then fall back
 * to the overflow. makeImmutable sets a flag that checkMutable tests, so the mutators throw
 * UnsupportedOperationException afterwards.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class BoundedSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {

    public static final int OFFSET;

    static {
        OFFSET = 0;
    }

    /**
     * Capacity of the sorted list: a key whose insertion point is at or past this index goes
     * straight to the overflow, and with 0 every entry overflows.
     */
    public final int arraySize;
    
    /**
     * Starts as an immutable empty list and is replaced by an ArrayList on the first insertion;
     * its entries stay in ascending key order.
     */
    public List<SortedMapEntry> arrayEntries;
    /**
     * Stays the shared empty map until sortedOverflow swaps in a TreeMap; overflowDescending is
     * then that TreeMap's descending view and tracks the same entries.
     */
    public Map<K, V> overflowMap;
    public Map<K, V> overflowDescending;
    public boolean immutable;
    public volatile EntrySetView entrySetView;

    public BoundedSortedMap(int maxArraySize) {
        this.arraySize = maxArraySize;
        this.arrayEntries = Collections.emptyList();
        this.overflowMap = Collections.emptyMap();
        this.overflowDescending = Collections.emptyMap();
    }

    /**
     * Once the flag is set, checkMutable throws, so put, clear, remove, removeArrayEntry and
     * sortedOverflow refuse to run; a second call does nothing.
     */
    public void makeImmutable() {
        if (!this.immutable) {
            this.overflowMap =
                    (this.overflowMap.isEmpty())
                            ? Collections.<K, V>emptyMap()
                            : Collections.unmodifiableMap(this.overflowMap);
            this.overflowDescending =
                    (this.overflowDescending.isEmpty())
                            ? Collections.<K, V>emptyMap()
                            : Collections.unmodifiableMap(this.overflowDescending);
            this.immutable = true;
        }
    }

    public final int arrayCount() {
        return this.arrayEntries.size();
    }

    @Override
    public final V put(K key, V value) {
        this.checkMutable();

        int index = this.binarySearch(key);
        // The key is already in the list, so its value is replaced in place and the previous value
        // is returned; size and order do not change.
        if (index >= 0) {
            SortedMapEntry entry = this.arrayEntries.get(index);
            entry.map.checkMutable();
            Object oldValue = entry.value;
            entry.value = value;
            return (V) oldValue;
        }

        this.checkMutable();
        // The initial empty list cannot take add, so an ArrayList sized to the capacity replaces
        // it before the first insertion.
        if (this.arrayEntries.isEmpty() && !(this.arrayEntries instanceof ArrayList)) {
            this.arrayEntries = new ArrayList<SortedMapEntry>(arraySize);
        }

        // Decodes binarySearch's -(point + 1). With arraySize 2 and list keys [10, 20], putting 30
        // gives -3 and point 2, which is not below the capacity. So 30 goes to the overflow and
        // TreeMap.put's previous value is returned.
        int insertionPoint = -(index + 1);
        if (insertionPoint >= this.arraySize) {
            return sortedOverflow().put(key, value);
        }

        // A full list moves its largest entry to the overflow to make room: with keys [10, 20],
        // putting 15 gives point 1, moves 20 out and leaves [10, 15].
        if (this.arrayEntries.size() == this.arraySize) {
            SortedMapEntry lastEntry = this.arrayEntries.remove(arraySize - 1);
            ((SortedMap) sortedOverflow()).put(lastEntry.key, lastEntry.value);
        }

        this.arrayEntries.add(insertionPoint, new SortedMapEntry(this, key, value));
        // Overflow keys all sort above the list's keys, so an insertion point inside the list
        // means the key is new and there is no previous value.
        return null;
    }

    @Override
    public final void clear() {
        this.checkMutable();
        if (!this.arrayEntries.isEmpty()) {
            this.arrayEntries.clear();
        }
        // overflowDescending is a view of this same TreeMap, so it empties too.
        if (!this.overflowMap.isEmpty()) {
            this.overflowMap.clear();
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        K k = (K) key;
        return this.binarySearch(k) >= 0 || this.overflowMap.containsKey(k);
    }

    public final Map.Entry<K, V> entryAt(int index) {
        return this.arrayEntries.get(index);
    }

    /**
     * Returns the list index of target, or -(insertionPoint + 1) when it is absent. The last key
     * is checked first so that ascending appends return at once: with keys [10, 20, 30], 40 yields
     * -4 after one comparison. Otherwise an ordinary search runs; for 25 it ends with low 2 and
     * returns -3.
     */
    public final int binarySearch(K target) {
        int high = this.arrayEntries.size() - 1;
        int low = 0;
        if (high >= 0) {
            int cmp = target.compareTo((K) this.arrayEntries.get(high).key);
            if (cmp > 0) {
                return -(high + 2);
            } else if (cmp == 0) {
                return high;
            }
        }

        while (low <= high) {
            int mid = (low + high) / 2;
            int cmp = target.compareTo((K) this.arrayEntries.get(mid).key);
            if (cmp < 0) {
                high = mid - 1;
            } else if (cmp > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySetView(this);
        }
        return (Set<Map.Entry<K, V>>) (Set) this.entrySetView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoundedSortedMap)) {
            return super.equals(obj);
        }

        BoundedSortedMap<K, V> other = (BoundedSortedMap<K, V>) obj;
        int size = this.size();
        if (size != other.size()) {
            return false;
        }

        // Equal list counts let the two key-sorted lists be compared position by position, and the
        // overflows are compared only when some entries live there.
        int arrayCount = this.arrayCount();
        if (arrayCount == other.arrayCount()) {
            for (int i = 0; i < arrayCount; i++) {
                if (!this.entryAt(i).equals(other.entryAt(i))) {
                    return false;
                }
            }
            if (arrayCount != size) {
                return this.overflowMap.equals(other.overflowMap);
            }
            return true;
        } else {
            // When the lists split at different points, the whole entry sets are compared.
            return this.entrySet().equals(other.entrySet());
        }
    }

    /**
     * Refilling from the overflow's smallest entry keeps the list full and still sorted, because
     * every overflow key is above the list's keys.
     */
    public final V removeArrayEntry(int index) {
        this.checkMutable();
        V removedValue = (V) this.arrayEntries.remove(index).value;
        if (!this.overflowMap.isEmpty()) {
            Iterator<Map.Entry<K, V>> iterator = this.sortedOverflow().entrySet().iterator();
            Map.Entry<K, V> next = iterator.next();
            this.arrayEntries.add(new SortedMapEntry(this, next.getKey(), next.getValue()));
            iterator.remove();
        }
        return removedValue;
    }

    /**
     * Creates the TreeMap the first time it is needed and sets overflowDescending at the same
     * moment; checkMutable makes even this read path throw once the map is immutable.
     */
    public final SortedMap<K, V> sortedOverflow() {
        this.checkMutable();
        if (this.overflowMap.isEmpty() && !(this.overflowMap instanceof TreeMap)) {
            TreeMap<K, V> treeMap = new TreeMap<K, V>();
            this.overflowDescending = treeMap.descendingMap();
            this.overflowMap = treeMap;
        }
        return (SortedMap<K, V>) this.overflowMap;
    }

    @Override
    public final V get(Object key) {
        K k = (K) key;
        int index = this.binarySearch(k);
        return (index >= 0) ? (V) this.arrayEntries.get(index).value : this.overflowMap.get(k);
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final int hashCode() {
        // Adds the overflow's hash, which for a Map is the sum of its entries' hashes, so every
        // entry counts wherever it is stored.
        int h = 0;
        int count = this.arrayCount();
        for (int i = 0; i < count; i++) {
            h += this.arrayEntries.get(i).hashCode();
        }
        if (this.overflowMap.size() > 0) {
            h += this.overflowMap.hashCode();
        }
        return h;
    }

    @Override
    public final V remove(Object key) {
        this.checkMutable();
        K k = (K) key;
        int index = this.binarySearch(k);
        // A hit in the list goes through removeArrayEntry so that the list is refilled; an empty
        // overflow short-circuits to null.
        return (index >= 0)
                ? this.removeArrayEntry(index)
                : this.overflowMap.isEmpty() ? null : this.overflowMap.remove(k);
    }

    @Override
    public final int size() {
        return this.arrayEntries.size() + this.overflowMap.size();
    }
}
