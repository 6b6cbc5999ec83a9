/*
 * Creates the shared instance lazily through the holder-class idiom. The JVM creates INSTANCE on
 * first use of Holder, and class initialization runs once even under concurrent first calls.
 */
package unnamed;

import com.google.android.material.shape.ShapeAppearancePathProvider;

/**
 * Works out the outline path of a shape appearance: the served material
 * ShapeAppearancePathProvider, with one shared instance.
 */
public class ShapePathProvider extends ShapeAppearancePathProvider {

    /** Holds the shared instance, created on first use. */
    public static final class Holder {
        public static final ShapePathProvider INSTANCE = new ShapePathProvider();

        private Holder() {
        }
    }
}
