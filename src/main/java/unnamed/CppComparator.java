/*
 * A stateless Comparator whose one shared INSTANCE casts both arguments to KeywordModel, so any
 * other element type throws ClassCastException.
 */
package unnamed;

import com.lanvalin.adboost.Models.KeywordModel;

import java.util.Comparator;

/** Sorts AnalyticsFragment's keyword results by Cpp, highest first. */
public final class CppComparator implements Comparator {
    public static final CppComparator INSTANCE = new CppComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        KeywordModel keywordModel = (KeywordModel) obj;
        KeywordModel keywordModel2 = (KeywordModel) obj2;
        // Swapped arguments make the order descending: a Cpp of 3.0 against 7.0 gives
        // Double.compare(7.0, 3.0) = 1, so 7.0 comes first.
        return Double.compare(keywordModel2.getCpp(), keywordModel.getCpp());
    }
}
