package unnamed;

/**
 * Holds a cache that is shared through {@link #INSTANCE}
 */
public class SharedCache {

    public static final SharedCache INSTANCE = new SharedCache();
    /**
     * String-keyed cache, created with a size of 20
     */
    public final BoundedCache<String, CachedItem> cache;

    /**
     * Constructor to help initialize cache
     */
    public SharedCache() {
        cache = new BoundedCache<>(20);
    }

}
