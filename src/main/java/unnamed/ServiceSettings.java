/*
 * Keeps a read-only map of string settings.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Named string settings, fixed once made. */
public final class ServiceSettings {
    public final Map<String, String> values;

    public ServiceSettings(Map<String, String> values) {
        // Copies the map and wraps the copy read-only, so later changes to the caller's map do not
        // show here; get gives null for an absent name.
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    public final String get(String name) {
        return this.values.get(name);
    }
}
