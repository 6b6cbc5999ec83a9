package unnamed;

public final class StringEndsWithFunction extends BaseFunction {
  @Override
  public final Element<?> evaluate(EvalContext context, Element<?>... arguments) {
    Checks.checkArgument(true);
    Checks.checkArgument(arguments.length == 2);
    String string = Checks.toStringValue(arguments[0]);
    String suffix = Checks.toStringValue(arguments[1]);
    boolean result = string.endsWith(suffix);
    return new BooleanElement(result);
  }
}
