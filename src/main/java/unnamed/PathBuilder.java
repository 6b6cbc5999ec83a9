/*
 * Shape outline builder that exposes ShapePath's two constructors and adds no state or behavior of
 * its own.
 */
package unnamed;

import com.google.android.material.shape.ShapePath;

/**
 * Builds the outline of a shape edge by edge (lines, arcs, curves): the served material ShapePath
 * under another name.
 */
public class PathBuilder extends ShapePath {

    public PathBuilder() {
        super();
    }

    /**
     * startX and startY set the point where the outline begins, before any edge is added.
     */
    public PathBuilder(float startX, float startY) {
        super(startX, startY);
    }
}
