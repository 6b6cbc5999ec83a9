/*
 * Records the page likes range when the user lets go of the bar, writing straight into
 * FilterActivity's public fields, which PageLikesRangeFilter later reads.
 */
package unnamed;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.lanvalin.adboost.Activities.FilterActivity;

/**
 * When the page likes bar is released, its ends become FilterActivity's pageLikesMin and pageLikesMax and
 * pageLikesChanged is set, so the apply button counts the range as changed.
 */
public final class PageLikesFinalValueListener implements OnRangeSeekbarFinalValueListener {
    public final FilterActivity activity;

    public PageLikesFinalValueListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void finalValue(Number minValue, Number maxValue) {
        // longValue drops fractions, so the stored bounds are whole like counts that compare
        // directly with getFan_count's long.
        this.activity.pageLikesMin = minValue.longValue();
        this.activity.pageLikesMax = maxValue.longValue();
        // This is set even when the ends equal their earlier values, so any release counts as a
        // change.
        this.activity.pageLikesChanged = Boolean.TRUE;
    }
}
