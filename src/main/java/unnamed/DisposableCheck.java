/*
 * Three queries that classify a given Disposable as active, cancelled or finished.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface DisposableCheck {
    boolean isActive(Disposable disposable);

    boolean isCancelled(Disposable disposable);

    boolean isFinished(Disposable disposable);
}
