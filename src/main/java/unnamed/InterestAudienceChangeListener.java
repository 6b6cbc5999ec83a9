package unnamed;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.lanvalin.adboost.Activities.FilterActivity;

/** While the interest audience thumbs move, the two end texts follow them. */
public final class InterestAudienceChangeListener implements OnRangeSeekbarChangeListener {
    public final FilterActivity activity;

    public InterestAudienceChangeListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void valueChanged(Number minValue, Number maxValue) {
        this.activity.start_text_audience_interest.setText(AppUiHelpers.formatTimeAppend(minValue.longValue(), new StringBuilder().append(minValue).append(" ("), ")"));
        this.activity.end_text_audience_interest.setText(AppUiHelpers.formatTimeAppend(maxValue.longValue(), new StringBuilder().append(maxValue).append(" ("), ")"));
    }
}
