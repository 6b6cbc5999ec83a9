/*
 * Maps the one value of a Maybe source to a second Maybe and passes that second Maybe's outcome
 * downstream. The outer observer subscribes to the source, calls the mapper on success, and
 * subscribes an InnerObserver to the result. The inner observer's Disposable is swapped into the
 * outer observer's own reference, so disposing from downstream reaches it. Errors and completion
 * from either source go straight downstream.
 */
package unnamed;

import io.reactivex.functions.Function;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.Exceptions;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapMaybeObservable<T, R> extends TransformingSingle<T, R> {
  public final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

  public FlatMapMaybeObservable(MaybeSource<T> mSource, Function<? super T, ? extends MaybeSource<? extends R>> mapper) {
    super(mSource);
    this.mapper = mapper;
  }

  @Override
  public void subscribeActual(MaybeObserver<? super R> observer) {
    source.subscribe(new FlatMapMaybeObserver<T, R>(observer, mapper));
  }

  public static final class FlatMapMaybeObserver<T, R> extends AtomicReference<Disposable> implements MaybeObserver<T>, Disposable {

    public FlatMapMaybeObserver(MaybeObserver<? super R> actual, Function<? super T, ? extends MaybeSource<? extends R>> mapper) {
      this.downstream = actual;
      this.mapper = mapper;
    }

    @Override
    public void onSuccess(T t) {
      MaybeSource<? extends R> ms;
      try {
        // A mapper exception or a null result is reported through onError instead of subscribing;
        // throwIfFatal rethrows fatal errors first.
        ms = (MaybeSource<? extends R>) (Objects.requireNonNull(this.mapper.apply(t), "The mapper returned a null MaybeSource"));
      } catch (Exception ex) {
        Exceptions.throwIfFatal(ex);
        this.downstream.onError(ex);
        return;
      }

      // If downstream disposed while the mapper ran, the mapped source is never subscribed.
      if (isDisposed()) {
        return;
      }

      ms.subscribe(new InnerObserver());
    }

    @Override
    public void onError(Throwable t) {
      downstream.onError(t);
    }

    @Override
    public void onComplete() {
      downstream.onComplete();
    }

    private static final long serialVersionUID = 4375739915521278546L;

    public final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

    public final MaybeObserver<? super R> downstream;

    public Disposable upstream;

    @Override
    public void onSubscribe(Disposable d) {
      // validate rejects a second onSubscribe and disposes the extra Disposable.
      if (DisposableHelper.validate(this.upstream, d)) {
        this.upstream = d;
        this.downstream.onSubscribe(this);
      }
    }

    public boolean isDisposed() {
      // Reads the reference held by this object, which holds the inner source's Disposable once it
      // subscribes, not the upstream field.
      return DisposableHelper.isDisposed(get());
    }

    @Override
    public void dispose() {
      DisposableHelper.dispose(this);
      // Disposes both the inner subscription, held in this reference, and the outer source.
      upstream.dispose();
    }

    //--------- Inner Observer

    public final class InnerObserver implements MaybeObserver<R> {
      @Override
      public void onSubscribe(Disposable d) {
        DisposableHelper.replace(FlatMapMaybeObserver.this, d);
      }

      @Override
      public void onSuccess(R value) {
        downstream.onSuccess(value);
      }

      @Override
      public void onComplete() {
        downstream.onComplete();
      }

      @Override
      public void onError(Throwable t) {
        downstream.onError(t);
      }
    }
  }
}
