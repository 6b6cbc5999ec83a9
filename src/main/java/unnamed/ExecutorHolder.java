package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * Contains holding references for 3 types of reusable executors
 * <p/>
 * <p/>
 * <ul>
 * <li>{@code SERIAL_EXECUTOR}
 * <li>{@code DIRECT_EXECUTOR}
 * <li>{@code BOUNDED_EXECUTOR}
 * </ul>
 */
public final class ExecutorHolder {
    /**
     * Runs each task on the calling thread before execute returns.
     */
    public static final Executor DIRECT_EXECUTOR = runnable -> runnable.run();
    public static final Executor SERIAL_EXECUTOR = ExecutorProvider.SERIAL_EXECUTOR;
    /**
     * A bounded executor backed by the AsyncTask thread pool.
     */
    public static final Executor BOUNDED_EXECUTOR = new BoundedExecutor(4, AsyncTask.THREAD_POOL_EXECUTOR);
}
