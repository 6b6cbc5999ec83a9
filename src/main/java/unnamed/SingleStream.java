/*
 * subscribe is final, so every subclass gets the null check. A null observer throws
 * NullPointerException with "observer is null", and subscribeActual never runs.
 */
package unnamed;

import java.util.Objects;

/**
 * Base of the single-value sources: subscribe checks the observer and hands it to the operator's
 * subscribeActual.
 */
public abstract class SingleStream<T> implements ObservableSource<T> {

    @Override
    public final void subscribe(AsyncCallback<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    public abstract void subscribeActual(AsyncCallback<? super T> observer);
}
