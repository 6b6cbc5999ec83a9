/*
 * Holds the fragment and listener for one fetch. onSuccess passes the budget, the listener and the
 * fragment's progress dialog to validateBudget. onError closes that dialog itself before showing
 * the refresh snackbar.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lanvalin.adboost.Fragments.SplitTestSplitFragment;
import com.lanvalin.adboost.Models.BudgetModel;
import com.lanvalin.adboost.R;

/**
 * SplitTestSplitFragment's budget fetch for the chosen ad account: the budget is validated against
 * the split (validateBudget closes the progress dialog); a failed fetch closes it and asks for a
 * refresh.
 */
public final class BudgetFetchCallback implements BudgetCallback {
    public final SplitTestSplitFragment fragment;
    public final BudgetCheckListener callback;

    public BudgetFetchCallback(SplitTestSplitFragment fragment, BudgetCheckListener callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(BudgetModel budgetModel) {
        fragment.validateBudget(budgetModel, callback, fragment.progressDialog);
    }

    @Override
    public final void onError(VolleyError error) {
        // Dismissed first so the dialog does not stay over the screen while the snackbar shows.
        fragment.progressDialog.dismiss();
        fragment.showSnackbar(fragment.getString(R.string.networkErrorRefresh));
    }
}
