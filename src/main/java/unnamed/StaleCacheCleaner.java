package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/** Clears pack directories and marks versions other than the current one as stale. */
public final class StaleCacheCleaner implements Runnable {
  public final CacheDirectory cache;

  public StaleCacheCleaner(CacheDirectory cache) {
    this.cache = cache;
  }

  @Override
  public final void run() {
    for (File dir : (ArrayList<File>) cache.getDirectories()) {
      if (dir.listFiles() == null) {
        continue;
      }

      CacheDirectory.deleteFile(dir);

      long mtime = CacheDirectory.getVersion(dir, false);

      // Only write a staleness marker if this isn't the current version
      if (cache.versionCodeSource.getVersionCode() != mtime) {
        File oldVersion =
            new File(
                new File(dir, String.valueOf(mtime)),
                "stale.tmp");
        try {
          oldVersion.createNewFile();
        } catch (IOException e) {
          CacheDirectory.LOGGER.warn("Could not write staleness marker.");
        }
      }
      for (File file : dir.listFiles()) {
        CacheDirectory.deleteFile(file);
      }
    }
  }
}
