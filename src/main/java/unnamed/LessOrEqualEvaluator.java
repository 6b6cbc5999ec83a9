/*
 * Comparison function that holds when the left number is at most the right.
 */
package unnamed;

public final class LessOrEqualEvaluator extends BinaryComparisonFunction {
    @Override
    public final boolean compare(double left, double right) {
        return left <= right;
    }
}
