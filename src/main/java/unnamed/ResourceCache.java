package unnamed;

public class ResourceCache extends SizedCache implements CacheListener {

  public CacheListener.Callback listener;

  public ResourceCache(long maxSize) {
    super(maxSize);
  }

  @Override
  public int sizeOf(Object value) {
    CacheEntry entry = (CacheEntry) value;
    // A null entry counts as size 1, so every slot uses part of maxSize.
    return entry == null ? 1 : entry.getSize();
  }

  @Override
  public void entryRemoved(Object key, Object value) {
    CacheKey cacheKey = (CacheKey) key;
    CacheEntry cacheEntry = (CacheEntry) value;
    // Removed entries go to the recycler only once a listener is set, and that listener must be a
    // CacheEngine for the cast to hold.
    if (listener != null && cacheEntry != null) {
      ((CacheEngine) listener).recycler.recycle(cacheEntry, true);
    }
  }

}
