/*
 * Holds a list of pending process tasks and wraps each non-null item in a new ProcessTaskRunnable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds process tasks for items and keeps those waiting to run.
 */
public class TaskRegistry {
    public final List<ProcessTaskRunnable> pendingTasks = new ArrayList<>();

    /** Returns the process task for the item, or null when there is no item. */
    public ProcessTaskRunnable createProcessTask(TaskItem item) {
        return item == null ? null : new ProcessTaskRunnable(item);
    }
}
