/*
 * Copies the released audience bar range into FilterActivity and marks it changed. Nothing is
 * refreshed here.
 */
package unnamed;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.lanvalin.adboost.Activities.FilterActivity;

/**
 * When the page audience bar is released, its ends become FilterActivity's pageAudienceMin and pageAudienceMax and
 * pageAudienceChanged is set, so the apply button counts the range as changed.
 */
public final class PageAudienceFinalValueListener implements OnRangeSeekbarFinalValueListener {
    public final FilterActivity activity;

    public PageAudienceFinalValueListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void finalValue(Number minValue, Number maxValue) {
        // intValue drops any fraction, matching the int audience that PageAudienceRangeFilter
        // compares against.
        this.activity.pageAudienceMin = minValue.intValue();
        this.activity.pageAudienceMax = maxValue.intValue();
        // Only set to true here, never back to false.
        this.activity.pageAudienceChanged = Boolean.TRUE;
    }
}
