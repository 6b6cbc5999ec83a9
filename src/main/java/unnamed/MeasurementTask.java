/*
 * Base for deferred calls on the measurement service. The constructor stamps the call's times from
 * the repository clock, and run either executes the call or falls back to handleFailure.
 */
package unnamed;

import android.os.RemoteException;

/**
 * A call of the measurement SDK on its service, queued on the {@link TaskRepository}'s worker:
 * it records when it was made, runs {@link #execute} and, when the service is unusable or the
 * call fails, {@link #handleFailure} (which answers a waiting receiver with null).
 */
public abstract class MeasurementTask implements Runnable {

    public final TaskRepository taskRepository;
    /** Wall-clock time of the call, in milliseconds. */
    public final long timestamp;
    /** Elapsed realtime of the call, in milliseconds. */
    public final long elapsedRealtime;
    /** Whether a failure of this call is reported. */
    public final boolean reportFailure;

    protected MeasurementTask(TaskRepository taskRepository, boolean reportFailure) {
        this.taskRepository = taskRepository;
        // Both clocks are read at construction, so the times reflect when the call was made, not
        // when the worker ran it.
        this.timestamp = taskRepository.clock.currentTimeMillis();
        this.elapsedRealtime = taskRepository.clock.elapsedRealtime();
        this.reportFailure = reportFailure;
    }

    /** The call itself. */
    public abstract void execute() throws RemoteException;

    /** Runs when the call could not be made; by default nothing waits for it. */
    public void handleFailure() {
    }

    @Override
    public final void run() {
        // Once the repository is marked failed, calls skip the service entirely and only
        // handleFailure runs.
        if (taskRepository.failed) {
            handleFailure();
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            taskRepository.onTaskError(e, reportFailure);
            handleFailure();
        }
    }
}
