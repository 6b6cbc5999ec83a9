/*
 * Holds one constant, state, fixed at 0; the private constructor prevents instances.
 */
package unnamed;

/**
 * Platform state of the regex splitters; Splitter.of reads it so this class is initialized before
 * a pattern is compiled.
 */
public final class RegexPlatform {
    public static final int state = 0;

    private RegexPlatform() {
    }
}
