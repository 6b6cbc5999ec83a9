package unnamed;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;

/**
 * Glide's RequestListener for a GIF load (the splash intro), under the app's name.
 */
public interface LoadListener extends RequestListener<GifDrawable> {
}
