/*
 * Flowable that turns a MaybeSource into a stream of at most one item. Each subscriber gets an
 * adapter that acts as both the Maybe observer and the subscriber's subscription. On success it
 * completes the deferred scalar with the value, which the base class emits once the subscriber has
 * requested. Completion and errors pass straight through.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import org.reactivestreams.Subscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;

public final class SingleSourceObservable<T> extends Flowable<T> {
   public final MaybeSource<T> source;

   public SingleSourceObservable(MaybeSource<T> source) {
      this.source = source;
   }

   @Override
   public void subscribeActual(Subscriber<? super T> receiver) {
      MaybeSource<T> source = this.source;
      SingleSourceObservable.SingleObserverAdapter<T> adapter = new SingleSourceObservable.SingleObserverAdapter<>(receiver);
      source.subscribe(adapter);
   }

   public static final class SingleObserverAdapter<T> extends DeferredScalarSubscription<T> implements MaybeObserver<T> {
      private static final long serialVersionUID = 7603343402964826922L;
      public Disposable disposable;

      public SingleObserverAdapter(Subscriber<? super T> downstream) {
         super(downstream);
      }

      @Override
      public void cancel() {
         super.cancel();
         // Cancelling also disposes the upstream, so the Maybe stops its work for a subscriber
         // that has gone away.
         this.disposable.dispose();
      }

      @Override
      public void onComplete() {
         this.downstream.onComplete();
      }

      @Override
      public void onError(Throwable error) {
         this.downstream.onError(error);
      }

      @Override
      public void onSubscribe(Disposable disposable) {
         // validate rejects and disposes a second subscription, so only the first upstream is kept
         // and the subscriber sees onSubscribe once.
         if (DisposableHelper.validate(this.disposable, disposable)) {
            this.disposable = disposable;
            this.downstream.onSubscribe(this);
         }

      }

      @Override
      public void onSuccess(T value) {
         this.complete(value);
      }
   }
}
