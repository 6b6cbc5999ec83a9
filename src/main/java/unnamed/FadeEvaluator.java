package unnamed;

/**
 * Works out the alphas of the outgoing and incoming views at a point of a fade.
 */
public interface FadeEvaluator {
    /**
     * @param armAngleFraction progress of the transition, 0 to 1
     * @param start progress at which the fade starts
     * @param peak progress at which the fade ends
     * @param end progress at which the transition ends
     */
    FadeAlphaResult evaluate(float armAngleFraction, float start, float peak, float end);
}
