/*
 * Tests whether an int equals the value fixed at construction; the parameter shadows the field, so
 * the field is read via this.
 */
package unnamed;

import java.util.function.IntPredicate;

public final class IntEqualsPredicate2 implements IntPredicate {
    public final int value;

    public IntEqualsPredicate2(int value) {
        this.value = value;
    }

    @Override
    public final boolean test(int value) {
        return value == this.value;
    }
}
