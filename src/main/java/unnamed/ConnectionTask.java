/*
 * Runnable that records one packet for the holder's outer object, first in its registry's entries
 * and then in its task list.
 */
package unnamed;

public class ConnectionTask implements Runnable {
    public final ConnectionManager.ConnectionHolder owner;
    public final Packet packet;

    public ConnectionTask(ConnectionManager.ConnectionHolder connectionHolder, Packet packet2) {
        this.owner = connectionHolder;
        this.packet = packet2;
    }

    @Override
    public void run() {
        MediaQueue mediaQueue = this.owner.outer.registry;
        Packet packet = this.packet;
        // The registry entry is added before the task list entry, and both lists belong to the
        // holder's outer object.
        MediaQueue.addEntry(mediaQueue.entries, packet);
        this.owner.outer.tasks.add(this.packet);
    }
}
