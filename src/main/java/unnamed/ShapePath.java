package unnamed;

public class ShapePath implements ContentSource {
    public final String name;
    public final int index;
    public final ShapeValue edgeTreatment;
    public final boolean isClosed;

    public ShapePath(String name, int index, ShapeValue edgeTreatment, boolean isClosed) {
        this.name = name;
        this.index = index;
        this.edgeTreatment = edgeTreatment;
        this.isClosed = isClosed;
    }

    @Override
    public DrawContent createContent(AnimDrawable drawable, DrawLayer statementDelegate) {
        return new PathShapeContent(drawable, statementDelegate, this);
    }

    @Override
    public String toString() {
        return StringBuilders.newBuilderWith("ShapePath{name=").append(this.name).append(", index=").append(this.index).append('}').toString();
    }
}
