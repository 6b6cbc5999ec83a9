package unnamed;

/**
 * What a row of LayeringPageAdapter reports to its screen (LayeringFragment through
 * PageLayerCallback, SplitTestSplitFragment through PageLayerChangeListener). LayerClickListener
 * calls the first three from the add-to-layer button, PageDeleteClickListener the other two from
 * the delete button.
 */
public interface LayeringPageCallback {

    /** The page is the only one in the default layer, so it can't be moved out of it. */
    void onDefaultLayerSelected();

    /** The page at position (its id given) is to be moved to a layer the user picks. */
    void onLayerSelected(String pageId, int position);

    /** There is only one layer, so there is nowhere to move the page to. */
    void onOnlyLayerSelected();

    /** The page at position (its id given) is to be taken out of the layering. */
    void onPageDeleted(String pageId, int position);

    /** The page is the last one left, so it can't be taken out. */
    void onLastPageDeleted();
}
