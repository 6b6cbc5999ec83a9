/*
 * Returns the first iterator's elements until it is exhausted, then the second's, and rejects
 * removal.
 */
package unnamed;

import java.util.Iterator;

public final class ChainedIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    public ChainedIterator(Iterator it, Iterator it2) {
        this.first = it;
        this.second = it2;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.first.hasNext() || this.second.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // Casts the first iterator to NonNullIndexIterator and the second's values to Element, so
        // other types throw ClassCastException.
        return this.first.hasNext() ? ((NonNullIndexIterator) this.first).next() : (Element) this.second.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
