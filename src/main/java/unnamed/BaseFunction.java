/*
 * Gives every built-in function a readable toString: its class's simple name, so a subclass Foo
 * prints as "Foo".
 */
package unnamed;

/**
 * Base of the interpreter's built-in functions (string and array methods, arithmetic): each
 * subclass implements {@link #evaluate}.
 */
public abstract class BaseFunction implements Function {

    @Override
    public abstract Element<?> evaluate(EvalContext context, Element<?>... args);

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
