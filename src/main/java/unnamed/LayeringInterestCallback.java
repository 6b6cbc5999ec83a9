package unnamed;

/**
 * What a row of LayeringInterestAdapter reports to its screen (LayeringFragment through
 * InterestLayerCallback, SplitTestSplitFragment through InterestLayerChangeListener).
 * InterestAddClickListener calls the first three from the add-to-layer button,
 * InterestDeleteClickListener the other two (and onDefaultLayerSelected) from the delete button.
 * The same contract as LayeringPageCallback, for interests.
 */
public interface LayeringInterestCallback {

    /** The interest is the only one in the default layer, so it can't be moved out of it. */
    void onDefaultLayerSelected();

    /** The interest at position (its id given) is to be moved to a layer the user picks. */
    void onLayerSelected(String interestId, int position);

    /** There is only one layer, so there is nowhere to move the interest to. */
    void onOnlyLayerSelected();

    /** The interest at position (its id given) is to be taken out of the layering. */
    void onInterestDeleted(String interestId, int position);

    /** The interest is the last one left, so it can't be taken out. */
    void onLastInterestDeleted();
}
