package unnamed;

/**
 * A function from one value to another, as RxJava's streams take it.
 */
public interface Mapper<T, R> extends io.reactivex.functions.Function<T, R> {
}
