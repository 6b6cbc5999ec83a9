/*
 * Stateless comparator shared through INSTANCE. It casts both arguments to KeywordModel, so lists
 * of any other type throw ClassCastException.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.AnalyticsFragment;
import com.lanvalin.adboost.Models.KeywordModel;

import java.util.Comparator;

/** Sorts KeywordModel by total unique actions descending (AnalyticsFragment's sort button). */
public final class TotalUniqueActionsComparator implements Comparator {
    public static final TotalUniqueActionsComparator INSTANCE = new TotalUniqueActionsComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        KeywordModel keywordModel = (KeywordModel) obj;
        KeywordModel keywordModel2 = (KeywordModel) obj2;
        int i = AnalyticsFragment.DEFAULT_INDEX;
        // The operands are reversed for descending order. For unique actions 2 and 8,
        // Double.compare(8, 2) is positive, so 8 comes before 2.
        return Double.compare(keywordModel2.getTotal_unique_actions(), keywordModel.getTotal_unique_actions());
    }
}
