/*
 * Supplies the executors that callbacks run on: MAIN_THREAD hands work to the main looper, DEFAULT
 * and its two aliases run it inline on the calling thread, and SERIAL_EXECUTOR runs it in order on
 * one background thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The executors tasks run their listeners on (the Play services TaskExecutors): the main thread,
 * and a direct executor that runs on the completing thread.
 */
public final class ExecutorProvider {

    public static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            // The command is posted rather than run, so even a call made on the main thread runs
            // later, after the current message.
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    /** Runs on the thread that completes the task. */
    public static final Executor DEFAULT = Runnable::run;

    public static final Executor executor = DEFAULT;

    public static final Executor defaultExecutor = DEFAULT;

    public static final Executor SERIAL_EXECUTOR = Executors.newSingleThreadExecutor();

    private ExecutorProvider() {
    }
}
