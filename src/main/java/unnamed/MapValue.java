/*
 * Wraps a string-keyed map as an interpreter value whose only native method is hasOwnProperty.
 * Equality and hashing follow the map's contents.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A map (plain object) of the script interpreter. */
public final class MapValue extends Element<Map<String, Element<?>>> {

    public final Map<String, Element<?>> value;

    public MapValue(Map<String, Element<?>> value) {
        // A null map goes to the check with the message "null reference" and is not stored.
        ValueHelpers.checkNotNull(value, "null reference");
        this.value = value;
    }

    public MapValue() {
        // The no-argument form starts with an empty, mutable HashMap.
        this(new HashMap<>());
    }

    @Override
    public Map<String, Element<?>> getValue() {
        return value;
    }

    @Override
    public boolean hasMethod(String name) {
        return "hasOwnProperty".equals(name);
    }

    @Override
    public Function getMethod(String name) {
        if (!hasMethod(name)) {
            // Any other name throws, so callers should ask hasMethod first.
            throw new IllegalStateException("Native Method " + name + " is not defined for type MapWrapper.");
        }
        return HasOwnPropertyFunction.INSTANCE;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof MapValue && value.equals(((MapValue) o).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        // Every map prints the same text whatever its contents, as a plain script object does.
        return "[object Object]";
    }
}
