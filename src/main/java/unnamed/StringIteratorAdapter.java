/*
 * Wraps an iterator of strings so that each element is returned wrapped in a PageId; a non-string
 * element fails the cast in next.
 */
package unnamed;

import java.util.Iterator;

public final class StringIteratorAdapter implements Iterator {
    public final Iterator delegate;

    public StringIteratorAdapter(Iterator it) {
        this.delegate = it;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return new PageId((String) this.delegate.next());
    }
}
