/*
 * Reports a budget check verdict: too low with the required minimum, or valid.
 */
package unnamed;

/** The outcome of SplitTestSplitFragment.validateBudget. */
public interface BudgetCheckListener {
    /** The budget is below minBudgetRequired, the minimum for all the split's ad sets. */
    void onBudgetTooLow(float minBudgetRequired);

    void onBudgetValid();
}
