/*
 * Maybe observer that routes success, error and completion to three callbacks and doubles as the
 * Disposable for its subscription. The AtomicReference holds the upstream Disposable: onSubscribe
 * stores it once, dispose cancels it, and each terminal signal first swaps in the disposed marker
 * so isDisposed reports true afterwards. Non-fatal exceptions from a callback go to the global
 * RxJava error handler rather than being rethrown.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import io.reactivex.MaybeObserver;
import io.reactivex.functions.Action;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerObserver<T> extends AtomicReference<Disposable> implements MaybeObserver<T>,
                                                                                      Disposable {

    private static final long serialVersionUID = -6076952298809384986L;

    public final Action onComplete;
    public final Consumer<? super Throwable> onError;
    public final Consumer<? super T> onSuccess;

    public ConsumerObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError, Action onComplete) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void onSuccess(T value) {
        // Termination is marked before the callback runs, so a dispose call from inside the
        // callback finds no upstream left to cancel.
        this.lazySet(DisposableHelper.DISPOSED);

        try {
            this.onSuccess.accept(value);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }

    }

    @Override
    public void onError(Throwable error) {
        this.lazySet(DisposableHelper.DISPOSED);

        try {
            this.onError.accept(error);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // The original error and the callback's failure travel together in one
            // CompositeException so neither is lost.
            RxJavaPlugins.onError(new CompositeException(error, ex));
        }

    }

    @Override
    public void onComplete() {
        this.lazySet(DisposableHelper.DISPOSED);

        try {
            this.onComplete.run();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }

    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // setOnce keeps only the first upstream; a later one is disposed.
        DisposableHelper.setOnce(this, disposable);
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
