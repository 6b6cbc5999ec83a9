/*
 * A stateless Comparator whose one shared INSTANCE casts both arguments to KeywordModel, so any
 * other element type throws ClassCastException.
 */
package unnamed;

import com.lanvalin.adboost.Models.KeywordModel;

import java.util.Comparator;

/** Sorts AnalyticsFragment's keyword results by Cpc, highest first. */
public final class CpcComparator implements Comparator {
    public static final CpcComparator INSTANCE = new CpcComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        KeywordModel keywordModel = (KeywordModel) obj;
        KeywordModel keywordModel2 = (KeywordModel) obj2;
        // Swapped arguments make the order descending: a Cpc of 2.0 against 5.0 gives
        // Double.compare(5.0, 2.0) = 1, so 5.0 comes first.
        return Double.compare(keywordModel2.getCpc(), keywordModel.getCpc());
    }
}
