/*
 * Holds script object properties in a hash map and answers the lookup, coercion and invocation
 * calls made on them. Missing keys read as UNDEFINED and storing null deletes a key. Equality and
 * hash code depend only on the property map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JsObject implements EvalResult, ValueStore {
    public final Map<String, EvalResult> properties = new HashMap();

    @Override
    public final boolean contains(String name) {
        return this.properties.containsKey(name);
    }

    /**
     * Shallow for stores: a ValueStore value, such as a nested JsObject, goes into the copy as the
     * same instance, so changes through either object show in both; every other value gets its own
     * copy.
     */
    @Override
    public final EvalResult copy() {
        JsObject copy = new JsObject();
        for (Map.Entry<String, EvalResult> entry : this.properties.entrySet()) {
            if (entry.getValue() instanceof ValueStore) {
                copy.properties.put(entry.getKey(), entry.getValue());
            } else {
                copy.properties.put(entry.getKey(), entry.getValue().copy());
            }
        }
        return copy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsObject)) {
            return false;
        }
        return this.properties.equals(((JsObject) obj).properties);
    }

    @Override
    public final Double toNumber() {
        return Double.valueOf(Double.NaN);
    }

    @Override
    public final Boolean toBoolean() {
        return true;
    }

    @Override
    public final String toStringValue() {
        return "[object Object]";
    }

    @Override
    public final int hashCode() {
        return this.properties.hashCode();
    }

    @Override
    public final Iterator<EvalResult> keys() {
        return new StringIteratorAdapter(this.properties.keySet().iterator());
    }

    @Override
    public final EvalResult get(String name) {
        if (this.properties.containsKey(name)) {
            return this.properties.get(name);
        }
        return EvalResult.UNDEFINED;
    }

    /**
     * A null value removes the key, so the map never holds null and get never returns it.
     */
    @Override
    public final void put(String name, EvalResult value) {
        if (value == null) {
            this.properties.remove(name);
        } else {
            this.properties.put(name, value);
        }
    }

    /**
     * Only toString is handled here, returning the brace text built below; any other name is
     * wrapped in a PageId and handed to the shared method helper.
     */
    @Override
    public EvalResult invoke(String methodName, Environment environment, List<EvalResult> parameters) {
        if ("toString".equals(methodName)) {
            return new PageId(toString());
        }
        return ValueHelpers.invokeMethod(this, new PageId(methodName), environment, parameters);
    }

    /**
     * Entries follow the hash map's order; for keys a and b this gives {a: x,b: y}, with no space
     * after commas and the last comma deleted, and {} when empty.
     */
    @Override
    public final String toString() {
        StringBuilder str = new StringBuilder("{");
        if (!this.properties.isEmpty()) {
            for (String key : this.properties.keySet()) {
                str.append(String.format("%s: %s,", key, this.properties.get(key)));
            }
            str.deleteCharAt(str.lastIndexOf(","));
        }
        str.append("}");
        return str.toString();
    }
}
