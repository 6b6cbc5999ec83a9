/*
 * IntPredicate that matches only the int fixed at construction: built with 3, test(3) is true and
 * test(4) is false.
 */
package unnamed;

import java.util.function.IntPredicate;

public final class IntEqualsPredicate3 implements IntPredicate {
    public final int expected;

    @Override
    public final boolean test(int value) {
        return value == this.expected;
    }

    public IntEqualsPredicate3(int expected) {
        this.expected = expected;
    }
}
