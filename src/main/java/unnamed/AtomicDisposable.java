package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a disposable reference and disposes it when it is replaced or when this holder is disposed.
 */
public final class AtomicDisposable extends AtomicReference<Disposable>
    implements Disposable {

  private static final long serialVersionUID = -754898800686245608L;


  @Override
  public void dispose() {
    DisposableHelper.dispose(this);
  }

  public boolean isDisposed() {
    return DisposableHelper.isDisposed(get());
  }

  /**
   * Replaces the current disposable with the given resource and disposes
   * the old one.
   *
   * @param d the disposable to replace the current disposable with
   * @return true if successful, false if this AtomicDisposable has
   * already been disposed, in which case the given resource is disposed
   */
  public boolean replace(Disposable d) {
    for (; ; ) {
      Disposable current = get();
      if (current == DisposableHelper.DISPOSED) {
        if (d != null) {
          d.dispose();
        }
        return false;
      }
      if (compareAndSet(current, d)) {
        if (current != null) {
          current.dispose();
        }
        return true;
      }
    }
  }
}
