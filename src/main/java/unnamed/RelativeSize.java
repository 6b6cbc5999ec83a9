/*
 * Computes a size from the given bounds rectangle each time it is asked.
 */
package unnamed;

import android.graphics.RectF;

/**
 * A size (such as a corner size) worked out from the bounds it applies to.
 */
public interface RelativeSize {
    float getSize(RectF bounds);
}
