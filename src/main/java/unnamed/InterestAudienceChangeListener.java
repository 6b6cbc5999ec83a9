/*
 * Reacts to every move of FilterActivity's audience range bar by rewriting its start and end
 * labels.
 */
package unnamed;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.lanvalin.adboost.Activities.FilterActivity;

/**
 * While the interest audience bar moves, its two labels show the current ends as
 * FilterSetupRunnable writes them: the whole number, then " (", the compact count and ")".
 */
public final class InterestAudienceChangeListener implements OnRangeSeekbarChangeListener {
    public final FilterActivity activity;

    public InterestAudienceChangeListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void valueChanged(Number minValue, Number maxValue) {
        // The ends are read as longs, so any fraction the bar reports is dropped before
        // formatting.
        long min = minValue.longValue();
        long max = maxValue.longValue();
        // For a value of 1500, the builder already holds "1500 (" when formatTimeAppend gets it,
        // and the closing ")" is passed in separately. The end label below is built the same way.
        this.activity.start_text_audience_interest.setText(AppUiHelpers.formatTimeAppend(min, new StringBuilder().append(min).append(" ("), ")"));
        this.activity.end_text_audience_interest.setText(AppUiHelpers.formatTimeAppend(max, new StringBuilder().append(max).append(" ("), ")"));
    }
}
