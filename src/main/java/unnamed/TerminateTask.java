/*
 * Logs termination of a packet, removes it from its owner's tasks and registry entries, then asks
 * ConnectionManager to check the owner for termination.
 */
package unnamed;

import io.grpc.ChannelLogger;

public class TerminateTask implements Runnable {
    public final Packet task;

    public TerminateTask(Packet task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.logger.log(ChannelLogger.ChannelLogLevel.INFO, "Terminated");
        // The packet's listener must be a SessionRequestHolder, or the cast throws.
        SessionRequestHolder sessionRequestHolder = (SessionRequestHolder) task.listener;
        sessionRequestHolder.connectionHolder.outer.tasks.remove(task);
        MediaQueue.remove(sessionRequestHolder.connectionHolder.outer.registry.entries, task);
        ConnectionManager.checkTermination(sessionRequestHolder.connectionHolder.outer);
    }
}
