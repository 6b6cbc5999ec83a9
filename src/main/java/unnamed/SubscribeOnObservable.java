/*
 * Re-delivers the outcome of a Maybe source on the given scheduler, while the subscription itself
 * happens on the caller's thread. When a success, error or completion arrives, the observer stores
 * the value or error in its fields and schedules itself. Its run method then delivers exactly one
 * signal downstream. The AtomicReference it extends first holds the upstream disposable and then
 * the scheduled task, so disposing the observer cancels whichever one is current.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnObservable<T> extends TransformingSingle<T, T> {
    public final Scheduler scheduler;

    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements MaybeObserver<T>, Disposable, Runnable {
        private static final long serialVersionUID = 8571289934935992137L;
        public final MaybeObserver<? super T> downstream;
        public Throwable error;
        public final Scheduler scheduler;
        public T value;

        public SubscribeOnObserver(MaybeObserver<? super T> singleObserver, Scheduler scheduler) {
            this.downstream = singleObserver;
            this.scheduler = scheduler;
        }

        @Override
        public void onSuccess(T t) {
            // The value is stored before scheduling so that run finds it.
            this.value = t;
            // The scheduled task replaces the upstream disposable without disposing it, so a later
            // dispose cancels a pending delivery.
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public void onError(Throwable th) {
            this.error = th;
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public void onComplete() {
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Only the first disposable is accepted, and downstream is handed this observer, not
            // the upstream one.
            if (DisposableHelper.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void run() {
            // Error is checked first and then value; if both are null the signal was a completion.
            // Fields are cleared before delivery so the observer drops its references.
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
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }

    public SubscribeOnObservable(MaybeSource<T> singleSource, Scheduler scheduler) {
        super(singleSource);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> singleObserver) {
        // Only the signals move to the scheduler; the subscription to the source runs on the
        // calling thread.
        this.source.subscribe(new SubscribeOnObserver(singleObserver, this.scheduler));
    }
}
