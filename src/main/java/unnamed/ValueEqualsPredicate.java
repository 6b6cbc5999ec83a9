/*
 * An IntPredicate that accepts only the int given at construction, compared with plain ==.
 */
package unnamed;

import java.util.function.IntPredicate;

public final class ValueEqualsPredicate implements IntPredicate {

    public final int value;

    public ValueEqualsPredicate(int value) {
        this.value = value;
    }

    @Override
    public final boolean test(int candidate) {
        return candidate == value;
    }


}
