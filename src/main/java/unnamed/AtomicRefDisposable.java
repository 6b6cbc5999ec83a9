/*
 * Wraps one resource in an atomic reference where null means disposed, so dispose and isDisposed
 * need no other state.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A disposable holding a non-null value; the first dispose takes the value out and hands it to
 * onDisposed, later ones do nothing.
 */
public abstract class AtomicRefDisposable<T> extends AtomicReference<T> implements Disposable {
    private static final long serialVersionUID = 6537757548749041217L;

    public AtomicRefDisposable(T value) {
        super(Objects.requireNonNull(value, "value is null"));
    }

    /** Releases the value taken out by the first dispose. */
    public abstract void onDisposed(T value);

    @Override
    public final void dispose() {
        // The plain get skips the atomic swap once disposed; getAndSet then lets only one of
        // several racing callers see the value, so onDisposed runs at most once.
        T value = get();
        if (value != null) {
            value = getAndSet(null);
            if (value != null) {
                onDisposed(value);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}
