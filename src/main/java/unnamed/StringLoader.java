/*
 * Converts a String model into a Uri and hands it to a Uri loader for the same data type. Each
 * nested factory builds one such loader by asking MultiModelLoaderFactory for a Uri loader of
 * InputStream, AssetFileDescriptor or ParcelFileDescriptor. Because handles always returns true,
 * strings that cannot be loaded are rejected later, when buildLoadData returns null.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;


import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

/**
 * A loader for Strings representing file paths or URIs, delegating to a loader that handles
 * {@link Uri}s.
 */
public class StringLoader<Data> implements ModelLoader {

  public final ModelLoader<Uri, Data> uriLoader;

  public StringLoader(ModelLoader<Uri, Data> uriLoader) {
    this.uriLoader = uriLoader;
  }

  @Override
  public ModelLoader.LoadData buildLoadData(Object model, int width, int height,
      Options encodeOptions) {
    String path = (String) model;
    Uri uri;
    // An empty or null string gives no Uri. A leading slash marks an absolute file path, so
    // "/data/a.png" becomes a file Uri.
    if (TextUtils.isEmpty(path)) {
      uri = null;
    } else if (path.charAt(0) == '/') {
      uri = Uri.fromFile(new File(path));
    } else {
      // A string with a scheme, such as content: or http:, is kept as parsed. A string without
      // one, such as "img/a.png", is treated as a relative file path.
      uri = Uri.parse(path);
      String scheme = uri.getScheme();
      if (scheme == null) {
        uri = Uri.fromFile(new File(path));
      }
    }
    // Returns null when there is no Uri or when the delegate does not accept it.
    return uri != null && uriLoader.handles(uri)
        ? uriLoader.buildLoadData(uri, width, height, encodeOptions) : null;
  }

  @Override
  public boolean handles(Object model) {
    // Accepts every model without inspecting it; the real check happens in buildLoadData.
    return true;
  }

  /**
   * Loads {@link java.io.InputStream}s using an {@link
   * ModelLoader} that handles {@link Uri}s.
   */

  public static class StringStreamFactory implements ModelLoaderFactory<String, InputStream> {

    @Override
    public ModelLoader<String, InputStream>  build(MultiModelLoaderFactory multiFactory) {
      return new StringLoader<>(multiFactory.build(Uri.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }

  public static final class StringAssetFileDescriptorFactory
      implements ModelLoaderFactory<String, AssetFileDescriptor> {

    @Override
    public ModelLoader<String, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new StringLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }

  /**
   * Factory for loading {@link ParcelFileDescriptor}s from Strings.
   */
  public static class StringParcelFileDescriptorFactory implements
      ModelLoaderFactory<String, ParcelFileDescriptor> {

    @Override
    public ModelLoader<String, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new StringLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }
}
