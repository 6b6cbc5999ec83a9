/*
 * Three-argument conditional that resolves only the branch its first argument selects.
 */
package unnamed;

public final class TernaryPixie implements Function {

  @Override
  public final Element<?> evaluate(EvalContext env, Element<?>... args) {
    ValueHelpers.checkArgument(args != null);
    ValueHelpers.checkArgument(args.length == 3);

    Element<?> result;
    if (ValueHelpers.toBoolean(ValueHelpers.resolveValue(env, args[0]))) {
      result = ValueHelpers.resolveValue(env, args[1]);
    } else {
      result = ValueHelpers.resolveValue(env, args[2]);
    }

    // Undefined-typed results are accepted only as the UNDEFINED or NULL singletons, and any other
    // such instance is rejected.
    if ((result instanceof JsUndefined)
        && (result != JsUndefined.UNDEFINED)
        && (result != JsUndefined.NULL)) {
      throw new IllegalArgumentException("Illegal InternalType passed to Ternary.");
    }

    return result;
  }
}
