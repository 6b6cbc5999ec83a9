/*
 * Stateless comparator shared through INSTANCE. Both arguments are cast to KeywordModel, so any
 * other element type throws ClassCastException.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.AnalyticsFragment;
import com.lanvalin.adboost.Models.KeywordModel;

import java.util.Comparator;

/** Sorts KeywordModel by unique click-through rate (UCTR) descending (AnalyticsFragment's sort button). */
public final class UctrComparator implements Comparator {
    public static final UctrComparator INSTANCE = new UctrComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        KeywordModel keywordModel = (KeywordModel) obj;
        KeywordModel keywordModel2 = (KeywordModel) obj2;
        int i = AnalyticsFragment.DEFAULT_INDEX;
        // The second model is compared first to give descending order. For UCTRs 0.4 and 0.1,
        // Double.compare(0.1, 0.4) is negative, so 0.4 sorts first.
        return Double.compare(keywordModel2.getUnique_ctr(), keywordModel.getUnique_ctr());
    }
}
