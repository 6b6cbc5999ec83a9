/*
 * RxJava-style observer with subscription, item, error and completion callbacks; onSubscribe
 * receives a Disposable for cancelling.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface StreamObserver<T> {
    void onComplete();

    void onError(Throwable th);

    void onNext(T t);

    void onSubscribe(Disposable disposable);
}
