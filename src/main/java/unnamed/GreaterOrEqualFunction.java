/*
 * Comparison that returns d >= d2, so any NaN operand makes it false.
 */
package unnamed;

public final class GreaterOrEqualFunction extends BinaryComparisonFunction {
    @Override
    public final boolean compare(double d, double d2) {
        return d >= d2;
    }
}
