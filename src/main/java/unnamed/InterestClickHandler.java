/*
 * Handles taps on an interest in the search list: each logs an event and opens a screen with a
 * shared-element transition from the tapped image. Every handler builds the same id-and-name
 * bundle for two trackers, Firebase analytics and the Facebook events logger, under the same event
 * name. It then starts an activity from the fragment. Only the suggestion tap depends on the
 * signed-in user's remaining clicks.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.lanvalin.adboost.Activities.SuggestionActivity;
import com.lanvalin.adboost.Activities.WebViewActivity;
import com.lanvalin.adboost.Fragments.InterestSearchFragment;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.R;

public class InterestClickHandler implements InterestItemListener {

    public final InterestSearchFragment fragment;

    public InterestClickHandler(InterestSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuggestionClick(final InterestModel interestModel, ImageView imageView) {
        // With no clicks left, only the max-clicks message is shown and no event is logged.
        if (UserSessionManager.currentUser.getClicks_left() > 0) {

            FirebaseEventLogger tracker = fragment.firebaseLogger;
            String id = interestModel.getId();
            String name = interestModel.getName();
            Bundle analyticsBundle = AppUiHelpers.pairBundle("interest_id", id, "interest_name", name);
            tracker.analytics.logEvent("suggestion_button", analyticsBundle);
            AdsEventTracker eventsLogger = tracker.facebookEvents;
            Bundle eventsBundle = AppUiHelpers.pairBundle("interest_id", id, "interest_name", name);
            eventsLogger.logger.logger.logEvent("suggestion_button", eventsBundle);
            Intent openA3DetailActivity = new Intent(fragment.activity, SuggestionActivity.class);
            // The model is stored under a key read from string resources, so the receiving
            // activity must read it with the same resource.
            openA3DetailActivity.putExtra(fragment.getString(R.string.itemClickedModel), interestModel);
            openA3DetailActivity.putExtra("isViaListDetails", false);
            openA3DetailActivity.putExtra("languageFB", fragment.languageFb);
            openA3DetailActivity.putExtra("languageGT", fragment.languageGt);
            openA3DetailActivity.putExtra("languageGTAvailable", fragment.languageGtAvailable);
            // The transition animates from the tapped image view using the shared transition-name
            // resource; makeSceneTransitionAnimation needs the hosting activity, not the fragment.
            Bundle bundle = ActivityOptions
                    .makeSceneTransitionAnimation(fragment.activity, imageView,
                            fragment.getString(R.string.transition_container))
                    .toBundle();
            fragment.startActivity(openA3DetailActivity, bundle);
        } else {
            fragment.showMessage(fragment.getString(R.string.max_clicks));
        }
    }

    @Override
    public void onGoogleButtonClick(final InterestModel interestModel, ImageView imageView) {
        // This tap does not depend on remaining clicks, unlike the suggestion tap.
        FirebaseEventLogger tracker = fragment.firebaseLogger;
        String id = interestModel.getId();
        String name = interestModel.getName();
        Bundle analyticsBundle = AppUiHelpers.pairBundle("interest_id", id, "interest_name", name);
        tracker.analytics.logEvent("gooogle_button_in", analyticsBundle);
        AdsEventTracker eventsLogger = tracker.facebookEvents;
        Bundle eventsBundle = AppUiHelpers.pairBundle("interest_id", id, "interest_name", name);
        eventsLogger.logger.logger.logEvent("gooogle_button_in", eventsBundle);
        // Opens the in-app web view, with both mode flags set to false.
        Intent openA3DetailActivity = new Intent(fragment.activity, WebViewActivity.class);
        openA3DetailActivity.putExtra("isViaSplitTest", false);
        openA3DetailActivity.putExtra("isForStripePayment", false);
        // Uri.encode escapes the name for use as a query value, so an interest named "Yoga &
        // Fitness" becomes q=Yoga%20%26%20Fitness.
        openA3DetailActivity.putExtra(fragment.getString(R.string.web_view_url),
                AppUiHelpers.newStringBuilder("https://www.google.com/search?q=").append(Uri.encode(interestModel.getName())).toString());
        Bundle bundle = ActivityOptions
                .makeSceneTransitionAnimation(fragment.activity, imageView, fragment
                        .getString(R.string.transition_container))
                .toBundle();
        fragment.startActivity(openA3DetailActivity, bundle);
    }

    @Override
    public void onTranslateClick(final InterestModel interestModel, ImageView imageView, String urlImage) {
        FirebaseEventLogger tracker = fragment.firebaseLogger;
        String id = interestModel.getId();
        String name = interestModel.getName();
        Bundle analyticsBundle = AppUiHelpers.pairBundle("interest_id", id, "interest_name", name);
        tracker.analytics.logEvent("gooogle_translate_button_in", analyticsBundle);
        AdsEventTracker eventsLogger = tracker.facebookEvents;
        Bundle eventsBundle = AppUiHelpers.pairBundle("interest_id", id, "interest_name", name);
        eventsLogger.logger.logger.logEvent("gooogle_translate_button_in", eventsBundle);
        Intent openA3DetailActivity = new Intent(fragment.activity, WebViewActivity.class);
        openA3DetailActivity.putExtra("isViaSplitTest", false);
        openA3DetailActivity.putExtra("isForStripePayment", false);
        // The URL is supplied by the caller and passed to the web view unchanged.
        openA3DetailActivity.putExtra(fragment.getString(R.string.web_view_url), urlImage);
        Bundle bundle = ActivityOptions
                .makeSceneTransitionAnimation(fragment.activity, imageView, fragment
                        .getString(R.string.transition_container))
                .toBundle();
        fragment.startActivity(openA3DetailActivity, bundle);
    }
}
