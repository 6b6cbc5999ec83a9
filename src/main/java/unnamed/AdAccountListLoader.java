/*
 * Subclasses TypeReference to capture the generic type of a list of ad account models.
 */
package unnamed;

import com.lanvalin.adboost.Activities.SwapAdAccountsActivity;
import com.lanvalin.adboost.Models.AdAccountModel;

import java.util.ArrayList;

/**
 * Captures the generic type ArrayList<AdAccountModel>.
 */
public class AdAccountListLoader extends TypeReference<ArrayList<AdAccountModel>> {
    /**
     * The activity argument is ignored and not stored.
     */
    public AdAccountListLoader(SwapAdAccountsActivity activity) {}
}
