/*
 * Appends every argument after the first to the array in the first argument and returns the
 * array's new length.
 */
package unnamed;

import java.util.Objects;

public final class PixieArrayPush extends BaseFunction {

  @Override
  public final Element<?> evaluate(EvalContext env, Element<?>... args) {
    Objects.requireNonNull(args, "null reference");
    ValueHelpers.checkArgument(args.length > 0);
    ValueHelpers.checkArgument(args[0] instanceof JsArray);
    JsArray array = (JsArray) args[0];
    // For example, an array of size 2 with two extra arguments grows to 4, is filled at indices 2
    // and 3, and 4 is returned.
    int length = array.values.size() + args.length - 1;
    array.setSize(length);
    for (int i = 1, j = length - args.length + 1; i < args.length; i++, j++) {
      array.set(j, args[i]);
    }
    return new JsNumber((double) length);
  }
}
