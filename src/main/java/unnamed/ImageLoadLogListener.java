package unnamed;

import com.bumptech.glide.load.engine.GlideException;

public class ImageLoadLogListener implements ImageRequestListener<Object> {
    @Override
    public boolean onResourceReady(Object model, Object resource, ImageTarget<Object> target, DataSourceType dataSource, boolean isFirstResource) {
        DebugLog.logDebug("Image Downloading  Success : " + model);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, ImageTarget<Object> target, boolean isFirstResource) {
        DebugLog.logDebug("Image Downloading  Error : " + e.getMessage() + ":" + e.getCause());
        return false;
    }
}
