/*
 * Holds one shared, immutable empty entry set; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** An iterable over no map entries. */
public final class EmptyEntries {
    public static final Iterable<Map.Entry<?, ?>> ITERABLE = Collections.<Map.Entry<?, ?>>emptySet();

    private EmptyEntries() {
    }
}
