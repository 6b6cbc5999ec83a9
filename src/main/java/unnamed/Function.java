/*
 * Implementations always receive a varargs array, which is empty when a function is called with no
 * arguments.
 */
package unnamed;

/**
 * A function of the script interpreter: called with the evaluation context and its (already
 * resolved) arguments, it returns a value.
 */
public interface Function {

    Element<?> evaluate(EvalContext context, Element<?>... args);
}
