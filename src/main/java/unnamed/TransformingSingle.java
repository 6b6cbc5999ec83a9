package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

/**
 * Base class that holds an upstream source of T and emits values of type R.
 */
public abstract class TransformingSingle<T, R> extends Maybe<R> {
  public final MaybeSource<T> source;

  public TransformingSingle(MaybeSource<T> source) {
    this.source = source;
  }
}
