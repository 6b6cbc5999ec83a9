/*
 * Manages one service connection. run records the call's task and posts the call to a private
 * handler thread. On that thread, runOrQueue starts a bind, queues the call while a bind is in
 * progress, or runs it once the service is there. Binder death is also handled on that thread:
 * queued calls are failed and then the tracked open tasks are failed. finishTask removes a task
 * from tracking once its answer arrives.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Play Core's connection to one Play Store service: binds on the first call, queues calls while the
 * bind is in progress (ConnectServiceTask runs them once connected), runs every call on the
 * connection's own thread, and fails the open calls' tasks when the service's binder dies.
 */
public final class PackManager {
    public final Context context;
    public final TaggedLogger logger;
    public final String name;
    public final Intent intent;
    public final ServiceListener serviceListener;
    /**
     * Calls waiting for the bind to finish. This code adds to and clears the list only on the
     * handler thread.
     */
    public final List<Runnable> pendingTasks = new ArrayList<>();
    /**
     * Tasks of calls that have been sent but not answered. The set has its own lock, since run and
     * finishTask can be called from any thread.
     */
    public final Set<TaskCompletion.Source> openTasks = new HashSet<>();
    public final IBinder.DeathRecipient deathRecipient = this::reportBinderDeath;
    /** True while a bind is in progress. */
    public boolean ready;
    /**
     * A new connection object is made for each bind attempt.
     */
    public ServiceOwner connection;
    public IAssetModuleService assetModule;
    private Handler handler;

    public PackManager(Context context, TaggedLogger logger, String name, Intent intent, ServiceListener serviceListener) {
        this.context = context;
        this.logger = logger;
        this.name = name;
        this.intent = intent;
        this.serviceListener = serviceListener;
    }

    /**
     * Lazy, and synchronized so that concurrent first callers share a single background thread
     * named after this connection.
     */
    public final synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread(name, android.os.Process.THREAD_PRIORITY_BACKGROUND);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** Runs the call on the connection's thread, binding to the service first if needed. */
    public final void run(Task2 call) {
        // Calls without a task are not tracked, so binder death cannot fail them.
        if (call.task != null) {
            synchronized (openTasks) {
                openTasks.add(call.task);
            }
        }
        // Posting keeps every state check and queue change on one thread.
        getHandler().post(() -> runOrQueue(call));
    }

    private void runOrQueue(Task2 call) {
        // Three cases. With no service and no bind in progress, start a bind. With a bind in
        // progress, queue the call. With a connected service, run the call now.
        if (assetModule == null && !ready) {
            logger.log("Initiate binding to the service.");
            pendingTasks.add(call);
            connection = new ServiceOwner(this);
            // Set before bindService, so a call arriving meanwhile is queued rather than starting
            // a second bind.
            ready = true;
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                logger.log("Failed to bind to the service.");
                // A refused bind clears the flag and fails every queued call, so the next call
                // tries to bind again.
                ready = false;
                for (Runnable pending : pendingTasks) {
                    fail(pending, new RemoteException("Failed to bind to the service."));
                }
                pendingTasks.clear();
            }
        } else if (ready) {
            logger.log("Waiting to bind to the service.");
            pendingTasks.add(call);
        } else {
            call.run();
        }
    }

    /** The call's answer has come (or it failed): its task no longer waits on the connection. */
    public final void finishTask(TaskCompletion.Source task) {
        synchronized (openTasks) {
            openTasks.remove(task);
        }
    }

    private void reportBinderDeath() {
        logger.log("reportBinderDeath");
        logger.log("%s : Binder has died.", name);
        // Posted so that the queue is cleared on the same thread that fills it.
        getHandler().post(() -> {
            for (Runnable pending : pendingTasks) {
                fail(pending, new RemoteException(name + " : Binder has died."));
            }
            pendingTasks.clear();
            List<TaskCompletion.Source> open;
            synchronized (openTasks) {
                // The set is copied and cleared under its lock; the tasks are then failed outside
                // the lock.
                open = new ArrayList<>(openTasks);
                openTasks.clear();
            }
            for (TaskCompletion.Source task : open) {
                // Tasks that already finished are left alone.
                if (!task.task.isComplete()) {
                    task.setException(new RemoteException(name + " : Binder has died."));
                }
            }
        });
    }

    private static void fail(Runnable pending, Exception e) {
        // Only Task2 calls carry a task, so any other queued runnable is dropped without a report.
        if (pending instanceof Task2) {
            TaskCompletion.Source task = ((Task2) pending).task;
            if (task != null && !task.task.isComplete()) {
                task.setException(e);
            }
        }
    }
}
