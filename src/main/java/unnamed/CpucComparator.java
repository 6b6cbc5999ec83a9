/*
 * A stateless Comparator whose one shared INSTANCE casts both arguments to KeywordModel, so any
 * other element type throws ClassCastException.
 */
package unnamed;

import com.lanvalin.adboost.Models.KeywordModel;

import java.util.Comparator;

/** Sorts AnalyticsFragment's keyword results by Cpuc, highest first. */
public final class CpucComparator implements Comparator {
    public static final CpucComparator INSTANCE = new CpucComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        KeywordModel keywordModel = (KeywordModel) obj;
        KeywordModel keywordModel2 = (KeywordModel) obj2;
        // Swapped arguments make the order descending: a Cpuc of 0.2 against 0.9 gives
        // Double.compare(0.9, 0.2) = 1, so 0.9 comes first.
        return Double.compare(keywordModel2.getCpuc(), keywordModel.getCpuc());
    }
}
