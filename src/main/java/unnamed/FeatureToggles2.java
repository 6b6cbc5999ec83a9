/*
 * Global on/off switch held in a mutable static field, on by default.
 */
package unnamed;

public class FeatureToggles2 {
    public static boolean enabled = true;
}
