/*
 * Parallel arrays: getSize counts colors, so positions must be at least that long for
 * index-by-index reads.
 */
package unnamed;

/** A gradient's color stops: a position (0..1) and a color for each. */
public class GradientColor {
    public final float[] positions;
    public final int[] colors;

    public GradientColor(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    public int getSize() {
        return colors.length;
    }
}
