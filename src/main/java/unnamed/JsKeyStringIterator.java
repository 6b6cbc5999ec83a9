/*
 * Wraps a key iterator so each key comes back as a JsString, while hasNext and remove go straight
 * to the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;

public final class JsKeyStringIterator implements Iterator {
    public final Iterator delegate;

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        // A non-String element from the wrapped iterator throws ClassCastException here.
        return new JsString((String) this.delegate.next());
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }

    public JsKeyStringIterator(Iterator it) {
        this.delegate = it;
    }
}
