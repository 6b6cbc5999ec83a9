/*
 * Holds state for one read: a required extension registry, which rejects null at construction,
 * plus mutable tag, cache and long value slots.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

import java.util.Objects;

public final class MessageReaderState {
    public final ExtensionRegistryLite registry;
    public int tag;
    public Object cache;
    public long value;

    public MessageReaderState(ExtensionRegistryLite registry) {
        Objects.requireNonNull(registry);
        this.registry = registry;
    }
}
