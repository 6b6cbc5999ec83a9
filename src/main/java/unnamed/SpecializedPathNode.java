package unnamed;

/**
 * An edge that draws its own path instead of the plain straight line of {@link PathNode}; its
 * instances report {@link PathNode#isSpecialized()} true.
 */
public class SpecializedPathNode extends PathNode {
}
