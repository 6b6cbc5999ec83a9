/*
 * Wraps a list of interpreter values as a script array, using its own copy of the elements, with
 * null slots as holes. Reads treat holes and out-of-range indices as undefined. Writes past the
 * end first grow the list with holes, and setSize pads or trims. Method lookup goes through the
 * fixed METHODS table, and for-in chains the present indices with the default properties.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An array of the script interpreter. It may hold holes (null slots), which the index iteration
 * and the searches skip.
 */
public final class JsArray extends Element<List<Element<?>>> {

    /**
     * The map cannot be modified after the static block and is shared by every array. Its
     * hasOwnProperty entry is the same instance that JsString uses.
     */
    public static final Map<String, Function> METHODS;

    static {
        Map<String, Function> methods = new HashMap<>();
        methods.put("hasOwnProperty", HasOwnPropertyFunction.INSTANCE);
        methods.put("indexOf", new IndexOfFunction());
        methods.put("lastIndexOf", new LastIndexOf());
        methods.put("push", new PixieArrayPush());
        METHODS = Collections.unmodifiableMap(methods);
    }

    public final List<Element<?>> values;

    public JsArray(List<? extends Element<?>> values) {
        ValueHelpers.checkNotNull(values, "null reference");
        // The list is copied, so later changes to the caller's list do not reach this array, and
        // changes here do not reach the caller's list.
        this.values = new ArrayList<>(values);
    }

    @Override
    public List<Element<?>> getValue() {
        return values;
    }

    /** Whether index is inside the array and not a hole. */
    public boolean isPresent(int index) {
        return index >= 0 && index < values.size() && values.get(index) != null;
    }

    /** The slot's value, undefined for a hole or an index outside the array. */
    public Element<?> get(int index) {
        // Index 5 of a three-element array and a hole both read as UNDEFINED, never as null.
        return isPresent(index) ? values.get(index) : JsUndefined.UNDEFINED;
    }

    /** Grows the array with holes, or cuts it, to size. */
    public void setSize(int size) {
        ValueHelpers.checkArgument(size >= 0);
        // setSize(5) on a two-element array appends three holes, and setSize(1) then removes
        // elements from the end until one remains.
        while (values.size() < size) {
            values.add(null);
        }
        while (values.size() > size) {
            values.remove(values.size() - 1);
        }
    }

    /** Sets a slot, growing the array when index lies past its end. */
    public void set(int index, Element<?> value) {
        ValueHelpers.checkArgument(index >= 0);
        // set(4, v) on a two-element array first pads it to five slots, leaving indices 2 and 3 as
        // holes.
        if (index >= values.size()) {
            setSize(index + 1);
        }
        values.set(index, value);
    }

    /** A for-in over an array visits the indices of its present slots, then its properties. */
    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Element<?>> propertyIterator() {
        return new ChainedIterator(new NonNullIndexIterator(this), defaultIterator());
    }

    @Override
    public boolean hasMethod(String name) {
        return METHODS.containsKey(name);
    }

    @Override
    public Function getMethod(String name) {
        // An unknown name throws instead of returning null, so callers check hasMethod first.
        if (!hasMethod(name)) {
            throw new IllegalStateException("Native Method " + name + " is not defined for type ListWrapper.");
        }
        return METHODS.get(name);
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares the element lists, holes included, so separate arrays with equal
        // contents are equal and hash alike.
        return o == this || (o instanceof JsArray && values.equals(((JsArray) o).values));
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            Element<?> e = values.get(i);
            // Holes, undefined and null print as empty text between commas, so 1, a hole and 3
            // print as "1,,3".
            if (e != null && e != JsUndefined.UNDEFINED && e != JsUndefined.NULL) {
                sb.append(e);
            }
        }
        return sb.toString();
    }
}
