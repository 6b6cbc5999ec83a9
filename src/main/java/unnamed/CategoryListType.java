/*
 * A subclass is needed because only a subclass's generic superclass keeps ArrayList<TTCModel> at
 * run time for the mapper to read.
 */
package unnamed;

import com.lanvalin.adboost.Activities.FilterActivity;
import com.lanvalin.adboost.Models.TTCModel;

import java.util.ArrayList;

/**
 * Captures the generic type ArrayList<TTCModel> for JsonMapper (FilterSetupRunnable, the saved categories).
 */
public class CategoryListType extends TypeReference<ArrayList<TTCModel>> {
    public CategoryListType(FilterActivity owner) {
    }
}
