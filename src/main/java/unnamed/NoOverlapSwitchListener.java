/*
 * Passes the split screen's no-overlap switch into the fragment's useFlexibleSpec flag and does
 * nothing else, so whatever reads that flag sees the new state the next time it runs.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lanvalin.adboost.Fragments.SplitTestSplitFragment;

/**
 * The split screen's no-overlap switch: its state becomes useFlexibleSpec, which makes the stats
 * and the next screen exclude the other ad sets' interests (flexible_spec with exclusions).
 */
public final class NoOverlapSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SplitTestSplitFragment fragment;

    public NoOverlapSwitchListener(SplitTestSplitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only the flag is stored; nothing is refreshed here.
        fragment.useFlexibleSpec = isChecked;
    }
}
