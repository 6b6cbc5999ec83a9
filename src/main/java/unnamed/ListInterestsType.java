/*
 * The owner argument is neither stored nor used; only the subclass's fixed type argument,
 * ArrayList of InterestModel, matters.
 */
package unnamed;

import com.lanvalin.adboost.Adapters.ListFragmentAdapter;
import com.lanvalin.adboost.Models.InterestModel;

import java.util.ArrayList;

/**
 * Captures the generic type ArrayList<InterestModel> for JsonMapper (ListFragmentAdapter).
 */
public class ListInterestsType extends TypeReference<ArrayList<InterestModel>> {
    public ListInterestsType(ListFragmentAdapter owner) {
    }
}
