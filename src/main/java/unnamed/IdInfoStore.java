/*
 * Keeps one process-wide store, created by the first getInstance call, holding the last
 * advertising id info and when it was fetched. refreshBlocking fetches on the caller's thread and
 * replaces info only on success. refreshInBackground runs the same fetch on a new thread and lets
 * only one such thread run at a time.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * The advertising id info shared by the script functions that read it (Tag Manager's id store):
 * fetched from Play services' AdvertisingIdClient, blocking the first time and in the
 * background afterwards.
 */
public final class IdInfoStore {

    /** The advertising id and its limit-ad-tracking flag. */
    public static final class Info {
        public final String id;
        public final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }
    }

    private static IdInfoStore instance;

    public final Context context;
    /** The last info fetched, or null; readers may clear it when it is stale. */
    public volatile Info info;
    /** When info was last fetched, in milliseconds. */
    public volatile long lastUpdated;
    private volatile boolean refreshing;

    private IdInfoStore(Context context) {
        // Prefers the application context so the singleton does not keep the first caller's
        // activity alive; the contexts of later getInstance calls are ignored.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized IdInfoStore getInstance(Context context) {
        if (instance == null) {
            instance = new IdInfoStore(context);
        }
        return instance;
    }

    /** Fetches the info on this thread (not the main thread). A failure leaves info as it was. */
    public void refreshBlocking() {
        try {
            AdvertisingIdClient.Info fetched = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (fetched != null) {
                // info is replaced before lastUpdated is stamped, and a null result changes
                // neither.
                info = new Info(fetched.getId(), fetched.isLimitAdTrackingEnabled());
                lastUpdated = System.currentTimeMillis();
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, including the error Play services throws for a
            // call made on the main thread.
            Log.w("GoogleTagManager", "Unable to get advertising id info: " + e);
        }
    }

    /** Fetches the info on a new thread, unless a fetch is under way. */
    public void refreshInBackground() {
        synchronized (this) {
            if (refreshing) {
                return;
            }
            // The check and the set share one lock, so two callers cannot both start a thread.
            refreshing = true;
        }
        new Thread(() -> {
            try {
                refreshBlocking();
            } finally {
                // Cleared in finally, so a failed fetch does not block later refreshes.
                refreshing = false;
            }
        }, "AdvertisingIdRefresh").start();
    }
}
