package unnamed;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * A singleton {@code enum} implementing both a {@link Function} and {@link Callable}
 * that returns a new empty {@link ArrayList} for either input or when called.
 */
public enum EmptyListSupplier implements Function<Object, Object>, Callable<Object> {
    INSTANCE;

    @Override
    public Object apply(Object o) {
        return new ArrayList<Object>();
    }

    @Override
    public Object call() {
        return new ArrayList<Object>();
    }
}
