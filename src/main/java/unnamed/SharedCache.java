package unnamed;

/**
 * Holds a cache that is shared through {@link #INSTANCE}
 */
public class SharedCache {

    public static final SharedCache INSTANCE = new SharedCache();
    /**
     * String-keyed cache, created with a size of 20
     */
    public final androidx.collection.LruCache<String, Composition> cache;

    /**
     * Constructor to help initialize cache
     */
    public SharedCache() {
        cache = new androidx.collection.LruCache<>(20);
    }

}
