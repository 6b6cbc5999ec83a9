/*
 * Adapts an iterator over entries whose values are all Void into an iterator over the keys only.
 * The keys come in the entry iterator's order, and hasNext and next delegate one to one.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Iterates the keys of a persistent tree in order (Firestore's ImmutableSortedSet.WrappingIterator). */
public final class TreeIterator<T> implements Iterator<T> {
    public final Iterator<Map.Entry<T, Void>> entries;

    public TreeIterator(Iterator<Map.Entry<T, Void>> entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public T next() {
        return entries.next().getKey();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Can't remove from a persistent tree");
    }
}
