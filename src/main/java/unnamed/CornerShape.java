/*
 * Subclasses implement one method that appends a corner's outline to the given path builder; no
 * state is kept here.
 */
package unnamed;

/**
 * Draws one corner of a shape into a {@link PathBuilder}: {@code angle} is the corner's angle,
 * {@code interpolation} scales the corner (0 square .. 1 full) and {@code size} is its size.
 */
public abstract class CornerShape {
    public abstract void buildCornerPath(PathBuilder shapePath, float angle, float interpolation, float size);
}
