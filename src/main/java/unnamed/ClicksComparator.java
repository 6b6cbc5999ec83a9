/*
 * Stateless raw comparator shared through INSTANCE.
 */
package unnamed;

import com.lanvalin.adboost.Models.KeywordModel;

import java.util.Comparator;

/** Sorts AnalyticsFragment's keyword results by Clicks, highest first. */
public final class ClicksComparator implements Comparator {
    public static final ClicksComparator INSTANCE = new ClicksComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        KeywordModel keywordModel = (KeywordModel) obj;
        KeywordModel keywordModel2 = (KeywordModel) obj2;
        // The arguments are swapped to sort in descending order: clicks of 5 and 9 compare as 9
        // against 5, so the 9 comes first. Elements that are not KeywordModel throw
        // ClassCastException.
        return Double.compare(keywordModel2.getClicks(), keywordModel.getClicks());
    }
}
