/*
 * Immutable description of a Lottie shape path: its name, index, edge source and closed flag.
 * create turns it into a ShapeContent bound to the given drawable and layer. toString shows only
 * the name and index.
 */
package unnamed;

public class ShapePath implements TreeNodeFactory {
    public final String name;
    public final int index;
    public final ListSource edgeTreatment;
    public final boolean isClosed;

    public ShapePath(String name, int index, ListSource edgeTreatment, boolean isClosed) {
        this.name = name;
        this.index = index;
        this.edgeTreatment = edgeTreatment;
        this.isClosed = isClosed;
    }

    @Override
    public TreeNode create(com.airbnb.lottie.LottieDrawable drawable, LayerBase statementDelegate) {
        return new ShapeContent(drawable, statementDelegate, this);
    }

    @Override
    public String toString() {
        return new StringBuilder("ShapePath{name=").append(this.name).append(", index=").append(this.index).append('}').toString();
    }
}
