package unnamed;

/**
 * Dagger module of the in-app messaging file caches.
 */
public class CacheModule {
}
