/*
 * Wraps a Java string as a script value, with string methods served from a fixed table shared by
 * every instance. for-in walks its character indices, and equality, hashing and printing all
 * follow the wrapped text.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** A string of the script interpreter, with the string methods the runtime has. */
public final class JsString extends Element<String> {

    /**
     * The map cannot be modified after the static block. Its hasOwnProperty entry is the same
     * instance that JsArray uses.
     */
    public static final Map<String, Function> METHODS;

    static {
        Map<String, Function> methods = new HashMap<>();
        methods.put("charAt", new StringCharAtFunction());
        methods.put("hasOwnProperty", HasOwnPropertyFunction.INSTANCE);
        methods.put("split", new SplitFunction());
        methods.put("toLowerCase", new LowerCaseFunction());
        methods.put("toUpperCase", new ToUpperCaseFunction());
        METHODS = Collections.unmodifiableMap(methods);
    }

    public final String value;

    public JsString(String value) {
        // A null string is refused here, so value is never null and equals, hashCode and toString
        // can use it directly.
        ValueHelpers.checkNotNull(value, "null reference");
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    /** A for-in over a string visits its indices "0", "1", ... */
    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Element<?>> propertyIterator() {
        return new IndexIterator(this);
    }

    @Override
    public boolean hasMethod(String name) {
        return METHODS.containsKey(name);
    }

    @Override
    public Function getMethod(String name) {
        // An unknown name throws instead of returning null, so callers check hasMethod first.
        if (!hasMethod(name)) {
            throw new IllegalStateException("Native Method " + name + " is not defined for type JsString.");
        }
        return METHODS.get(name);
    }

    @Override
    public boolean equals(Object o) {
        // Two JsString objects holding the same text are equal whether or not they are the same
        // instance.
        return o == this || (o instanceof JsString && value.equals(((JsString) o).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
