/*
 * Stores script values in an ArrayList where null marks a hole. Reads turn holes and out-of-range
 * indices into UNDEFINED, writes past the end pad with holes, and iterator and keys walk only
 * present slots through indexIterator. invoke supports only toString and push.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * An array of the measurement script runtime (also a block of statements). Holes are null slots,
 * which the index iteration skips.
 */
public final class ValueList implements EvalResult, Iterable<EvalResult> {

    public final List<EvalResult> values;

    public ValueList() {
        this.values = new ArrayList<>();
    }

    public ValueList(List<EvalResult> values) {
        // The given list is copied into a new ArrayList, so adding or removing on either list does
        // not affect the other.
        this.values = new ArrayList<>(values);
    }

    public int size() {
        return values.size();
    }

    /** The slot's value, undefined for a hole or an index outside the list. */
    public EvalResult get(int index) {
        if (index < 0 || index >= values.size()) {
            return EvalResult.UNDEFINED;
        }
        EvalResult value = values.get(index);
        return value == null ? EvalResult.UNDEFINED : value;
    }

    /** Sets a slot, growing the list with holes when index lies past its end. */
    public void set(int index, EvalResult value) {
        if (index < 0) {
            // Negative indices throw; example: set(3, v) on a one-slot list adds holes at 1 and 2,
            // giving size 4.
            throw new IllegalArgumentException("Out of bounds index: " + index);
        }
        while (values.size() <= index) {
            values.add(null);
        }
        values.set(index, value);
    }

    /** The indices of the present slots, in order. */
    public Iterator<Integer> indexIterator() {
        return new Iterator<Integer>() {
            // next always points at the next present slot, or at size when none is left, so
            // hasNext is a single comparison.
            int next = advance(0);

            int advance(int from) {
                while (from < values.size() && values.get(from) == null) {
                    from++;
                }
                return from;
            }

            @Override
            public boolean hasNext() {
                return next < values.size();
            }

            @Override
            public Integer next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int current = next;
                next = advance(current + 1);
                return current;
            }
        };
    }

    @Override
    public Iterator<EvalResult> iterator() {
        final Iterator<Integer> indices = indexIterator();
        return new Iterator<EvalResult>() {
            @Override
            public boolean hasNext() {
                return indices.hasNext();
            }

            @Override
            public EvalResult next() {
                return values.get(indices.next());
            }
        };
    }

    @Override
    public EvalResult copy() {
        ValueList copy = new ValueList();
        for (EvalResult value : values) {
            // Holes stay holes; ValueStore elements are shared by reference while every other
            // value is copied through its own copy().
            copy.values.add(value == null ? null : (value instanceof ValueStore ? value : value.copy()));
        }
        return copy;
    }

    @Override
    public Double toNumber() {
        // Example: [5] converts through its one element to 5, [] to 0.0 and any longer list to
        // NaN; a single hole gives UNDEFINED's number.
        if (values.size() == 1) {
            return get(0).toNumber();
        }
        return values.isEmpty() ? 0.0 : Double.NaN;
    }

    @Override
    public Boolean toBoolean() {
        return true;
    }

    @Override
    public String toStringValue() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            EvalResult value = values.get(i);
            // Holes and undefined values add nothing between the commas, so three slots with a
            // hole in the middle give two commas with nothing between them.
            if (value != null && !(value instanceof UndefinedValue)) {
                sb.append(value.toStringValue());
            }
        }
        return sb.toString();
    }

    @Override
    public Iterator<EvalResult> keys() {
        final Iterator<Integer> indices = indexIterator();
        return new Iterator<EvalResult>() {
            @Override
            public boolean hasNext() {
                return indices.hasNext();
            }

            @Override
            public EvalResult next() {
                // Keys are the indices of present slots as PageId text, e.g. "0" and "2" for a
                // list with a hole at 1.
                return new PageId(Integer.toString(indices.next()));
            }
        };
    }

    @Override
    public EvalResult invoke(String name, Environment environment, List<EvalResult> arguments) {
        switch (name) {
            case "toString":
                return new PageId(toStringValue());
            case "push": {
                for (EvalResult arg : arguments) {
                    // Each argument is evaluated in environment and appended after the last slot,
                    // holes included; the new length is returned.
                    values.add(environment.evaluate(arg));
                }
                return new NumberValue((double) values.size());
            }
            default:
                throw new IllegalArgumentException(String.format("%s is not a function", name));
        }
    }

    @Override
    public boolean equals(Object o) {
        // Compares slot by slot through List.equals, so holes at the same positions match, and
        // hashCode agrees with it.
        return o == this || (o instanceof ValueList && values.equals(((ValueList) o).values));
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
