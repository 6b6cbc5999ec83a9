/*
 * Keeps session entries in a plain HashMap that neither the map nor getModule locks, so concurrent
 * callers must wrap their work in run, which holds one lock while the callable runs.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The asset pack sessions known to the extractor, by session id; work on them runs through
 * {@link #run} under one lock.
 */
public final class AssetSessionStore {
    public final Map<Integer, SessionEntry> sessions = new HashMap<>();
    private final ReentrantLock lock = new ReentrantLock();

    /** The pack a session update is about: the first of its "pack_names". */
    public static String keySuffix(Bundle bundle) {
        ArrayList<String> packNames = bundle.getStringArrayList("pack_names");
        if (packNames != null && !packNames.isEmpty()) {
            return packNames.get(0);
        }
        // An update with no pack_names, or an empty list, is rejected instead of yielding a null
        // pack.
        throw new IllegalStateException("Session without pack received.");
    }

    public final SessionEntry getModule(int sessionId) {
        SessionEntry entry = sessions.get(sessionId);
        if (entry != null) {
            return entry;
        }
        throw new IllegalStateException(String.format("Could not find session %d while trying to get it", sessionId));
    }

    public final Object run(SessionCallable callable) {
        lock.lock();
        try {
            // The callable's result is returned as is; the finally unlocks even when it throws.
            return callable.call();
        } finally {
            lock.unlock();
        }
    }
}
