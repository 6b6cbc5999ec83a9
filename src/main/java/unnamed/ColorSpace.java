/*
 * Enumerates the two color spaces a caller can choose between.
 */
package unnamed;

public enum ColorSpace {
    SRGB,
    DISPLAY_P3
}
