/*
 * Opens a creative's Graph API preview in WebViewActivity when an ad row's preview button is
 * tapped, animating from that button.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanvalin.adboost.Activities.WebViewActivity;
import com.lanvalin.adboost.R;

/**
 * The AdAdapter listener of the ad-choosing screens (SplitTestAdFragment, CopyAdsFragment). A tap on
 * an ad's preview button opens the Graph API previews of its creative in WebViewActivity, growing
 * out of the button.
 */
public final class AdSelectionListener implements AdListener {
    public final Fragment fragment;

    public AdSelectionListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPreviewClick(String creativeId, View previewButton, int position) {
        Activity activity = this.fragment.getActivity();
        // A fragment that is no longer attached has no activity; the tap is then ignored rather
        // than starting anything.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("isViaSplitTest", false);
        intent.putExtra("isForStripePayment", false);
        // The extra's key is the web_view_url string resource, and the URL asks Graph for the
        // creative's previews in the MOBILE_FEED_STANDARD format.
        intent.putExtra(activity.getString(R.string.web_view_url),
                "https://graph.facebook.com/v12.0/" + creativeId + "/previews?ad_format=MOBILE_FEED_STANDARD");
        // The tapped button is the shared element, named by the transition_container string, so
        // the new screen opens from it.
        this.fragment.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, previewButton,
                activity.getString(R.string.transition_container)).toBundle());
    }
}
