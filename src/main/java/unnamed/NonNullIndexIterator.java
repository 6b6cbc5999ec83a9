/*
 * Iterates over the positions of a JsArray's non-null values, returning each index as a JsNumber
 * and skipping null slots. hasNext scans forward from cursor without moving it; next repeats the
 * scan and moves cursor just past the index it returns.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class NonNullIndexIterator implements Iterator<Element<?>> {

    public final JsArray source;
    /**
     * First index that next has not yet examined; it only grows.
     */
    public int cursor;

    public NonNullIndexIterator(JsArray source) {
        this.source = source;
        this.cursor = 0;
    }

    public final boolean hasNext() {
        for (int index = this.cursor; index < this.source.values.size(); index++) {
            if (this.source.values.get(index) != null) {
                return true;
            }
        }
        return false;
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }

    // Returns the index of the next non-null element as a number value.
    public final Element<?> next() {
        if (this.cursor >= this.source.values.size()) {
            throw new NoSuchElementException();
        }
        // For values [a, null, b], calls return 0 then 2, leaving cursor at 3.
        for (int index = this.cursor; index < this.source.values.size(); index++) {
            if (this.source.values.get(index) != null) {
                this.cursor = index;
                this.cursor = index + 1;
                return new JsNumber(Double.valueOf(index));
            }
        }
        throw new NoSuchElementException();
    }
}
