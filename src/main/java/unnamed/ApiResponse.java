/*
 * Keys keep insertion order. extract only reads, so a default returned for a missing key is not
 * stored in the map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stored rate limits: one counter per limiter key.
 */
public class ApiResponse {
    public final Map<String, Object> limits = new LinkedHashMap<>();

    /** The counter of the key, or the given fresh counter when the key has none yet. */
    public Object extract(String key, Object defaultCounter) {
        Object counter = limits.get(key);
        // A key mapped to null also yields the default.
        return counter != null ? counter : defaultCounter;
    }
}
