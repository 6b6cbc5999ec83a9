/*
 * Holds a replaceable shape config, three Path objects created once per holder for reuse, and the
 * shared ShapePathProvider instance.
 */
package unnamed;

import android.graphics.Path;

public class PathHolder {
    public com.google.android.material.shape.ShapeAppearanceModel config;
    public final Path cutoutPath = new Path();
    public final Path fillPath = new Path();
    public final Path clipPath = new Path();
    public final ShapePathProvider paintStyle = ShapePathProvider.Holder.INSTANCE;
}
