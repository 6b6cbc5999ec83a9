package unnamed;

import android.graphics.RectF;

/**
 * Holds only a zero constant; loading the class creates one RectF.
 */
public class GeometryConstants {

    /**
     * A zero value
     */
    public static final int DEFAULT_VALUE = 0x0;

    // A rectangle is created at class load and not kept.
    static {
        new RectF();
    }

}
