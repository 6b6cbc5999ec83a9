package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;

public class ResourceCache extends LruCache<Key, Resource<?>> implements MemoryCache {

  public MemoryCache.ResourceRemovedListener listener;

  public ResourceCache(long maxSize) {
    super(maxSize);
  }

  @Override
  public int getSize(Resource<?> value) {
    Resource<?> entry = value;
    // A null entry counts as size 1, so every slot uses part of maxSize.
    return entry == null ? 1 : entry.getSize();
  }

  @Override
  public void onItemEvicted(Key key, Resource<?> value) {
    Key cacheKey = key;
    Resource<?> cacheEntry = value;
    // Removed entries go to the listener (Glide's Engine, which hands them to its recycler) only
    // once a listener is set.
    if (listener != null && cacheEntry != null) {
      listener.onResourceRemoved(cacheEntry);
    }
  }

  @Override
  public void setResourceRemovedListener(MemoryCache.ResourceRemovedListener listener) {
    this.listener = listener;
  }

  // As Glide's LruResourceCache: clear all from TRIM_MEMORY_BACKGROUND (40) up, halve from
  // TRIM_MEMORY_UI_HIDDEN (20) up or at TRIM_MEMORY_RUNNING_CRITICAL (15).
  @Override
  public void trimMemory(int level) {
    if (level >= 40) {
      clearMemory();
    } else if (level >= 20 || level == 15) {
      trimToSize(getMaxSize() / 2);
    }
  }
}
