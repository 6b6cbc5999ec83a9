/*
 * Immutable value returned by a FadeEvaluator: the two alphas and the draw-order flag are set
 * once, in the constructor.
 */
package unnamed;

/**
 * The two alphas (0 to 255) of a fade and which of the two views is drawn on top.
 */
public final class FadeAlphaResult {
    public final int startAlpha;
    public final int endAlpha;
    public final boolean endOnTop;

    /** A result with the start view drawn on top. */
    public static FadeAlphaResult create(int startAlpha, int endAlpha) {
        // The factory always leaves endOnTop false, so a caller that needs the incoming view in
        // front must use the constructor.
        return new FadeAlphaResult(startAlpha, endAlpha, false);
    }

    public FadeAlphaResult(int startAlpha, int endAlpha, boolean endOnTop) {
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.endOnTop = endOnTop;
    }
}
