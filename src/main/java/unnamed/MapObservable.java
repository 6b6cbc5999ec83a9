/*
 * Observable operator that applies a mapper to every item from its source before passing it
 * downstream. MapObserver maps in onNext on the normal path. When the upstream supports queue
 * fusion, it maps items lazily as they are pulled through poll().
 */
package unnamed;

import io.reactivex.functions.Function;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.internal.observers.BasicFuseableObserver;
import io.reactivex.exceptions.Exceptions;

import java.util.Objects;

public final class MapObservable<T, U> extends TransformingObservable<T, U> {
    public final Function<? super T, ? extends U> mapper;

    public MapObservable(ObservableSource<T> source, Function<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer<? super U> observer) {
        super.source.subscribe(
                (Observer) (new MapObserver(observer,this.mapper)));
    }

    public static final class MapObserver<T, U> extends BasicFuseableObserver<T, U> {
        public final Function<? super T, ? extends U> mapper;

        public MapObserver(Observer<? super U> actual, Function<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T t) {
            Object v;
            if (super.done) {
                return;
            } else if (sourceMode != 0) {
                super.downstream.onNext(null);
            } else {
                try {
                    v = mapper.apply(t);
                    // A throwing mapper or a null result disposes the upstream and ends the stream
                    // with onError; fatal errors are rethrown first.
                    Objects.requireNonNull(v, "The mapper function returned a null value.");
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    upstream.dispose();
                    this.onError(ex);
                    return;
                }

                super.downstream.onNext((U) v);
            }
        }

        @Override
        public int requestFusion(int mode) {
            // Fusion is refused when the caller asks across a thread boundary, so the mapper never
            // moves to another thread; otherwise the mode the upstream grants is recorded in
            // sourceMode.
            return super.transitiveBoundaryFusion(mode);
        }

        @Override
        public U poll() throws Exception {
            T value = super.qd.poll();
            Object mapped;
            // An empty queue returns null, meaning nothing is ready, but a null from the mapper
            // still fails.
            if (value != null) {
                mapped = this.mapper.apply(value);
                Objects.requireNonNull(mapped, "The mapper function returned a null value.");
            } else {
                mapped = null;
            }

            return (U) mapped;
        }
    }
}
