/*
 * The callback a page row's likes button uses to ask its screen to show the pages this page likes.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Models.PagePlusInterestModel;

/**
 * What PageAdapter's likes button reports to its screen (PageSearchFragment through
 * PageSelectionHandler): the pages this page likes are to be shown, with sharedView as the start
 * of the shared-element transition.
 */
public interface PageInterestListener {
    /**
     * sharedView must be the view the transition starts from.
     */
    void onLikedPagesClick(PagePlusInterestModel page, View sharedView);
}
