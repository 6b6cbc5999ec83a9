package unnamed;

import android.widget.ImageView;

/**
 * What a row of AdSetSplitAdapter (one planned ad set of a split test) reports to its screen:
 * SplitPreviewClickListener calls onPreviewAdSet from the preview button, SplitStatsClickListener
 * calls onStatsAdSet from the stats button.
 */
public interface AdSetSplitListener {

    /**
     * The ad set at position is to be previewed. sharedView is the row's preview button, whose
     * transition name ("fragment_container_transform_preview" + position) the preview screen's
     * container transform starts from.
     */
    void onPreviewAdSet(String adSetName, ImageView sharedView, int position);

    /** The audience stats of the ad set are to be shown. */
    void onStatsAdSet(String adSetName);
}
