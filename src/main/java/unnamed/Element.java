/*
 * Script values keep their properties in a plain hash map, so a for-in over propertyIterator
 * follows the map's order rather than the order properties were set. Types with native methods
 * override hasMethod and getMethod as a pair; the defaults report no methods and fail on any
 * lookup.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Base of the values of the script interpreter (Tag Manager's "pixie" runtime, not served): a
 * typed value with named properties and, per type, a table of native methods.
 */
public abstract class Element<T> {

    /** Properties set on the value by scripts. */
    public final Map<String, Element<?>> properties = new HashMap<>();

    /** The Java value this element holds. */
    public abstract T getValue();

    /** The names a for-in loop visits; by default the property names as script strings. */
    public Iterator<Element<?>> propertyIterator() {
        return defaultIterator();
    }

    /** The property names as script strings. */
    @SuppressWarnings("unchecked")
    public final Iterator<Element<?>> defaultIterator() {
        return new JsKeyStringIterator(properties.keySet().iterator());
    }

    public final boolean hasProperty(String name) {
        // Checks key presence only: a name stored with a null value counts as present, yet
        // getProperty still answers undefined for it.
        return properties.containsKey(name);
    }

    /** The property's value, or undefined when it isn't set. */
    public Element<?> getProperty(String name) {
        Element<?> value = properties.get(name);
        return value == null ? JsUndefined.UNDEFINED : value;
    }

    public void setProperty(String name, Element<?> value) {
        // Overwrites any earlier value; nothing here checks the name against the native methods,
        // which are looked up separately.
        properties.put(name, value);
    }

    /** Whether the type has a native method of that name. */
    public boolean hasMethod(String name) {
        return false;
    }

    /** The native method of that name; callers ask hasMethod first. */
    public Function getMethod(String name) {
        throw new IllegalStateException("Native Method " + name + " is not defined for this type.");
    }
}
