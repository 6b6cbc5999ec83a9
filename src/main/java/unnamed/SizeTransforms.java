/*
 * A holder that can't be instantiated, for Transformer, which maps one RelativeSize to another.
 */
package unnamed;

/**
 * Transformations of sizes (such as a shape's corner sizes).
 */
public final class SizeTransforms {

    private SizeTransforms() {
    }

    /** Maps one size to another. */
    public interface Transformer {
        RelativeSize apply(RelativeSize size);
    }
}
