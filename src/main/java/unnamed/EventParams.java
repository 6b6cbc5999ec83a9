/*
 * Keeps its own copy of the map it is given, both on construction and in clone, so an undo copy
 * and the live params never share a map, though the parameter values themselves are shared.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The parameters of a measurement event that the script mutations may change. */
public final class EventParams {

    public final Map<String, Object> values;

    public EventParams() {
        this(new HashMap<>());
    }

    public EventParams(Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }

    public Object get(String name) {
        return values.get(name);
    }

    /** Sets a parameter; null removes it. */
    public void set(String name, Object value) {
        if (value == null) {
            values.remove(name);
        } else {
            values.put(name, value);
        }
    }

    /** A copy, to undo a mutation by. */
    @Override
    public EventParams clone() {
        return new EventParams(values);
    }
}
