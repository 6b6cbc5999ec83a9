/*
 * Glide request listener that only logs each image load outcome through DebugLog.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadLogListener implements RequestListener<Object> {
    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        DebugLog.logDebug("Image Downloading  Success : " + model);
        // Returning false tells Glide the event was not consumed, so its default handling, such as
        // updating the target, still runs.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        DebugLog.logDebug("Image Downloading  Error : " + e.getMessage() + ":" + e.getCause());
        return false;
    }
}
