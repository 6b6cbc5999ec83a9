/*
 * Iterates over the character positions of a JsString's value and yields each index as a new
 * JsString of its decimal text; for the value "abc" it yields "0", "1" and "2".
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexIterator implements Iterator {
    public final JsString source;
    public int index;

    public IndexIterator(JsString str) {
        this.source = str;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.source.value.length();
    }

    @Override
    public final Object next() {
        // Repeats the hasNext test so that a call after the last index throws
        // NoSuchElementException.
        if (this.index < this.source.value.length()) {
            JsString str = new JsString(String.valueOf(this.index));
            this.index++;
            return str;
        }
        throw new NoSuchElementException();
    }
}
