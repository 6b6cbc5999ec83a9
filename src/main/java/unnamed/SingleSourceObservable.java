package unnamed;

public final class SingleSourceObservable<T> extends FlowSource<T> {
   public final OptionalValueSource<T> source;

   public SingleSourceObservable(OptionalValueSource<T> source) {
      this.source = source;
   }

   @Override
   public void subscribeActual(Receiver<? super T> receiver) {
      OptionalValueSource<T> source = this.source;
      SingleSourceObservable.SingleObserverAdapter<T> adapter = new SingleSourceObservable.SingleObserverAdapter<>(receiver);
      source.subscribe(adapter);
   }

   public static final class SingleObserverAdapter<T> extends DeferredValueSubscription<T> implements OptionalValueObserver<T> {
      private static final long serialVersionUID = 7603343402964826922L;
      public Releasable disposable;

      public SingleObserverAdapter(Receiver<? super T> downstream) {
         super(downstream);
      }

      @Override
      public void cancel() {
         super.cancel();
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
      public void onSubscribe(Releasable disposable) {
         if (DisposalState.validate(this.disposable, disposable)) {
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
