package unnamed;

/**
 * The in-app message animator: slides message views in and out (its end listener,
 * TranslationResetListener, puts a view back in place).
 */
public class MessageAnimator {
}
