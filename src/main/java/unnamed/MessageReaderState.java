package unnamed;

import java.util.Objects;

public final class MessageReaderState {
    public final ExtensionRegistryRef registry;
    public int tag;
    public Object cache;
    public long value;

    public MessageReaderState(ExtensionRegistryRef registry) {
        Objects.requireNonNull(registry);
        this.registry = registry;
    }
}
