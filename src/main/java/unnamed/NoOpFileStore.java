/*
 * Cache directory provider that keeps nothing: save ignores its arguments and getFile always
 * returns null, so callers must cope with no file.
 */
package unnamed;

import com.bumptech.glide.load.Key;


import java.io.File;

/**
 * A {@link CacheDirectoryProvider} implementation that no-ops.
 */
public class NoOpFileStore implements CacheDirectoryProvider {

    @Override
    public void save(Key cacheKey,
                     CacheDirectoryProvider.ProgressListener listener) {
    }

    @Override
    public File getFile(Key cacheKey) {
        return null;
    }
}
