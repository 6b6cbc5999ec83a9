/*
 * Reduces two operands to a BooleanElement; a null argument array, or any count but two, is
 * rejected by checkArgument first.
 */
package unnamed;

/**
 * A comparison of two script values (&lt;, &lt;=, &gt;=): two strings compare by their text, any
 * other operands as numbers; the subclass decides the outcome from the two numbers.
 */
public abstract class BinaryComparisonFunction extends BaseFunction {

    /** The outcome for the two operands (for strings, their compareTo result against 0). */
    public abstract boolean compare(double left, double right);

    @Override
    public final Element<?> evaluate(EvalContext context, Element<?>... args) {
        ValueHelpers.checkArgument(args != null);
        ValueHelpers.checkArgument(args.length == 2);
        if (args[0] instanceof JsString && args[1] instanceof JsString) {
            // "apple" against "banana" gives a negative order, so compare(negative, 0) decides; a
            // string paired with a number goes through toNumber instead.
            int order = ((JsString) args[0]).value.compareTo(((JsString) args[1]).value);
            return new BooleanElement(compare(order, 0));
        }
        return new BooleanElement(compare(ValueHelpers.toNumber(args[0]), ValueHelpers.toNumber(args[1])));
    }
}
