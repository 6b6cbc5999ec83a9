/*
 * Reads one setting by key through a ContentResolver, using a process-wide cache in SettingsCache
 * that is guarded by its class lock. The first call creates the map and registers a
 * SettingsObserver on CONTENT_URI. If the invalidated flag was set, a later call clears every
 * cache and starts a new version object. A cached key returns at once. Otherwise the provider is
 * queried outside the lock, and the result is stored with putValue, tagged with the version
 * captured under the lock.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;

public final class SettingLookup implements ValueSupplier {
    public final SettingsSource owner;
    public final String key;

    public SettingLookup(SettingsSource owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object get() {
        SettingsSource owner = this.owner;
        String key = this.key;
        ContentResolver contentResolver = owner.context.getContentResolver();
        Uri uri = SettingsCache.CONTENT_URI;
        int length;
        Object obj;
        synchronized (SettingsCache.class) {
            // First use in the process: set up the map and start observing changes.
            if (SettingsCache.values == null) {
                SettingsCache.invalidated.set(false);
                SettingsCache.values = new HashMap<>();
                SettingsCache.version = new Object();
                contentResolver.registerContentObserver(SettingsCache.CONTENT_URI, true, new SettingsObserver());
            } else {
                // getAndSet(false) reads and clears the flag in one step, so each invalidation
                // causes exactly one wipe.
                if (SettingsCache.invalidated.getAndSet(false)) {
                    SettingsCache.values.clear();
                    SettingsCache.booleanCache.clear();
                    SettingsCache.intCache.clear();
                    SettingsCache.longCache.clear();
                    SettingsCache.floatCache.clear();
                    SettingsCache.version = new Object();
                }
            }
            obj = SettingsCache.version;
            // containsKey is used rather than get, so a key cached as null (no row) is also
            // answered without a query.
            if (SettingsCache.values.containsKey(key)) {
                String string = SettingsCache.values.get(key);
                string = string != null ? string : null;
                return string;
            }
            length = SettingsCache.prefixes.length;
        }
        // The query runs without the lock, so a slow provider call does not block other lookups.
        Cursor query = contentResolver.query(SettingsCache.CONTENT_URI, null, null, new String[]{key}, null);
        String str = null;
        // A null cursor caches nothing and returns null, so the next call queries again.
        if (query != null) {
            try {
                // No row: null is cached so that repeat lookups skip the query.
                if (!query.moveToFirst()) {
                    SettingsCache.putValue(obj, key, null);
                } else {
                    String string2 = query.getString(1);
                    if (string2 != null && string2.equals(null)) {
                        string2 = null;
                    }
                    SettingsCache.putValue(obj, key, string2);
                    if (string2 != null) {
                        str = string2;
                    }
                }
            } finally {
                query.close();
            }
        }
        return str;
    }
}
