package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * JavaScript-style indexOf over a JsArray. It takes one to three arguments: the list, the value
 * to find, and the start index. It returns the match position or -1.
 */
public final class IndexOfFunction extends BaseFunction {

    @Override // unnamed.BaseFunction
    public final Element<?> evaluate(EvalContext context, Element<?>... elements) {
        int index;
        Objects.requireNonNull(elements, "null reference");
        boolean firstIsList = false;
        ValueHelpers.checkArgument(elements.length > 0 && elements.length <= 3);
        boolean isSparseList = elements[0] instanceof JsArray;
        if (isSparseList) {
            firstIsList = true;
        }
        ValueHelpers.checkArgument(firstIsList);
        JsArray sparseList = (JsArray) elements[0];
        Element<?> searchValue = elements.length >= 2 ? elements[1] : JsUndefined.UNDEFINED;
        Element<?> fromIndex = elements.length >= 3 ? elements[2] : JsUndefined.UNDEFINED;
        List<Element<?>> list = sparseList.values;
        int size = list.size();
        if (fromIndex == JsUndefined.UNDEFINED) {
            index = 0;
        } else {
            // The int cast truncates a fractional start toward zero.
            int number = (int) ValueHelpers.toNumber(fromIndex);
            // A negative start counts from the end of the list
            index = number < 0 ? Math.max(size - Math.abs(number), 0) : number;
        }
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            // Holes are skipped, so searching for undefined never matches a missing slot.
            if (sparseList.isPresent(index) && ValueHelpers.strictEquals(searchValue, list.get(index))) {
                break;
            }
            index++;
        }
        return new JsNumber((double) index);
    }
}
