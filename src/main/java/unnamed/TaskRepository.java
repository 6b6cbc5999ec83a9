/*
 * Owns a measurement service, a clock and a single-thread executor, so submitted calls run one at
 * a time in submission order. The failed flag starts set when no service is given and is set later
 * by onTaskError.
 */
package unnamed;

import android.util.Log;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The measurement SDK's client of its service: the service, the single worker its calls
 * ({@link MeasurementTask}s) run on in order, and whether the service has failed.
 */
public final class TaskRepository {

    public final MeasurementService service;
    public final Clock clock;
    public final ExecutorService executor;
    /** Set once a call failed in a way that makes the service unusable; later calls fail fast. */
    public volatile boolean failed;

    public TaskRepository(MeasurementService service) {
        this(service, DefaultClock.getInstance());
    }

    public TaskRepository(MeasurementService service, Clock clock) {
        this.service = service;
        this.clock = clock;
        // One worker thread only, so calls never overlap.
        this.executor = Executors.newSingleThreadExecutor();
        this.failed = service == null;
    }

    /** Queues a call. */
    public void submit(MeasurementTask task) {
        executor.execute(task);
    }

    /** Records a failed call: logged when asked; a service that is gone fails later calls. */
    public void onTaskError(Exception e, boolean report) {
        // Only a NullPointerException or a DeadObjectException marks the service failed; other
        // errors are at most logged, and report=false keeps them silent.
        if (e instanceof NullPointerException || e instanceof android.os.DeadObjectException) {
            failed = true;
        }
        if (report) {
            Log.w("FA", "Error with data collection. Data lost.", e);
        }
    }
}
