/*
 * Two-argument remainder function on numbers, with explicit handling of NaN, infinity and zero.
 */
package unnamed;

public final class ModuloPixie extends BaseFunction {

  @Override
  public final Element<?> evaluate(EvalContext env, Element<?>... args) {
    var condition2 = true;
    ValueHelpers.checkArgument(condition2);
    ValueHelpers.checkArgument(args.length == 2);
    double dividend = ValueHelpers.toNumber(args[0]);
    double divisor = ValueHelpers.toNumber(args[1]);
    if (Double.isNaN(dividend) || Double.isNaN(divisor)) {
      return new JsNumber(Double.NaN);
    }

    // An infinite dividend or a zero divisor yields NaN. A finite dividend over an infinite
    // divisor is returned unchanged, for example 5 over Infinity gives 5.
    if (Double.isInfinite(dividend) || divisor == 0.0) {
      return new JsNumber(Double.NaN);
    }
    if (!Double.isInfinite(dividend) && Double.isInfinite(divisor)) {
      return new JsNumber(dividend);
    }

    if (dividend == 0.0 && divisor != 0.0 && !Double.isInfinite(divisor)) {
      return new JsNumber(dividend);
    }

    // Java's remainder truncates, so the sign follows the dividend: -7 % 3 gives -1.
    return new JsNumber(dividend % divisor);
  }
}
