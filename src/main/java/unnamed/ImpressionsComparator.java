/*
 * Compares the second model's impressions with the first's, reversing Double.compare's order so
 * that larger values sort first: 120 against 80 gives a negative result, which places 120 ahead.
 * Any other object type fails the cast.
 */
package unnamed;

import com.lanvalin.adboost.Models.KeywordModel;

import java.util.Comparator;

/** Sorts AnalyticsFragment's keyword results by Impressions, highest first. */
public final class ImpressionsComparator implements Comparator {
    public static final ImpressionsComparator INSTANCE = new ImpressionsComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        KeywordModel keywordModel = (KeywordModel) obj;
        KeywordModel keywordModel2 = (KeywordModel) obj2;
        return Double.compare(keywordModel2.getImpressions(), keywordModel.getImpressions());
    }
}
