/*
 * Adapts a Task held in a TaskHolder into an RxJava Maybe. Subscribing attaches success and
 * failure listeners to the task, each wrapping a TaskObserver. The observer's atomic reference
 * doubles as its disposed state. Whichever of onComplete, onError or dispose swaps in DISPOSED
 * first wins, and later terminal calls deliver nothing downstream.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class TaskObservable<T> extends Maybe<T> {

    public final TaskHolder<T> source;
    
    public TaskObservable(TaskHolder<T> flow) {
        this.source = flow;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> downstream) {
        final TaskObservable.TaskObserver<T> observer = new TaskObservable.TaskObserver<>(downstream);
        // onSubscribe runs before any listener is attached, so downstream holds the Disposable
        // before an event can arrive through those listeners.
        downstream.onSubscribe(observer);
        try {
            Task<T> task = source.task;
            task.addOnSuccessListener(new TaskSuccessListener(observer));
            task.addOnFailureListener(new TaskFailureHandler(observer));
        } catch (Throwable ex) {
            // Any throwable from reading the task or adding listeners goes to
            // DebugLog.throwIfFatal and is then delivered through onError.
            DebugLog.throwIfFatal(ex);
            observer.onError(ex);
        }
    }

    public static final class TaskObserver<T>
            extends AtomicReference<Disposable> implements Marker<T>, Disposable {

        private static final long serialVersionUID = -2467358622224974244L;

        public final MaybeObserver<? super T> downstream;

        public TaskObserver(MaybeObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        public void onComplete() {
            // The plain read skips work once disposed. getAndSet then lets only one caller see the
            // earlier value and deliver the event.
            if (get() != DisposableHelper.DISPOSED) {

                Disposable dispose = getAndSet(DisposableHelper.DISPOSED);
                if (dispose != DisposableHelper.DISPOSED) {
                    try {
                        downstream.onComplete();
                    } finally {
                        // The earlier value is disposed even if downstream throws; null means
                        // nothing was ever set.
                        if (dispose != null) {
                            dispose.dispose();
                        }
                    }
                }
            }
        }

        public void onError(Throwable error) {
            Throwable delivered = error;
            // A null error is replaced before delivery, but the global handler below still
            // receives the original argument.
            if (delivered == null) {
                delivered = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
            }
            boolean b = false;

            Object disposedDisposable = get();

            if ((disposedDisposable != DisposableHelper.DISPOSED)) {

                Disposable dispose = getAndSet(DisposableHelper.DISPOSED);
                if (dispose != DisposableHelper.DISPOSED) {
                    try {
                        downstream.onError(delivered);

                        b = true;
                    } finally {
                        if (dispose != null) {
                            dispose.dispose();
                        }
                    }
                }
            }

            // Not delivered downstream: hand the original error to the global handler
            if (!b) {
                RxJavaPlugins.onError(error);
            }
        }

        @Override
        public String toString() {
            return String.format("", TaskObserver.class.getSimpleName(), super.toString());
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void dispose() {
            // Once DISPOSED is swapped in, onComplete delivers nothing and onError goes only to
            // RxJavaPlugins.
            DisposableHelper.dispose(this);
        }
    }
}
