package unnamed;

import java.util.concurrent.Callable;

public final class CallableCompletable extends BaseCompletable {
    public final Callable<?> callable;

    public CallableCompletable(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(CompletionObserver s) {
        DisposableResource empty = DebugLog.emptyDisposable();
        s.onSubscribe(empty);
        try {
            this.callable.call();
        } catch (Throwable e) {
            DebugLog.throwIfFatal(e);
            if (!((FlagDisposable) empty).isDisposed()) {
                s.onError(e);
            }
            return;
        }
        if (!((FlagDisposable) empty).isDisposed()) {
            s.onComplete();
        }
    }
}
