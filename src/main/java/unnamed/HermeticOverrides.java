/*
 * Keeps its own read-only copy of the given map, so later changes to the caller's map are not
 * seen; a null map fails in the HashMap constructor.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Flag values fixed for a test run (phenotype's hermetic file overrides): name to raw value. */
public final class HermeticOverrides {

    public final Map<String, String> values;

    public HermeticOverrides(Map<String, String> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    /** The raw override of a flag, or null. */
    public String get(String flagName) {
        // A flag that is missing and one mapped to null both give null.
        return values.get(flagName);
    }
}
