/*
 * Opens the clicked liked page's link in the in-app web view, with a shared-element transition
 * from the row's button, and logs the click to two analytics services. The adapter supplies the
 * context that starts the activity and resolves string resources. That context must be an Activity
 * for the transition options. The analytics calls instead use the static LikedPagesActivity
 * instance.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanvalin.adboost.Activities.LikedPagesActivity;
import com.lanvalin.adboost.Activities.WebViewActivity;
import com.lanvalin.adboost.Adapters.LikedPageAdapter;
import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.R;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

public final class LikedPageClickListener implements View.OnClickListener {
    public final LikedPageAdapter adapter;
    public final PagePlusInterestModel pageModel;
    public final LikedPageAdapter.PersonViewHolder holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LikedPageAdapter adapter = this.adapter;
        PagePlusInterestModel pageModel = this.pageModel;
        LikedPageAdapter.PersonViewHolder holder = this.holder;
        // A missing adapter fails here with a NullPointerException, before any intent is built or
        // any event is logged.
        Objects.requireNonNull(adapter);
        Intent intent = new Intent(adapter.context, WebViewActivity.class);
        intent.putExtra("isViaSplitTest", false);
        intent.putExtra("isForStripePayment", false);
        // The extra's key comes from a string resource, so the web view has to read the URL
        // through the same resource key.
        intent.putExtra(adapter.context.getString(R.string.web_view_url), pageModel.getLink());
        Context context = adapter.context;
        // The cast fails unless the adapter's context is an Activity. The row's button and the
        // transition_container name string form the shared element that the animation moves.
        Bundle bundle = ActivityOptions.makeSceneTransitionAnimation((Activity) context, holder.fb_button, context.getString(R.string.transition_container)).toBundle();
        // Both analytics clients are built from this static instance, not from the adapter's
        // context.
        LikedPagesActivity activity = LikedPagesActivity.getInstance();
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
        AppEventsLogger analyticsLogger = AppEventsLogger.newLogger(activity);
        String interest_id = pageModel.getInterest_id();
        String name = pageModel.getName();
        // Same event name and parameters go to Firebase and to AppEventsLogger; change both
        // together.
        instance.logEvent("facebook_button_l", AppUiHelpers.pairBundle("interest_id", interest_id, "interest_name", name));
        Bundle bundle3 = new Bundle();
        bundle3.putString("interest_id", interest_id);
        bundle3.putString("interest_name", name);
        analyticsLogger.logEvent("facebook_button_l", bundle3);
        // The web view starts last, after both events are logged, and receives the transition
        // bundle.
        adapter.context.startActivity(intent, bundle);
    }

    public LikedPageClickListener(LikedPageAdapter likedPageAdapter, PagePlusInterestModel pagePlusInterestModel, LikedPageAdapter.PersonViewHolder personViewHolder) {
        this.adapter = likedPageAdapter;
        this.pageModel = pagePlusInterestModel;
        this.holder = personViewHolder;
    }
}
