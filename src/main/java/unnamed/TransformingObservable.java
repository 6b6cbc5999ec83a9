/*
 * Holds the one upstream source that a derived operator reads. The constructor rejects null with a
 * NullPointerException reading "source is null", so subclasses can use source without checks.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Objects;

/**
 * Base of the Observable operators that read one upstream source of T and emit U.
 */
public abstract class TransformingObservable<T, U> extends Observable<U> {

    /** The upstream source the operator subscribes to. */
    public final ObservableSource<T> source;

    public TransformingObservable(ObservableSource<T> source) {
        this.source = Objects.requireNonNull(source, "source is null");
    }
}
