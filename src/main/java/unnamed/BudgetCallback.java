/*
 * Receives a budget fetch outcome: the BudgetModel on success, Volley's error on failure.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lanvalin.adboost.Models.BudgetModel;

/** The answer to AdAccountFetcher.fetchBudget: the ad account's budget minimums, or the error. */
public interface BudgetCallback {
    void onSuccess(BudgetModel budgetModel);

    void onError(VolleyError error);
}
