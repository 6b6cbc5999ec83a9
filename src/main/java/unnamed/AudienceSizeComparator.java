/*
 * Orders PagePlusInterestModel items by their audience size upper bound, largest first.
 */
package unnamed;

import com.lanvalin.adboost.Models.PagePlusInterestModel;

import java.util.Comparator;

public final  class AudienceSizeComparator implements Comparator {
    public static final AudienceSizeComparator INSTANCE = new AudienceSizeComparator();

    @Override
    public final int compare(Object lModel, Object rModel) {
        final PagePlusInterestModel leftModel = (PagePlusInterestModel)
                lModel;
        final PagePlusInterestModel rightModel = (PagePlusInterestModel)
                rModel;
        // Right minus left gives descending order: comparing left 500 with right 200 gives 200 -
        // 500 = -300, so 500 sorts first.
        return rightModel.getAudience_size_upper_bound() - leftModel.getAudience_size_upper_bound();
    }
}
