package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnObservable<T> extends TransformingSingle<T, T> {
    public final TaskScheduler scheduler;

    public static final class SubscribeOnObserver<T> extends AtomicReference<DisposableHandle> implements MaybeCallback<T>, DisposableHandle, Runnable {
        private static final long serialVersionUID = 8571289934935992137L;
        public final MaybeCallback<? super T> downstream;
        public Throwable error;
        public final TaskScheduler scheduler;
        public T value;

        public SubscribeOnObserver(MaybeCallback<? super T> singleObserver, TaskScheduler scheduler) {
            this.downstream = singleObserver;
            this.scheduler = scheduler;
        }

        @Override
        public void onSuccess(T t) {
            this.value = t;
            DisposableRefs.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public void onError(Throwable th) {
            this.error = th;
            DisposableRefs.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public void onComplete() {
            DisposableRefs.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public void onSubscribe(DisposableHandle disposable) {
            if (DisposableRefs.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void run() {
            Throwable th = this.error;
            if (th != null) {
                this.error = null;
                this.downstream.onError(th);
                return;
            }
            T t = this.value;
            if (t != null) {
                this.value = null;
                this.downstream.onSuccess(t);
                return;
            }
            this.downstream.onComplete();
        }

        @Override
        public void dispose() {
            DisposableRefs.dispose(this);
        }
    }

    public SubscribeOnObservable(MaybeProducer<T> singleSource, TaskScheduler scheduler) {
        super(singleSource);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(MaybeCallback<? super T> singleObserver) {
        this.source.subscribe(new SubscribeOnObserver(singleObserver, this.scheduler));
    }
}
