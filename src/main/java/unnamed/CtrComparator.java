/*
 * A stateless Comparator whose one shared INSTANCE casts both arguments to KeywordModel, so any
 * other element type throws ClassCastException.
 */
package unnamed;

import com.lanvalin.adboost.Models.KeywordModel;

import java.util.Comparator;

/** Sorts AnalyticsFragment's keyword results by Ctr, highest first. */
public final class CtrComparator implements Comparator {
    public static final CtrComparator INSTANCE = new CtrComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        KeywordModel keywordModel = (KeywordModel) obj;
        KeywordModel keywordModel2 = (KeywordModel) obj2;
        // Swapped arguments make the order descending: a Ctr of 0.01 against 0.05 gives
        // Double.compare(0.05, 0.01) = 1, so 0.05 comes first.
        return Double.compare(keywordModel2.getCtr(), keywordModel.getCtr());
    }
}
