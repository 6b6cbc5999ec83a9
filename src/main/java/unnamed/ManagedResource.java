/*
 * Closeable resource type with a nested empty Marker interface for tagging types.
 */
package unnamed;

import java.io.Closeable;

public interface ManagedResource extends Closeable {
    interface Marker {}
}
