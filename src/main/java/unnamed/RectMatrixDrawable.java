package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Content that can draw itself and report its bounds.
 */
public interface RectMatrixDrawable extends TreeNode {
  void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha );

  void applyBounds(RectF bounds, Matrix boundsMatrix, boolean clipToCompBounds);
}
