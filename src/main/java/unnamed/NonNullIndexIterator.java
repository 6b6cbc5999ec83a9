package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Yields the indices of non-null slots in source.items, not the elements. For [a, null, c] it
 * returns 0, then 2.
 */
public final class NonNullIndexIterator implements Iterator<Value<?>> {

    public final ArrayValue source;
    public int cursor;

    public NonNullIndexIterator(ArrayValue source) {
        this.source = source;
        this.cursor = 0;
    }

    public final boolean hasNext() {
        // Scans without moving the cursor, so repeated calls rescan the same range.
        for (int index = this.cursor; index < this.source.items.size(); index++) {
            if (this.source.items.get(index) != null) {
                return true;
            }
        }
        return false;
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }

    // Returns the index of the next non-null element as a number value.
    public final Value<?> next() {
        // Checked before scanning so an exhausted cursor fails fast.
        if (this.cursor >= this.source.items.size()) {
            throw new NoSuchElementException();
        }
        for (int index = this.cursor; index < this.source.items.size(); index++) {
            if (this.source.items.get(index) != null) {
                this.cursor = index;
                this.cursor = index + 1;
                return new NumberValue(Double.valueOf(index));
            }
        }
        throw new NoSuchElementException();
    }
}
