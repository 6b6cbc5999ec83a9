/*
 * Defers item.process() to whatever thread runs this Runnable, adding no handling of its own.
 */
package unnamed;

/**
 * Processes one TaskItem when run.
 */
public final class ProcessTaskRunnable implements Runnable {
    public final TaskItem item;

    public ProcessTaskRunnable(TaskItem item) {
        this.item = item;
    }

    @Override
    public void run() {
        item.process();
    }
}
