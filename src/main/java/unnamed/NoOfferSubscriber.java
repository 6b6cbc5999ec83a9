/*
 * A SimpleQueue base whose offer always throws UnsupportedOperationException; because it extends
 * AtomicInteger, subclasses inherit an atomic int.
 */
package unnamed;

import io.reactivex.internal.fuseable.SimpleQueue;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class NoOfferSubscriber<T> extends AtomicInteger implements SimpleQueue<T> {

    private static final long serialVersionUID = -6671519529404341862L;

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

}
