/*
 * Script function that returns a random whole number as a JsNumber. With no arguments it draws
 * between 0 and MAX_INT, one argument sets the lower bound, and two or more set both bounds, with
 * any extras ignored.
 */
package unnamed;

public final class RandomFunction extends BaseFunction {

    public static final JsNumber ZERO = new JsNumber(0D);

    public static final JsNumber MAX_INT = new JsNumber(2.147483647E9);

    /**
     * NaN counts as not a number, so a NaN bound sends evaluate to the fallback range.
     */
    public static final boolean isNumber(Element<?> value) {
        return value instanceof JsNumber && !Double.isNaN(((JsNumber) value).value);
    }

    @Override
    public final Element<?> evaluate(final EvalContext context, final Element<?>... args) {
        ValueHelpers.checkArgument(true);

        Element<?> lower = null;
        Element<?> upper = null;

        switch (args.length) {
            case 0:
                lower = ZERO;
                upper = MAX_INT;
                break;
            case 1:
                lower = args[0];
                upper = MAX_INT;
                break;
            default:
                lower = args[0];
                upper = args[1];
        }

        // Invalid or reversed bounds fall back to 0 to MAX_INT. Math.round can reach upper: with
        // bounds 1 and 3, a draw of 0.9 gives 2.8 and rounds to 3.
        if (RandomFunction.isNumber(lower) && RandomFunction.isNumber(upper) && ValueHelpers.lessThanOrEqual(lower, upper)) {
            double lowerDouble = (double) ((JsNumber) lower).value;
            double upperDouble = (double) ((JsNumber) upper).value;
            double randomValue = lowerDouble + (Math.random() * (upperDouble - lowerDouble));
            return new JsNumber((double) Math.round(randomValue));
        } else {
            double randomValue = (Math.random() * (MAX_INT.value - ZERO.value)) + ZERO.value;
            return new JsNumber((double) Math.round(randomValue));
        }
    }
}
