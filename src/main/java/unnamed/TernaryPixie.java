package unnamed;

public final class TernaryPixie implements Function {

  /**
   * Requires exactly three arguments. Only the chosen branch is resolved; the other is never
   * evaluated.
   */
  @Override
  public final JsValue<?> evaluate(EvalContext env, JsValue<?>... args) {
    Preconditions.checkArgument(args != null);
    Preconditions.checkArgument(args.length == 3);

    JsValue<?> result;
    if (Preconditions.asBoolean(Preconditions.resolveValue(env, args[0]))) {
      result = Preconditions.resolveValue(env, args[1]);
    } else {
      result = Preconditions.resolveValue(env, args[2]);
    }

    // Only the UNDEFINED and NULL instances may pass through.
    if ((result instanceof JsUndefined)
        && (result != JsUndefined.UNDEFINED)
        && (result != JsUndefined.NULL)) {
      throw new IllegalArgumentException("Illegal InternalType passed to Ternary.");
    }

    return result;
  }
}
