package unnamed;

/**
 * Builds a process task for the item and queues it when one is returned.
 */
public final class RegisterTaskRunnable implements Runnable {
    public final TaskRegistry registry;
    public final TaskItem task;

    public RegisterTaskRunnable(TaskRegistry registry, TaskItem task) {
        this.registry = registry;
        this.task = task;
    }

    @Override
    public final void run() {
        ProcessTaskRunnable processTaskRunnable = registry
                .createProcessTask(task);

        // When no process task is built for the item, pendingTasks stays unchanged.
        if (processTaskRunnable != null) {
            registry.pendingTasks.add(processTaskRunnable);
        }
    }
}
