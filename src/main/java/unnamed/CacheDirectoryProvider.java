/*
 * Contract for a file cache addressed by key: save hands the listener a file to fill for a key,
 * and getFile later returns the file for that same key.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.io.File;

/**
 * A disk cache of files by key (Glide's DiskCache): save writes an entry through the listener,
 * getFile finds it again (null if absent).
 */
public interface CacheDirectoryProvider {

    /** Writes the data of one cache entry into the file it is given. */
    interface ProgressListener {
        boolean write(File file);
    }

    void save(Key key, ProgressListener listener);

    File getFile(Key key);
}
