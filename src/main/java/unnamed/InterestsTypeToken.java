/*
 * TypeReference subclass that keeps the type ArrayList<InterestModel> available at run time.
 */
package unnamed;

import com.lanvalin.adboost.Adapters.AddToListAdapter;
import com.lanvalin.adboost.Models.InterestModel;

import java.util.ArrayList;

/**
 * Captures the generic type ArrayList<InterestModel> for JsonMapper (AddToListAdapter).
 */
public class InterestsTypeToken extends TypeReference<ArrayList<InterestModel>> {
    /**
     * The owner argument is not used.
     */
    public InterestsTypeToken(AddToListAdapter owner) {
    }
}
