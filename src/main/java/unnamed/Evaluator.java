/*
 * Implementations turn an expression value into its result within the given environment.
 */
package unnamed;

/** Evaluates an expression of the measurement script runtime in an environment. */
public interface Evaluator {

    EvalResult evaluate(Environment environment, EvalResult expression);
}
