/*
 * Evaluator function for string indexing that gives a one-character JsString, or an empty one for
 * an out-of-range index.
 */
package unnamed;

/**
 * charAt over a JsString, taking one or two arguments. The index defaults to 0.
 */
public final class StringCharAtFunction extends BaseFunction {
    @Override
    public final Element<?> evaluate(final EvalContext evalContext, final Element<?>... array) {
        ValueHelpers.checkArgument(true);
        int length = array.length;
        int index = 0;
        boolean validArity;
        if (length != 1) {
            if (length == 2) {
                validArity = true;
                length = 2;
            }
            else {
                validArity = false;
            }
        }
        else {
            validArity = true;
        }
        // Any argument count other than one or two fails here, before the first argument is read.
        ValueHelpers.checkArgument(validArity);
        ValueHelpers.checkArgument(array[0] instanceof JsString);
        final String value = ((JsString) array[0]).value;
        if (length == 2) {
            // The number is truncated toward zero; "abc" with 1.9 gives "b", with -0.5 gives "a",
            // and with -1 or 3 gives "".
            index = (int)ValueHelpers.toNumber(array[1]);
        }
        if (index >= 0 && index < value.length()) {
            return new JsString(String.valueOf(value.charAt(index)));
        }
        return new JsString("");
    }
}
