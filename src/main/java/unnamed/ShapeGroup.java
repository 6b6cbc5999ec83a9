package unnamed;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements ShapeContentModel {
    public final String name;
    public final List<ShapeContentModel> shapes;
    public final boolean enabled;

    public ShapeGroup(String name, List<ShapeContentModel> shapes, boolean enabled) {
        this.name = name;
        this.shapes = shapes;
        this.enabled = enabled;
    }

    @Override
    public ContentElement toContent(AnimationHost lottieDrawable, LayerBase baseLayer) {
        return new GroupContent(lottieDrawable, baseLayer, this);
    }


    @Override
    public String toString() {
        return "ShapeGroup{" +
                "name='" + name + '\'' +
                " Shapes: " + Arrays.toString(shapes.toArray()) +
                '}';
    }
}
