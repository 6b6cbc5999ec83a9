/*
 * A single shared consumer that discards every value passed to it.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class EmptyHandler implements Consumer<Object> {
    public static final EmptyHandler INSTANCE = new EmptyHandler();

    /** Ignores the value. */
    @Override
    public void accept(Object value) {
    }
}
