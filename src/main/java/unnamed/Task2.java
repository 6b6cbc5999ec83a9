/*
 * Runnable base that calls execute and, on an Exception, fails the given task; when there is no
 * task, the exception is dropped.
 */
package unnamed;

/**
 * A unit of work run on a Play Core service connection's thread ({@link PackManager}); an exception
 * it throws fails its task, if it has one.
 */
public abstract class Task2 implements Runnable {
    public final TaskCompletion.Source task;

    public Task2() {
        this.task = null;
    }

    public Task2(TaskCompletion.Source task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            if (task != null) {
                // If the task is already complete, this throws IllegalStateException out of run.
                task.setException(e);
            }
        }
    }

    public abstract void execute();
}
