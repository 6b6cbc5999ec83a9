/*
 * Draws a rounded corner as a circular arc whose radius is the size scaled by the interpolation
 * factor.
 */
package unnamed;

public class RoundedCornerBubbleShape extends CornerShape {
    @Override
    public void buildCornerPath(PathBuilder shapePath, float angle, float interpolatedSize, float size) {
        shapePath.reset(0.0f, size * interpolatedSize, 180.0f, 180.0f - angle);
        float left = 0.0f;
        float top = 0.0f;
        // The arc's bounding box is a square with side twice the radius. For example, size 8 with
        // interpolation 0.5 gives radius 4 and an 8 by 8 box at the origin.
        final float right = 2.0f * size * interpolatedSize;
        float bottom = right;
        shapePath.addArc(left, top, right, bottom, 180.0f, angle);
    }
}
