/*
 * An Observable of one fixed value. Each subscriber gets a ScalarDisposable that emits the value
 * and completes synchronously during subscribe, unless it is disposed first. call returns the same
 * value directly.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.operators.observable.ObservableScalarXMap.ScalarDisposable;

public final class ScalarObservable<T> extends Observable<T> implements CallableWithResult<T> {
    public final T value;

    public ScalarObservable(T value) {
        this.value = value;
    }

    @Override
    public T call() {
        return this.value;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        ScalarDisposable scalarDisposable = new ScalarDisposable<>(observer, this.value);
        observer.onSubscribe(scalarDisposable);
        scalarDisposable.run();
    }
}
