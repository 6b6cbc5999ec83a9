/*
 * Observable operator that forwards only the items its predicate accepts, with queue fusion
 * support. Each subscriber is wrapped in a FilterObserver, which tests items in onNext in normal
 * mode and, in fused mode, tests them as the downstream polls the upstream queue.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.observers.BasicFuseableObserver;
import io.reactivex.exceptions.Exceptions;

public final class FilterObservable<T> extends TransformingObservable<T, T> {

  public final Predicate<? super T> predicate;

  public FilterObservable(ObservableSource<T> source, Predicate<? super T> predicate) {
    super(source);
    this.predicate = predicate;
  }

  @Override
  public void subscribeActual(Observer<? super T> observer) {
    this.source.subscribe(new FilterObservable.FilterObserver<T>(observer, this.predicate));
  }

  public static final class FilterObserver<T> extends BasicFuseableObserver<T, T> {

    public final Predicate<? super T> predicate;

    public FilterObserver(Observer<? super T> downstream, Predicate<? super T> predicate) {
      super(downstream);
      this.predicate = predicate;
    }

    @Override
    public void onNext(T value) {
      // A nonzero sourceMode means fused mode: the null tells the downstream to call poll, where
      // filtering happens.
      if(this.sourceMode != 0) {
        this.downstream.onNext(null);
      } else {
        boolean passes;
        try {
          passes = this.predicate.test(value);
        } catch (Throwable ex) {
          Exceptions.throwIfFatal(ex);
          // The upstream is disposed before the error goes downstream, so no further items arrive
          // after the failure.
          this.upstream.dispose();
          this.fail(ex);
          return;
        }

        if(passes) {
          this.downstream.onNext(value);
        }
      }

    }

    @Override
    public int requestFusion(int mode) {
      return this.transitiveBoundaryFusion(mode);
    }

    @Override
    public T poll() throws Exception {
      // Skips rejected items until one passes or the queue returns null for empty; a predicate
      // exception propagates to the caller.
      Object item;
      do {
        item = this.qd.poll();
        if(item == null) {
          break;
        }
      } while(!this.predicate.test((T) item));

      return (T) item;
    }
  }
}
