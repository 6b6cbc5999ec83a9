/*
 * Updates the page likes labels live: each drag step rewrites the start and end labels from the
 * bar's current ends. The chosen range itself is stored only by the final-value listener, when the
 * bar is released.
 */
package unnamed;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.lanvalin.adboost.Activities.FilterActivity;

/**
 * While the page likes bar moves, its two labels show the current ends as FilterSetupRunnable
 * writes them: the number, then " (", the compact count and ")".
 */
public final class PageLikesChangeListener implements OnRangeSeekbarChangeListener {
    public final FilterActivity activity;

    public PageLikesChangeListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void valueChanged(Number minValue, Number maxValue) {
        // The bar reports Numbers, and longValue drops any fraction, so the labels always show
        // whole counts.
        long min = minValue.longValue();
        long max = maxValue.longValue();
        this.activity.start_text_page_likes.setText(AppUiHelpers.formatTimeAppend(min, new StringBuilder().append(min).append(" ("), ")"));
        this.activity.end_text_page_likes.setText(AppUiHelpers.formatTimeAppend(max, new StringBuilder().append(max).append(" ("), ")"));
    }
}
