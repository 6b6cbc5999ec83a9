/*
 * Keeps process-wide static state for Gservices reads. It holds a value map guarded by the class
 * lock and a version object, an invalidation flag set from the observer's thread, and caches per
 * value type.
 */
package unnamed;

import android.net.Uri;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The process-wide cache of Gservices settings read by {@link SettingLookup}; a change of the
 * provider (see {@link SettingsObserver}) invalidates it, and a value read under an older
 * version is not stored.
 */
public final class SettingsCache {

    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
    /**
     * This is an AtomicBoolean because SettingsObserver sets it without taking the class lock.
     */
    public static final AtomicBoolean invalidated = new AtomicBoolean();
    public static HashMap<String, String> values;
    /**
     * putValue compares this by identity, so only a replacement object, not a change inside one,
     * counts as a new version.
     */
    public static Object version;
    public static final HashMap<String, Boolean> booleanCache = new HashMap<>();
    public static final HashMap<String, Integer> intCache = new HashMap<>();
    public static final HashMap<String, Long> longCache = new HashMap<>();
    public static final HashMap<String, Float> floatCache = new HashMap<>();
    /** Setting prefixes read in bulk; none here. */
    public static String[] prefixes = new String[0];

    private SettingsCache() {
    }

    /** Stores a value read while the cache had version readVersion, unless it moved since. */
    public static void putValue(Object readVersion, String key, String value) {
        synchronized (SettingsCache.class) {
            // A read that started before the version object was replaced is dropped. For example,
            // a value read under v1 after version became v2 calls putValue(v1, ...) and stores
            // nothing, so a stale value cannot land in the newer cache.
            if (readVersion == version) {
                values.put(key, value);
            }
        }
    }
}
