package unnamed;

public final class MaybeFilter<T> extends MaybeBase<T> {
    public final SingleProducer<T> source;

    public final ValuePredicate<? super T> predicate;

    public MaybeFilter(SingleProducer<T> source, ValuePredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(MaybeConsumer<? super T> observer) {
        source.subscribe(new FilterObserver<>(observer, predicate));
    }

    public static final class FilterObserver<T> implements SingleConsumer<T>, DisposableHandle {

        public final MaybeConsumer<? super T> downstream;

        public final ValuePredicate<? super T> predicate;

        public DisposableHandle upstream;

        public FilterObserver(MaybeConsumer<? super T> actual, ValuePredicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(DisposableHandle d) {
            if (DisposableStates.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable ex) {
                FlowHelpers.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }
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
            DisposableHandle d = upstream;
            upstream = DisposableStates.DISPOSED;
            d.dispose();
        }
    }
}
