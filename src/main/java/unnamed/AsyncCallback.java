/*
 * Callback for an asynchronous call: a result, a failure, or the RxJava subscription handle.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface AsyncCallback<T> {

    public void onSuccess(T response);

    public void onFailure(Throwable throwable);

    public void onSubscribe(Disposable disposable);

}
