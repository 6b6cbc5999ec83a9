/*
 * Comparison that holds only when the first number is strictly smaller.
 */
package unnamed;

public final class LessThanComparator extends BinaryComparisonFunction {
    @Override
    public final boolean compare(double d, double d2) {
        return d < d2;
    }
}
