package unnamed;

import io.reactivex.Flowable;

import java.util.Objects;

/**
 * Base class for operators with a unary (single) source.
 * <T> the input value type
 * <R> the result value type
 */
public abstract class SourceOperator<T, R> extends Flowable<R> {

    /** The source stream <br> 上游数据源 */
    public final Flowable<T> source;

    /**
     * Constructor to store the source stream <br> 保存上游数据源的构造器
     * @param source the source stream to store, must not be null
     */
    public SourceOperator(Flowable<T> source) {
        this.source = Objects.requireNonNull(source, "source is null");

    }

}
