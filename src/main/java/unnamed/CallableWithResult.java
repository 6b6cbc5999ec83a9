package unnamed;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} whose {@code call} declares no checked exceptions.
 *
 * @param <T> the return type
 */
public interface CallableWithResult<T> extends Callable<T> {
    @Override
    public T call();
}
