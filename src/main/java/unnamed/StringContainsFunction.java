/*
 * Returns whether the first argument, read as a string, contains the second; exactly two arguments
 * are required.
 */
package unnamed;

public final class StringContainsFunction extends BaseFunction {
    @Override
    public final Element<?> evaluate(EvalContext evalContext, Element<?>... args) {

        boolean hasTwoArgs = true;
        ValueHelpers.checkArgument(true);
        if (args.length != 2) {
            hasTwoArgs = false;
        }

        ValueHelpers.checkArgument(hasTwoArgs);
        String str = ValueHelpers.toStringValue(args[0]);
        String str2 =  ValueHelpers.toStringValue(args[1]);
        // An empty second string always yields true.
        return new BooleanElement(str.contains(str2));
    }
}
