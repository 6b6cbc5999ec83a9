package unnamed;

/**
 * A callback taking one value, as RxJava's streams take it.
 */
public interface ValueConsumer<T> extends io.reactivex.functions.Consumer<T> {
}
