/*
 * Queues every task, then lets scheduleNext hand queued tasks to the delegate while running stays
 * below maxConcurrent.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs tasks on a delegate executor with at most maxConcurrent of them running at once; the rest
 * wait in order.
 */
public final class BoundedExecutor implements Executor {
    public final int maxConcurrent;
    public final Executor delegate;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int running;

    public BoundedExecutor(int maxConcurrent, Executor delegate) {
        this.maxConcurrent = maxConcurrent;
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (this) {
            queue.add(task);
        }
        scheduleNext();
    }

    public void scheduleNext() {
        final Runnable next;
        synchronized (this) {
            if (running >= maxConcurrent || queue.isEmpty()) {
                return;
            }
            next = queue.poll();
            running++;
        }
        // Handed off outside the lock, so the delegate never runs a task while this executor is
        // locked.
        delegate.execute(() -> {
            try {
                next.run();
            } finally {
                synchronized (BoundedExecutor.this) {
                    // Runs even if the task throws. With maxConcurrent 2 and three tasks the third
                    // waits; when either running task finishes, running drops to 1 and the
                    // following scheduleNext starts the third.
                    running--;
                }
                scheduleNext();
            }
        });
    }
}
