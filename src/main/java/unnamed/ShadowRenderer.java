/*
 * Holds the paints, colors and gradient stops used to draw shadow edges and corners, all derived
 * from a single base color.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

public class ShadowRenderer {
    /**
     * Each static color array matches the length of its stop array: three edge stops and four
     * corner stops.
     */
    public static final int[] edgeColors = new int[3];
    public static final float[] edgePositions = {0.0f, 0.5f, 1.0f};
    public static final int[] cornerColors = new int[4];
    public static final float[] cornerStops = {0.0f, 0.0f, 0.5f, 1.0f};
    public int shadowStartColor;
    public int shadowMiddleColor;
    public int shadowEndColor;
    public final Path cornerPath = new Path();
    public Paint shadowPaint = new Paint();
    public final Paint edgePaint = new Paint();
    public final Paint cornerPaint;
    public final Paint cornerShadowPaint;

    public ShadowRenderer() {
        setShadowColor(-16777216);
        this.shadowPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG. The corner shadow paint is copied from this paint, so the
        // fill style must be set before that copy.
        this.cornerPaint = new Paint(4);
        this.cornerPaint.setStyle(Paint.Style.FILL);
        this.cornerShadowPaint = new Paint(this.cornerPaint);
    }

    public void setShadowColor(int color) {
        // Only the alpha changes, stepping from 68 to 20 to 0 out of 255, so the shadow fades to
        // transparent; the edge paint takes the start color.
        this.shadowStartColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 68);
        this.shadowMiddleColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 20);
        this.shadowEndColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 0);
        this.edgePaint.setColor(this.shadowStartColor);
    }
}
