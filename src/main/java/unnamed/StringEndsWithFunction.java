/*
 * Function of exactly two arguments that returns a BooleanElement telling whether the first string
 * ends with the second.
 */
package unnamed;

public final class StringEndsWithFunction extends BaseFunction {
  @Override
  public final Element<?> evaluate(EvalContext context, Element<?>... arguments) {
    ValueHelpers.checkArgument(true);
    // Any other argument count fails this check. For example, "abc" with "bc" yields true.
    ValueHelpers.checkArgument(arguments.length == 2);
    String string = ValueHelpers.toStringValue(arguments[0]);
    String suffix = ValueHelpers.toStringValue(arguments[1]);
    boolean result = string.endsWith(suffix);
    return new BooleanElement(result);
  }
}
