/*
 * Turns a Single into a Maybe that succeeds with the value only when the predicate accepts it and
 * otherwise completes empty. FilterObserver sits between the Single and the Maybe observer and
 * passes errors straight through. It gives itself to the downstream as the Disposable, so disposal
 * reaches the upstream.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Predicate;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.Exceptions;

public final class MaybeFilter<T> extends Maybe<T> {
    public final SingleSource<T> source;

    public final Predicate<? super T> predicate;

    public MaybeFilter(SingleSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(new FilterObserver<>(observer, predicate));
    }

    public static final class FilterObserver<T> implements SingleObserver<T>, Disposable {

        public final MaybeObserver<? super T> downstream;

        public final Predicate<? super T> predicate;

        public Disposable upstream;

        public FilterObserver(MaybeObserver<? super T> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first Disposable; on a second onSubscribe the helper
            // disposes the new one instead of replacing the upstream.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            boolean b;
            // A predicate that throws ends the Maybe with that error instead of a value.
            try {
                b = predicate.test(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }
            // Example: with predicate x > 0, a success of 5 becomes onSuccess(5) and a success of
            // -1 becomes onComplete with no value.
            if (b) {
                downstream.onSuccess(t);
            } else {
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void dispose() {
            Disposable d = upstream;
            // The field is replaced with the DISPOSED marker before the saved upstream is
            // disposed, so isDisposed reports true from then on.
            upstream = DisposableHelper.DISPOSED;
            d.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
