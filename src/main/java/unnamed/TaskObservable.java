package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class TaskObservable<T> extends ReactiveSource<T> {

    public final TaskHolder<T> source;
    
    public TaskObservable(TaskHolder<T> flow) {
        this.source = flow;
    }

    @Override
    public void subscribeActual(CompletionObserver<? super T> downstream) {
        final TaskObservable.TaskObserver<T> observer = new TaskObservable.TaskObserver<>(downstream);
        downstream.onSubscribe(observer);
        try {
            ResultTask task = source.task;
            task.addSuccessListener(new TaskSuccessHandler(observer));
            task.addFailureListener(new TaskFailureHandler(observer));
        } catch (Throwable ex) {
            DebugLog.throwIfFatal(ex);
            observer.onError(ex);
        }
    }

    public static final class TaskObserver<T>
            extends AtomicReference<DisposableResource> implements Marker<T>, DisposableResource {

        private static final long serialVersionUID = -2467358622224974244L;

        public final CompletionObserver<? super T> downstream;

        public TaskObserver(CompletionObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        public void onComplete() {
            if (get() != DisposalState.DISPOSED) {

                DisposableResource dispose = getAndSet(DisposalState.DISPOSED);
                if (dispose != DisposalState.DISPOSED) {
                    try {
                        downstream.onComplete();
                    } finally {
                        if (dispose != null) {
                            dispose.dispose();
                        }
                    }
                }
            }
        }

        public void onError(Throwable error) {
            Throwable delivered = error;
            if (delivered == null) {
                delivered = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
            }
            boolean b = false;

            Object disposedDisposable = get();

            if ((disposedDisposable != DisposalState.DISPOSED)) {

                DisposableResource dispose = getAndSet(DisposalState.DISPOSED);
                if (dispose != DisposalState.DISPOSED) {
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
                UndeliverableErrors.report(error);
            }
        }

        @Override
        public String toString() {
            return String.format("", TaskObserver.class.getSimpleName(), super.toString());
        }

        @Override
        public void dispose() {
            DisposalState.dispose(this);
        }
    }
}
