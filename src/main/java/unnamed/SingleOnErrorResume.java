/*
 * Relays a single-value source to its subscriber and, on failure, switches to a fallback source
 * chosen from the error. Each subscriber gets its own ResumeSingleObserver. That observer passes
 * successes straight through and acts as the subscriber's disposable through the reference it
 * extends. On failure it asks nextFunction for a replacement source and subscribes to it with a
 * ResumeForwarder that targets the same downstream. If nextFunction throws or returns null, the
 * subscriber gets a CompositeException holding both the original and the new error.
 */
package unnamed;

import io.reactivex.functions.Function;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.exceptions.CompositeException;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleOnErrorResume<T> extends SingleStream<T> {
    public final ObservableSource<? extends T> source;
    public final Function<? super Throwable, ? extends ObservableSource<? extends T>> nextFunction;

    public static final class ResumeSingleObserver<T> extends AtomicReference<Disposable> implements AsyncCallback<T>, Disposable {
        private static final long serialVersionUID = -5314538511045349925L;
        public final AsyncCallback<? super T> downstream;
        public final Function<? super Throwable, ? extends ObservableSource<? extends T>> nextFunction;

        public ResumeSingleObserver(AsyncCallback<? super T> asyncCallback, Function<? super Throwable, ? extends ObservableSource<? extends T>> function) {
            this.downstream = asyncCallback;
            this.nextFunction = function;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // setOnce accepts only the first upstream disposable. Downstream is told about this
            // observer only then, so it is notified exactly once.
            if (DisposableHelper.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            this.downstream.onSuccess(t);
        }

        @Override
        public void onFailure(Throwable th) {
            ObservableSource next;
            try {
                Object apply = this.nextFunction.apply(th);
                // A null fallback becomes a NullPointerException here, which the catch below
                // reports together with the original error.
                Objects.requireNonNull(apply, "The nextFunction returned a null SingleSource.");
                next = (ObservableSource) apply;
            } catch (Throwable th2) {
                // Fatal errors are rethrown instead of being delivered to downstream.
                Exceptions.throwIfFatal(th2);
                this.downstream.onFailure(new CompositeException(th, th2));
                return;
            }
            // The forwarder gets this observer and the original downstream, so the fallback's
            // result reaches the same subscriber.
            next.subscribe(new ResumeForwarder(this, this.downstream));
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // Disposal state is read from whichever disposable the reference holds now.
            return DisposableHelper.isDisposed(get());
        }
    }

    public SingleOnErrorResume(ObservableSource<? extends T> observableSource, Function<? super Throwable, ? extends ObservableSource<? extends T>> function) {
        this.source = observableSource;
        this.nextFunction = function;
    }

    @Override
    public void subscribeActual(AsyncCallback<? super T> asyncCallback) {
        this.source.subscribe(new ResumeSingleObserver(asyncCallback, this.nextFunction));
    }
}
