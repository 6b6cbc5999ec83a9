/*
 * Stores the released ends in FilterActivity's interestAudienceMin and interestAudienceMax and
 * raises interestAudienceChanged. InterestAudienceRangeFilter later reads these bounds.
 */
package unnamed;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.lanvalin.adboost.Activities.FilterActivity;

/** When the interest audience thumbs are released, the chosen range is kept and marked changed. */
public final class InterestAudienceFinalValueListener implements OnRangeSeekbarFinalValueListener {
    public final FilterActivity activity;

    public InterestAudienceFinalValueListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void finalValue(Number minValue, Number maxValue) {
        // intValue may narrow or truncate the Number that the bar reports.
        this.activity.interestAudienceMin = minValue.intValue();
        this.activity.interestAudienceMax = maxValue.intValue();
        this.activity.interestAudienceChanged = Boolean.TRUE;
    }
}
