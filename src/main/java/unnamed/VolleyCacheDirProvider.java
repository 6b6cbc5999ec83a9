/*
 * Builds the File for the cache subdirectory on the first get call and returns that same object on
 * later calls. No directory is created on disk here.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Lazily supplies the "volley" directory inside the app's cache directory.
 */
public class VolleyCacheDirProvider implements com.android.volley.toolbox.DiskBasedCache.FileSupplier {

  public final Context context;
  public File cacheDir;

  public VolleyCacheDirProvider(Context context) {
    this.context = context;
    this.cacheDir = null;
  }

  @Override
  public File get() {
    if (cacheDir == null) {
      cacheDir = new File(context.getCacheDir(), "volley");
    }

    return cacheDir;
  }
}
