/*
 * Type token: subclassing keeps ArrayList<InterestModel> in the generic superclass, where erasure
 * would otherwise lose it.
 */
package unnamed;

import com.lanvalin.adboost.Adapters.ListSwapAdapter;
import com.lanvalin.adboost.Models.InterestModel;

import java.util.ArrayList;

/**
 * Captures the generic type ArrayList<InterestModel> for JsonMapper (ListSwapAdapter).
 */
public class SwapInterestsType extends TypeReference<ArrayList<InterestModel>> {
    public SwapInterestsType(ListSwapAdapter owner) {
    }
}
