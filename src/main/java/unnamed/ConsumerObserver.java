package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerObserver<T> extends AtomicReference<DisposableResource> implements ValueObserver<T>,
                                                                                      DisposableResource {

    private static final long serialVersionUID = -6076952298809384986L;

    public final CompletionAction onComplete;
    public final ValueConsumer<? super Throwable> onError;
    public final ValueConsumer<? super T> onSuccess;

    public ConsumerObserver(ValueConsumer<? super T> onSuccess, ValueConsumer<? super Throwable> onError, CompletionAction onComplete) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void onSuccess(T value) {
        this.lazySet(DisposalHelper.DISPOSED);

        try {
            this.onSuccess.accept(value);
        } catch (Throwable ex) {
            DebugLog.throwIfFatal(ex);
            StreamPlugins.onError(ex);
        }

    }

    @Override
    public void onError(Throwable error) {
        this.lazySet(DisposalHelper.DISPOSED);

        try {
            this.onError.accept(error);
        } catch (Throwable ex) {
            DebugLog.throwIfFatal(ex);
            StreamPlugins.onError(new CompositeException(error, ex));
        }

    }

    @Override
    public void onComplete() {
        this.lazySet(DisposalHelper.DISPOSED);

        try {
            this.onComplete.run();
        } catch (Throwable ex) {
            DebugLog.throwIfFatal(ex);
            StreamPlugins.onError(ex);
        }

    }

    @Override
    public void onSubscribe(DisposableResource disposable) {
        DisposalHelper.setOnce(this, disposable);
    }

    @Override
    public void dispose() {
        DisposalHelper.dispose(this);
    }
}
