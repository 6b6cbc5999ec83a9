/*
 * IntPredicate that is true only for the single int value given to its constructor.
 */
package unnamed;

import java.util.function.IntPredicate;

public final class IntEqualsPredicate implements IntPredicate {

    public final int expected;

    public IntEqualsPredicate(int i) {
        this.expected = i;
    }

    @Override
    public final boolean test(int i) {
        return i == this.expected;
    }
}
