/*
 * Concrete subclass whose superclass type argument, ArrayList<TTCModel>, TypeReference reads in
 * its constructor, so JSON can be read into a list of TTCModel.
 */
package unnamed;

import com.lanvalin.adboost.Activities.FilterActivity;
import com.lanvalin.adboost.Models.TTCModel;

import java.util.ArrayList;

/**
 * Captures the generic type ArrayList<TTCModel> for JsonMapper (FilterSetupRunnable, the saved topics).
 */
public class TopicListType extends TypeReference<ArrayList<TTCModel>> {
    public TopicListType(FilterActivity owner) {
    }
}
