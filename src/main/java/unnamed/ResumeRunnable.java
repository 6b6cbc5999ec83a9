/*
 * Defers a call to resume(true) on the captured ConnectionManager until run.
 */
package unnamed;

public final class ResumeRunnable implements Runnable {
    public final ConnectionManager target;

    public ResumeRunnable(ConnectionManager connectionManager) {
        this.target = connectionManager;
    }

    @Override
    public void run() {
        this.target.resume(true);
    }
}
