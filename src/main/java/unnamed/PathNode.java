/*
 * Base node whose moveTo draws a line to (x, 0); isSpecialized checks the subtype.
 */
package unnamed;

public class PathNode {
    public void moveTo(float x, float y, float vx, PathBuilder builder) {
        builder.lineTo(x, 0.0f);
    }

    public boolean isSpecialized() {
        return this instanceof SpecializedPathNode;
    }
}
