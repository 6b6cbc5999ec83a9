/*
 * Raw Comparator over KeywordModel that swaps the arguments in Double.compare to sort descending:
 * frequencies 3.0 and 7.0 put 7.0 first. A non-KeywordModel element throws ClassCastException.
 */
package unnamed;

import com.lanvalin.adboost.Models.KeywordModel;

import java.util.Comparator;

/** Sorts AnalyticsFragment's keyword results by Frequency, highest first. */
public final class FrequencyComparator implements Comparator {
    public static final FrequencyComparator INSTANCE = new FrequencyComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        KeywordModel keywordModel = (KeywordModel) obj;
        KeywordModel keywordModel2 = (KeywordModel) obj2;
        return Double.compare(keywordModel2.getFrequency(), keywordModel.getFrequency());
    }
}
