/*
 * A stateless raw-typed comparator shared through INSTANCE. It casts both arguments, so anything
 * other than a KeywordModel throws ClassCastException.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.AnalyticsFragment;
import com.lanvalin.adboost.Models.KeywordModel;

import java.util.Comparator;

/** Sorts KeywordModel by spend descending (AnalyticsFragment's sort button). */
public final class SpendComparator implements Comparator {
    public static final SpendComparator INSTANCE = new SpendComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        KeywordModel keywordModel = (KeywordModel) obj;
        KeywordModel keywordModel2 = (KeywordModel) obj2;
        int i = AnalyticsFragment.DEFAULT_INDEX;
        // The arguments are swapped to get descending order: spends 5.0 and 9.0 give
        // Double.compare(9.0, 5.0) = 1, so 9.0 sorts first.
        return Double.compare(keywordModel2.getSpend(), keywordModel.getSpend());
    }
}
