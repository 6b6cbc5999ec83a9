/*
 * Completable that runs a Callable once per subscription on the subscribing thread, discards its
 * result, and signals either completion or the thrown error.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.Callable;

public final class CallableCompletable extends Completable {
    public final Callable<?> callable;

    public CallableCompletable(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        Disposable empty = Disposables.empty();
        // The observer gets the disposable before the call, so disposing during the call
        // suppresses both terminal signals below; fatal errors are rethrown instead of delivered.
        s.onSubscribe(empty);
        try {
            this.callable.call();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            if (!empty.isDisposed()) {
                s.onError(e);
            }
            return;
        }
        if (!empty.isDisposed()) {
            s.onComplete();
        }
    }
}
