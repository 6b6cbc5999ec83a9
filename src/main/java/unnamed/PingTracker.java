/*
 * Holds the state of one outstanding ping: its id, a stopwatch for timing, the callbacks waiting
 * with their executors, and the result.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PingTracker {
    public static final Logger logger = Logger.getLogger(PingTracker.class.getName());
    /**
     * LinkedHashMap keeps the callbacks in the order they were added.
     */
    public Map<ClientTransport.PingCallback, Executor> callbacks = new LinkedHashMap();
    public boolean completed;
    public final long id;
    public long pingTime;
    public Throwable failure;
    public final Stopwatch stopwatch;

    public PingTracker(long id, Stopwatch stopwatch) {
        this.id = id;
        this.stopwatch = stopwatch;
    }

    public static void executeSafely(Executor executor, Runnable runnable) {
        // Any throwable from execute, such as a rejected task, is logged at SEVERE instead of
        // reaching the caller.
        try {
            executor.execute(runnable);
        } catch (Throwable th) {
            logger.log(Level.SEVERE, "Failed to execute PingCallback", th);
        }
    }
}
