/*
 * Runs a single-value source, passes its value through mapper to get a completable source, and
 * relays that source's completion or error downstream. One FlatMapCompletableObserver serves both
 * stages: it subscribes first to the single source and then, from onSuccess, to the mapped source.
 * Its AtomicReference holds the Disposable that arrived last, so dispose() reaches the active
 * stage.
 */
package unnamed;

import io.reactivex.functions.Function;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.Exceptions;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class CompletableFlatMap<T> extends Completable {

    public final SingleSource<T> source;

    public final Function<? super T, ? extends CompletableSource> mapper;

    public CompletableFlatMap(SingleSource<T> source,
            Function<? super T, ? extends CompletableSource> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(CompletableObserver downstream) {
        FlatMapCompletableObserver<T> parent = new FlatMapCompletableObserver<T>(downstream, mapper);
        // downstream receives the parent before the source starts, so it can dispose before any
        // value arrives.
        downstream.onSubscribe(parent);
        source.subscribe(parent);
    }

    public static final class FlatMapCompletableObserver<T> extends AtomicReference<Disposable>
            implements SingleObserver<T>, CompletableObserver, Disposable{

        private static final long serialVersionUID = -2177128922851101253L;

        public final CompletableObserver downstream;

        public final Function<? super T, ? extends CompletableSource> mapper;

        public FlatMapCompletableObserver(CompletableObserver downstream,
                Function<? super T, ? extends CompletableSource> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSuccess(T value) {
            CompletableSource c;

            try {
                // A throwing mapper or a null result becomes onError downstream, while
                // throwIfFatal rethrows fatal errors instead.
                c = Objects.requireNonNull(mapper.apply(value),
                        "The mapper returned a null CompletableSource");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                return;
            }

            // Skipping subscribe after disposal keeps the mapped source from starting once
            // downstream has cancelled.
            if (!isDisposed()) {
                c.subscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors from either stage go straight downstream, so a failure of the single source
            // ends the chain without calling mapper.
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.replace(this, d);
        }

        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }
    }

}
