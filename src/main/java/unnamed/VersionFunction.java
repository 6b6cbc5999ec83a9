/*
 * Takes no arguments and returns the fixed version constant as a JsString; any argument fails the
 * check.
 */
package unnamed;

/** Provides a fixed version value. */
public final class VersionFunction implements Function {

  private static final String DEFAULT_VERSION = "5.06";

  @Override
  public Element<?> evaluate(EvalContext evaluateContext, Element<?>... args) {
    ValueHelpers.checkArgument(args != null);
    ValueHelpers.checkArgument(args.length == 0);
    String text = DEFAULT_VERSION;
    return new JsString(text);
  }
}
