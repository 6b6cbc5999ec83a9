/*
 * Handles the likes button for one page row by starting LikedPagesActivity with the clicked page
 * as an extra and an animated hand-off from the pressed view. The fragment supplies the context,
 * the resource strings and startActivity.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.lanvalin.adboost.Activities.LikedPagesActivity;
import com.lanvalin.adboost.Fragments.PageSearchFragment;
import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.R;

/**
 * PageSearchFragment's answer to the likes button of a page row: opens LikedPagesActivity for the
 * page (its itemClickedModel), with a shared-element transition from the button.
 */
public final class PageSelectionHandler implements PageInterestListener {
    public final PageSearchFragment fragment;

    public PageSelectionHandler(PageSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLikedPagesClick(PagePlusInterestModel page, View sharedView) {
        // fragment.activity is used as the context, so the fragment must be attached and that
        // field set when a row is clicked.
        Intent intent = new Intent(fragment.activity, LikedPagesActivity.class);
        // The extra key is a string resource, so the receiving screen must read the page with the
        // same resource.
        intent.putExtra(fragment.getString(R.string.itemClickedModel), page);
        // The transition name from transition_container pairs sharedView with the element of that
        // name in the new screen, and the animation follows that pairing.
        fragment.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(fragment.activity,
                sharedView, fragment.getString(R.string.transition_container)).toBundle());
    }
}
