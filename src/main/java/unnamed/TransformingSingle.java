package unnamed;

/**
 * Base class that holds an upstream source of T and emits values of type R.
 */
public abstract class TransformingSingle<T, R> extends ri5<R> {
  public final ui5<T> source;

  public TransformingSingle(ui5<T> source) {
    this.source = source;
  }
}
