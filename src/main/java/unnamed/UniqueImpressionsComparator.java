/*
 * Orders KeywordModel objects by unique impressions, from most to least.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.AnalyticsFragment;
import com.lanvalin.adboost.Models.KeywordModel;

import java.util.Comparator;

public final class UniqueImpressionsComparator implements Comparator {
    public static final UniqueImpressionsComparator INSTANCE = new UniqueImpressionsComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        KeywordModel keywordModel = (KeywordModel) obj;
        KeywordModel keywordModel2 = (KeywordModel) obj2;
        int i = AnalyticsFragment.DEFAULT_INDEX;
        // Subtracting in this order sorts in descending order. For a at 5 and b at 9, 9 - 5 = 4,
        // so a sorts after b. A difference beyond the int range wraps and flips the sign.
        return keywordModel2.getUnique_impressions() - keywordModel.getUnique_impressions();
    }
}
