/*
 * The static block sets DEFAULT_INT to 0 and calls getClassLoader, discarding the result.
 */
package unnamed;

public class Defaults {
    public static final int DEFAULT_INT;

    static {
        DEFAULT_INT = 0;
        Defaults.class.getClassLoader();
    }
}
