/*
 * Exposes BoundedSortedMap as a set of entries without copying: size, clear and lookups go
 * straight to the map, and the iterator walks arrayEntries by index before switching to the
 * overflow map's own iterator. Membership means the key maps to an equal value, so add and remove
 * act only on exact mappings.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The entry set of a {@link BoundedSortedMap}: the array entries in order, then the overflow
 * entries. Removing through it or its iterator removes from the map.
 */
public final class EntrySetView extends AbstractSet<Map.Entry> {
    public final BoundedSortedMap map;

    public EntrySetView(BoundedSortedMap map) {
        this.map = map;
    }

    @Override
    public final Iterator<Map.Entry> iterator() {
        return new Iterator<Map.Entry>() {
            // Index of the entry last returned; it keeps counting past arrayEntries.size() once
            // iteration has moved into the overflow entries, which is how remove tells the two
            // regions apart.
            private int pos = -1;
            private boolean nextCalledBeforeRemove;
            private Iterator<Map.Entry> lazyOverflowIterator;

            @Override
            public boolean hasNext() {
                return pos + 1 < map.arrayEntries.size()
                        || (!map.overflowMap.isEmpty() && overflowIterator().hasNext());
            }

            @Override
            public Map.Entry next() {
                nextCalledBeforeRemove = true;
                if (++pos < map.arrayEntries.size()) {
                    return (Map.Entry) map.arrayEntries.get(pos);
                }
                if (map.overflowMap.isEmpty()) {
                    throw new NoSuchElementException();
                }
                return overflowIterator().next();
            }

            @Override
            public void remove() {
                if (!nextCalledBeforeRemove) {
                    throw new IllegalStateException("remove() was called before next()");
                }
                nextCalledBeforeRemove = false;
                map.checkMutable();
                if (pos < map.arrayEntries.size()) {
                    // pos is decremented because later array entries shift down by one: with [A,
                    // B, C] and B just returned at pos 1, removing leaves pos 0 and the next call
                    // returns C at index 1.
                    map.removeArrayEntry(pos--);
                } else {
                    overflowIterator().remove();
                }
            }

            private Iterator<Map.Entry> overflowIterator() {
                if (lazyOverflowIterator == null) {
                    lazyOverflowIterator = map.overflowMap.entrySet().iterator();
                }
                return lazyOverflowIterator;
            }
        };
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        Object existing = this.map.get(entry.getKey());
        Object value = entry.getValue();
        // Identical references, including two nulls, count as equal, so a missing key and an entry
        // holding null also compare as present.
        return existing == value || (existing != null && existing.equals(value));
    }

    @Override
    public final boolean add(Map.Entry entry) {
        if (contains(entry)) {
            return false;
        }
        this.map.put((Comparable) entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public final boolean remove(Object o) {
        if (contains(o)) {
            this.map.remove(((Map.Entry) o).getKey());
            return true;
        }
        return false;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }
}
