/*
 * Observer for the fallback source: onSubscribe swaps the fallback's disposable into the shared
 * parent reference, so disposing through that reference cancels the fallback too, while results
 * pass straight on.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observes the fallback source of an error resume: its disposable replaces the parent's, and its
 * success or failure goes straight downstream.
 */
public final class ResumeForwarder<T> implements AsyncCallback<T> {
    public final AtomicReference<Disposable> parent;
    public final AsyncCallback<? super T> downstream;

    public ResumeForwarder(AtomicReference<Disposable> parent, AsyncCallback<? super T> downstream) {
        this.parent = parent;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // replace sets the new disposable without disposing the one it displaces; if parent is
        // already disposed, the new one is disposed at once.
        DisposableHelper.replace(parent, disposable);
    }

    @Override
    public void onSuccess(T value) {
        downstream.onSuccess(value);
    }

    @Override
    public void onFailure(Throwable throwable) {
        downstream.onFailure(throwable);
    }
}
