/*
 * Returns the holder module's instance field, read fresh on each get call, and throws
 * NullPointerException with a message if it is null.
 */
package unnamed;

import java.util.Objects;

public final class ValueProvider2 implements Provider {

    public final ProviderModule holder;

    public ValueProvider2(ProviderModule holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        ProvidedInstance instance = this.holder.instance;
        Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
