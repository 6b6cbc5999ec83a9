package unnamed;

import java.util.Objects;

public final class MapObservable<T, U> extends TransformingObservable<T, U> {
    public final Mapper<? super T, ? extends U> mapper;

    public MapObservable(ObservableSource<T> source, Mapper<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(StreamObserver<? super U> observer) {
        super.source.subscribe(
                (StreamObserver) (new MapObserver(observer,this.mapper)));
    }

    public static final class MapObserver<T, U> extends BaseFuseableObserver<T, U> {
        public final Mapper<? super T, ? extends U> mapper;

        public MapObserver(StreamObserver<? super U> actual, Mapper<? super T, ? extends U> mapper) {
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
                    Objects.requireNonNull(v, "The mapper function returned a null value.");
                } catch (Throwable ex) {
                    DebugLog.report(ex);
                    upstream.dispose();
                    this.onError(ex);
                    return;
                }

                super.downstream.onNext((U) v);
            }
        }

        @Override
        public int requestFusion(int mode) {
            return super.establishFusion(mode);
        }

        @Override
        public U poll() {
            T value = super.queue.poll();
            Object mapped;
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
