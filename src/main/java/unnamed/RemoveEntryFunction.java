/*
 * A task continuation that removes a pending request's callback entry from its cache once the task
 * finishes, then passes the same task on.
 */
package unnamed;

import android.util.Pair;

public final class RemoveEntryFunction implements TaskContinuation {
    public final PendingRequestCache owner;
    public final Pair key;

    @Override
    public Object then(Task task) {
        PendingRequestCache pendingRequestCache = this.owner;
        Pair pair = this.key;
        // Locking on the cache object serializes this removal with other code that synchronizes on
        // that cache.
        synchronized (pendingRequestCache) {
            pendingRequestCache.callbacks.remove(pair);
        }
        return task;
    }

    public RemoveEntryFunction(PendingRequestCache pendingRequestCache, Pair pair) {
        this.owner = pendingRequestCache;
        this.key = pair;
    }
}
