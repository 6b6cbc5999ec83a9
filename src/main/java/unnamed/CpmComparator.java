/*
 * A stateless Comparator whose one shared INSTANCE casts both arguments to KeywordModel, so any
 * other element type throws ClassCastException.
 */
package unnamed;

import com.lanvalin.adboost.Models.KeywordModel;

import java.util.Comparator;

/** Sorts AnalyticsFragment's keyword results by Cpm, highest first. */
public final class CpmComparator implements Comparator {
    public static final CpmComparator INSTANCE = new CpmComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        KeywordModel keywordModel = (KeywordModel) obj;
        KeywordModel keywordModel2 = (KeywordModel) obj2;
        // Swapped arguments make the order descending: a Cpm of 1.5 against 4.0 gives
        // Double.compare(4.0, 1.5) = 1, so 4.0 comes first.
        return Double.compare(keywordModel2.getCpm(), keywordModel.getCpm());
    }
}
