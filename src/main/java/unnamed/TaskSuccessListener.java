/*
 * Success callback that delivers a task result to a TaskObserver at most once, by swapping the
 * observer's reference to DISPOSED.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class TaskSuccessListener implements ResultCallback2 {
   public final Marker observer;

   public TaskSuccessListener(Marker observer) {
      this.observer = observer;
   }

   @Override
   public final void onSuccess(Object result) {
      TaskObservable.TaskObserver taskObserver = (TaskObservable.TaskObserver)this.observer;
      if (taskObserver.get() != DisposableHelper.DISPOSED) {
         // The atomic swap decides the race with a concurrent dispose or a second callback; only
         // the caller that finds a previous value other than DISPOSED emits.
         Disposable previous = (Disposable)taskObserver.getAndSet(DisposableHelper.DISPOSED);
         if (previous != DisposableHelper.DISPOSED) {
            try {
               // A null result becomes an error downstream rather than a success.
               if (result == null) {
                  taskObserver.downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
               } else {
                  taskObserver.downstream.onSuccess(result);
               }
            } finally {
               // The previous disposable is disposed even if the downstream throws.
               if (previous != null) {
                  previous.dispose();
               }
            }
         }
      }

      // onComplete runs even when delivery was skipped because the observer was already disposed.
      taskObserver.onComplete();
   }
}
