/*
 * Handles a tap on a page item's Facebook button. It opens WebViewActivity on the item's link with
 * a shared-element transition from the button. It also logs the tap, with the item's interest id
 * and name, to both Firebase Analytics and the Facebook app-events logger.
 */
package unnamed;

import com.facebook.appevents.AppEventsLogger;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanvalin.adboost.Activities.MainActivity;
import com.lanvalin.adboost.Activities.WebViewActivity;
import com.lanvalin.adboost.Adapters.PageAdapter;
import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

public final class FacebookButtonClickListener implements View.OnClickListener {
    public final PageAdapter adapter;
    public final PagePlusInterestModel model;
    public final PageAdapter.PersonViewHolder holder;

    @Override
    public final void onClick(View view) {
        PageAdapter adapter = this.adapter;
        PagePlusInterestModel model = this.model;
        PageAdapter.PersonViewHolder holder = this.holder;
        // Throws NullPointerException at once if the adapter is null, before its context is read.
        Objects.requireNonNull(adapter);
        Intent intent = new Intent(adapter.context, WebViewActivity.class);
        // Both flags are passed as false, and the link goes under a key read from string
        // resources.
        intent.putExtra("isViaSplitTest", false);
        intent.putExtra("isForStripePayment", false);
        intent.putExtra(adapter.context.getString(R.string.web_view_url), model.getLink());
        Context host;
        Context context = host = adapter.context;
        // The adapter's context is cast to Activity, so an adapter built with any other context
        // throws ClassCastException here. The button view and the transition-name resource
        // identify the shared element.
        Bundle bundle = ActivityOptions.makeSceneTransitionAnimation((Activity) host, holder.fb_button,
                context.getString(R.string.transition_container)).toBundle();
        // Both loggers take the MainActivity singleton rather than the adapter's context, and the
        // Facebook logger needs it to be non-null.
        MainActivity activity = MainActivity.getInstance();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Objects.requireNonNull(activity, "context");
        AppEventsLogger logger = AppEventsLogger.newLogger(activity);
        String interestId = model.getInterest_id();
        String name = model.getName();
        firebaseAnalytics.logEvent("facebook_button_pg", AppUiHelpers.pairBundle("interest_id", interestId, "interest_name", name));
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString("interest_id", interestId);
        analyticsBundle.putString("interest_name", name);
        logger.logEvent("facebook_button_pg", analyticsBundle);
        // The activity starts only after both events are logged, using the transition bundle built
        // above.
        adapter.context.startActivity(intent, bundle);
    }

    public FacebookButtonClickListener(PageAdapter adapter, PagePlusInterestModel model, PageAdapter.PersonViewHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }
}
