/*
 * Starts SplitTestSplitFragment's postponed enter transition once its ad set list is about to be
 * drawn.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanvalin.adboost.Fragments.SplitTestSplitFragment;

/**
 * Waits for SplitTestSplitFragment's ad set list to be laid out once, then takes itself off and
 * starts the fragment's postponed enter transition (the list is the transition's target).
 */
public final class AdSetListPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final SplitTestSplitFragment fragment;
    public final LinearLayoutManager layoutManager;

    public AdSetListPreDrawListener(SplitTestSplitFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself first, so the transition starts only on the first pre-draw
        // and not on every later frame.
        fragment.recycler_view_ly.getViewTreeObserver().removeOnPreDrawListener(this);
        fragment.startPostponedEnterTransition();
        // Returning true lets this frame be drawn as normal.
        return true;
    }
}
