/*
 * Returns a new LocalStore on every get call after checking that the module is non-null; the
 * module is not otherwise used.
 */
package unnamed;

import java.util.Objects;

public final class StoreProvider implements Provider {

    public final StoreModule source;

    public StoreProvider(final StoreModule source) {
        this.source = source;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(source);
        return new LocalStore();
    }
}
