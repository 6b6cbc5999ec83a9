package unnamed;

public class TerminateTask implements Runnable {
    public final Packet task;

    public TerminateTask(Packet task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.logger.log(EventLogger.Level.INFO, "Terminated");
        // The listener must be a SessionRequestHolder, or this throws ClassCastException. The task
        // leaves both collections before the termination check.
        SessionRequestHolder sessionRequestHolder = (SessionRequestHolder) task.listener;
        sessionRequestHolder.owner.outer.tasks.remove(task);
        MediaQueue.remove(sessionRequestHolder.owner.outer.registry.entries, task);
        ConnectionManager.checkTermination(sessionRequestHolder.owner.outer);
    }
}
