/*
 * Handles a click on a suggestion row's Google button. It builds a WebViewActivity intent for a
 * Google search on the interest's name, with a shared-element transition from the button. It then
 * logs one event carrying the interest id and name to both Firebase Analytics and the Facebook app
 * events logger. The activity starts only after both log calls.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lanvalin.adboost.Activities.SuggestionActivity;
import com.lanvalin.adboost.Activities.WebViewActivity;
import com.lanvalin.adboost.Adapters.SuggestionAdapter;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.R;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

public final class SuggestionClickListener implements View.OnClickListener {
  public final InterestModel interest;
  public final SuggestionAdapter adapter;
  public final SuggestionAdapter.PersonViewHolder personHolder;

  public SuggestionClickListener(SuggestionAdapter adapter, InterestModel interest, SuggestionAdapter.PersonViewHolder personViewHolder) {
    this.adapter = adapter;
    this.interest = interest;
    this.personHolder = personViewHolder;
  }

  @Override
  public final void onClick(View view) {
    SuggestionAdapter adapter = this.adapter;
    InterestModel interest = this.interest;
    SuggestionAdapter.PersonViewHolder personHolder = this.personHolder;
    Objects.requireNonNull(adapter);
    // Both flags are false, so the web view is opened as neither a split test nor a Stripe
    // payment.
    Intent intent = new Intent(adapter.context, WebViewActivity.class);
    intent.putExtra("isViaSplitTest", false);
    intent.putExtra("isForStripePayment", false);
    StringBuilder sb = AppUiHelpers.newBuilderWith("https://www.google.com/search?q=");
    // The name is URL-encoded before being appended to the query. For example, "rock climbing"
    // becomes rock%20climbing.
    sb.append(Uri.encode(interest.getName()));
    intent.putExtra(adapter.context.getString(R.string.web_view_url), sb.toString());
    Context context = adapter.context;
    // The adapter's context is cast to Activity, so the adapter must be built with an Activity.
    // The button is paired with the transition_container name for the shared-element animation.
    Bundle bundle = ActivityOptions.makeSceneTransitionAnimation((Activity) context, personHolder.google_button, adapter.context.getString(R.string.transition_container)).toBundle();
    // The analytics calls use the SuggestionActivity instance, not the adapter's context.
    // requireNonNull throws before the Facebook logger is created if no such instance exists.
    SuggestionActivity activity = SuggestionActivity.getInstance();
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    Objects.requireNonNull(activity, "context");
    AppEventsLogger eventLogger = AppEventsLogger.newLogger(activity);
    String id = interest.getId();
    String name = interest.getName();
    // Firebase receives the same event name and keys that the Facebook bundle below carries.
    firebaseAnalytics.logEvent("gooogle_button_s", AppUiHelpers.pairBundle("interest_id", id, "interest_name", name));
    Bundle bundle1 = new Bundle();
    bundle1.putString("interest_id", id);
    bundle1.putString("interest_name", name);
    eventLogger.logEvent("gooogle_button_s", bundle1);
    adapter.context.startActivity(intent, bundle);
  }
}
