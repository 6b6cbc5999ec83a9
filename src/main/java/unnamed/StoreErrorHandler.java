/*
 * An RxJava error consumer: it ignores the throwable and sets store.subject to an empty Maybe,
 * without rethrowing.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.functions.Consumer;

/**
 * When reading the stored impressions fails, forgets the in-memory copy so the next read goes to
 * the file again.
 */
public final class StoreErrorHandler implements Consumer<Throwable> {
    public final ReactiveStore store;

    public StoreErrorHandler(ReactiveStore store) {
        this.store = store;
    }

    @Override
    public void accept(Throwable error) {
        store.subject = Maybe.empty();
    }
}
