package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.EmptyDisposable;

/** An Observable that invokes onComplete when the Observer subscribes to it. */
public final class EmptyObservable extends Observable<Object> implements CallableWithResult<Object> {
  public static final Observable<Object> EMPTY = new EmptyObservable();

  @Override
  public void subscribeActual(Observer<? super Object> s) {
    s.onSubscribe(EmptyDisposable.INSTANCE);
    s.onComplete();
  }

  @Override
  public Object call() {
    // An empty source has no value.
    return null;
  }
}
