/*
 * Describes a named group of child shape factories with an enabled flag; create builds a
 * GroupContent for a given drawable and layer from this group.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements TreeNodeFactory {
    public final String name;
    public final List<TreeNodeFactory> shapes;
    public final boolean enabled;

    public ShapeGroup(String name, List<TreeNodeFactory> shapes, boolean enabled) {
        this.name = name;
        this.shapes = shapes;
        this.enabled = enabled;
    }

    @Override
    public TreeNode create(com.airbnb.lottie.LottieDrawable lottieDrawable, LayerBase baseLayer) {
        return new GroupContent(lottieDrawable, baseLayer, this);
    }


    @Override
    public String toString() {
        // Prints the name and the children through their own toString; an empty group named g
        // gives ShapeGroup{name='g' Shapes: []}.
        return "ShapeGroup{" +
                "name='" + name + '\'' +
                " Shapes: " + Arrays.toString(shapes.toArray()) +
                '}';
    }
}
