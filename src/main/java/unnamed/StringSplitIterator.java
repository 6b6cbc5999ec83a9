/*
 * Lazily splits a character sequence into string pieces and leaves it to subclasses to find where
 * each separator starts and ends. hasNext computes the next piece once and caches it in
 * nextElement. next hands that piece out and resets the state, so the following hasNext computes
 * again. When a separator ends exactly where the piece began, no piece is emitted and the scan
 * moves ahead one character.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public abstract class StringSplitIterator implements Iterator {
    public Object nextElement;
    // 1 = element ready, 2 = not computed yet, 3 = done, 4 = computing
    public int state = 2;
    public int position = 0;
    public int limit;
    public final CharSequence input;

    public StringSplitIterator(Splitter splitter, CharSequence input) {
        Objects.requireNonNull(splitter);
        // limit counts the pieces that may still be cut, and when it reaches 1 the last piece
        // takes the rest of the input. Starting at MAX_VALUE means there is no practical limit.
        limit = Integer.MAX_VALUE;
        this.input = input;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        // State 4 means a computation is already running, so a reentrant call is rejected.
        if (state == 4) {
            throw new IllegalStateException();
        }
        int stateIndex = state - 1;
        String value = null;
        if (state == 0) {
            throw null;
        }
        boolean result = true;
        // stateIndex 0 (element ready) returns true at once, and stateIndex 2 (done) returns
        // false.
        if (stateIndex != 0) {
            if (stateIndex != 2) {
                this.state = 4;
                int start = this.position;
                while (true) {
                    int current = this.position;
                    // position -1 marks that the final piece was already emitted.
                    if (current == -1) {
                        this.state = 3;
                        break;
                    }
                    int end = separatorStart(current);
                    int next;
                    // With no further separator, the piece runs to the end of the input and
                    // becomes the last one.
                    if (end == -1) {
                        end = input.length();
                        this.position = -1;
                        next = -1;
                    } else {
                        next = separatorEnd(end);
                        this.position = next;
                    }
                    if (next == start) {
                        next++;
                        this.position = next;
                        if (next > input.length()) {
                            this.position = -1;
                        }
                        continue;
                    }
                    if (start < end) {
                        input.charAt(start);
                    }
                    if (start < end) {
                        input.charAt(end - 1);
                    }
                    int limit = this.limit;
                    // At limit 1 the piece widens to the end of the input. For example, with limit
                    // 2 and commas as separators, "a,b,c" yields "a", then "b,c".
                    if (limit == 1) {
                        end = input.length();
                        this.position = -1;
                        if (end > start) {
                            input.charAt(end - 1);
                        }
                    } else {
                        this.limit = limit - 1;
                    }
                    value = input.subSequence(start, end).toString();
                    break;
                }
                nextElement = value;
                if (this.state != 3) {
                    this.state = 1;
                    return result;
                }
            }
            result = false;
        }
        return result;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = 2;
        Object element = this.nextElement;
        this.nextElement = null;
        return element;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public abstract int separatorEnd(int separatorPosition);

    public abstract int separatorStart(int start);
}
