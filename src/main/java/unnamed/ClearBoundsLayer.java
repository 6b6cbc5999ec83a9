/*
 * Builds a layer that draws nothing and always reports empty bounds, whatever its model holds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public class ClearBoundsLayer extends LayerBase {
    public ClearBoundsLayer(com.airbnb.lottie.LottieDrawable host, com.airbnb.lottie.model.layer.Layer layerModel) {
        super(host, layerModel);
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix matrix, int i) {
    }

    @Override
    public void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        // This overwrites whatever the superclass computed, so callers always get the rectangle
        // (0,0,0,0).
        rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
