/*
 * Singleton comparator that sorts keyword models by reach, highest first; comparing reach 50 with
 * reach 20 returns 20 - 50 = -30, so 50 sorts first.
 */
package unnamed;

import com.lanvalin.adboost.Fragments.AnalyticsFragment;
import com.lanvalin.adboost.Models.KeywordModel;

import java.util.Comparator;

public final class ReachDescendingComparator implements Comparator {
   public static final ReachDescendingComparator INSTANCE;

   static {
      ReachDescendingComparator comparator = new ReachDescendingComparator();
      INSTANCE = comparator;
   }

   @Override
   public final int compare(Object first, Object second) {
      KeywordModel model = (KeywordModel)first;
      KeywordModel model1 = (KeywordModel)second;
      int defaultIndex = AnalyticsFragment.DEFAULT_INDEX;
      return model1.getReach() - model.getReach();
   }
}
