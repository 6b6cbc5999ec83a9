/*
 * A marker type with a private constructor, so no instance can exist and only null can ever be
 * passed.
 */
package unnamed;

/**
 * Parameter type of the builder constructors that generated messages call (always with null);
 * it is never instantiated.
 */
public final class BuilderAccessTag {
    private BuilderAccessTag() {
    }
}
