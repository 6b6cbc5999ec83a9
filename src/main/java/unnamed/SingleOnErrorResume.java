package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleOnErrorResume<T> extends SingleStream<T> {
    public final SingleProducer<? extends T> source;
    public final Mapper<? super Throwable, ? extends SingleProducer<? extends T>> nextFunction;

    public static final class ResumeSingleObserver<T> extends AtomicReference<DisposableHandle> implements AsyncCallback<T>, DisposableHandle {
        private static final long serialVersionUID = -5314538511045349925L;
        public final AsyncCallback<? super T> downstream;
        public final Mapper<? super Throwable, ? extends SingleProducer<? extends T>> nextFunction;

        public ResumeSingleObserver(AsyncCallback<? super T> asyncCallback, Mapper<? super Throwable, ? extends SingleProducer<? extends T>> function) {
            this.downstream = asyncCallback;
            this.nextFunction = function;
        }

        @Override
        public void onSubscribe(DisposableHandle disposable) {
            if (DisposableRefs.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            this.downstream.onSuccess(t);
        }

        @Override
        public void onFailure(Throwable th) {
            SingleProducer next;
            try {
                Object apply = this.nextFunction.apply(th);
                Objects.requireNonNull(apply, "The nextFunction returned a null SingleSource.");
                next = (SingleProducer) apply;
            } catch (Throwable th2) {
                DebugLog.throwIfFatal(th2);
                this.downstream.onFailure(new CompositeException(th, th2));
                return;
            }
            next.subscribe(new ResumeForwarder(this, this.downstream));
        }

        @Override
        public void dispose() {
            DisposableRefs.dispose(this);
        }
    }

    public SingleOnErrorResume(SingleProducer<? extends T> observableSource, Mapper<? super Throwable, ? extends SingleProducer<? extends T>> function) {
        this.source = observableSource;
        this.nextFunction = function;
    }

    @Override
    public void subscribeActual(AsyncCallback<? super T> asyncCallback) {
        this.source.subscribe(new ResumeSingleObserver(asyncCallback, this.nextFunction));
    }
}
