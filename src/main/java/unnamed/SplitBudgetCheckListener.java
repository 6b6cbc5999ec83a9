/*
 * Routes the two outcomes of a budget check back into SplitTestSplitFragment: a valid budget moves
 * on to the ad choice, and a low one only shows a snackbar.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.SplitTestSplitFragment;

/**
 * Result of SplitTestSplitFragment's budget check before the split goes on: a budget that covers
 * the minimum for every ad set opens the ad choice (openChooseAd); one that doesn't shows the
 * minimum needed, in the account currency (the check already divided it by 100).
 */
public final class SplitBudgetCheckListener implements BudgetCheckListener {
    public final SplitTestSplitFragment fragment;

    public SplitBudgetCheckListener(SplitTestSplitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBudgetValid() {
        SplitTestSplitFragment.openChooseAd(fragment);
    }

    @Override
    public final void onBudgetTooLow(float minBudgetRequired) {
        // The float prints in Java's default format, as in "Budget must be at least 15.0 for 3 ad
        // sets.", and the count is layerNames' size when the message is built.
        fragment.showSnackbar("Budget must be at least " + minBudgetRequired + " for " + fragment.layerNames.size() + " ad sets.");
    }
}
