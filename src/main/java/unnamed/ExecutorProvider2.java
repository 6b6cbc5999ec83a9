/*
 * Creates a new single-threaded ExecutorService on each get call, using BackgroundThreadFactory
 * for its thread. Tasks submitted to one returned service run one at a time, in order.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorProvider2 implements Provider {
    @Override
    public final Object get() {
        ExecutorService service = Executors.newSingleThreadExecutor(BackgroundThreadFactory.INSTANCE);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
