package unnamed;

public final class FilterObservable<T> extends UpstreamObservable<T, T> {

  public final Condition<? super T> predicate;

  public FilterObservable(StreamSource<T> source, Condition<? super T> predicate) {
    super(source);
    this.predicate = predicate;
  }

  @Override
  public void subscribeActual(ItemObserver<? super T> observer) {
    this.source.subscribe(new FilterObservable.FilterObserver<T>(observer, this.predicate));
  }

  public static final class FilterObserver<T> extends FuseableObserver<T, T> {

    public final Condition<? super T> predicate;

    public FilterObserver(ItemObserver<? super T> downstream, Condition<? super T> predicate) {
      super(downstream);
      this.predicate = predicate;
    }

    @Override
    public void onNext(T value) {
      if(this.sourceMode != 0) {
        this.downstream.onNext(null);
      } else {
        boolean passes;
        try {
          passes = this.predicate.test(value);
        } catch (Throwable ex) {
          DebugLog.throwIfFatal(ex);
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
      return this.transitiveFusion(mode);
    }

    @Override
    public T poll() throws Exception {
      Object item;
      do {
        item = this.queue.poll();
        if(item == null) {
          break;
        }
      } while(!this.predicate.test((T) item));

      return (T) item;
    }
  }
}
