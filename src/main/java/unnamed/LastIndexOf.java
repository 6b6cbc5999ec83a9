/*
 * Implements the array lastIndexOf builtin by scanning backward from a start index and comparing
 * each element with strict equality.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * Array.prototype.lastIndexOf(searchElement [, fromIndex]): returns the last index at or
 * before fromIndex whose element strictly equals searchElement, or -1.
 */
public final class LastIndexOf extends BaseFunction {

    @Override
    public final Element<?> evaluate(EvalContext cx, Element<?>... args) {
        Objects.requireNonNull(args, "null reference");
        int argLength = args.length;
        // One to three arguments are accepted and the first must be a JsArray; a missing search
        // element counts as undefined.
        ValueHelpers.checkArgument(argLength > 0 && argLength <= 3);
        ValueHelpers.checkArgument(args[0] instanceof JsArray);
        JsArray array = (JsArray) args[0];
        Element<?> searchElement = (argLength < 2) ? JsUndefined.UNDEFINED : args[1];
        int index;
        List<Element<?>> list = array.values;
        index = list.size() - 1;
        if (argLength == 3) {
            int argIndex = (int) ValueHelpers.toNumber(args[2]);
            // Example: with size 5, a fromIndex of -2 starts at 3 and 10 is clamped to 4; -7 gives
            // -2, so the loop never runs and -1 is returned.
            if (argIndex < 0) {
                index = list.size() - Math.abs(argIndex);
            } else {
                index = Math.min(argIndex, index);
            }
        }
        for (int i = index; i >= 0; i--) {
            // Indices with no element are skipped.
            if (array.isPresent(i)) {
                if (ValueHelpers.strictEquals(searchElement, list.get(i))) {
                    return new JsNumber(i);
                }
            }
        }
        return new JsNumber(-1);
    }
}
