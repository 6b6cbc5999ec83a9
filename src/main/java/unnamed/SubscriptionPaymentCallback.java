/*
 * Handles the payment function's result by opening the returned URL in WebViewActivity, flagged as
 * a Stripe payment, and then closing the progress dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.lanvalin.adboost.Activities.SubscriptionActivity;
import com.lanvalin.adboost.Activities.WebViewActivity;
import com.lanvalin.adboost.R;

import java.util.Map;
import java.util.Objects;

public final class SubscriptionPaymentCallback implements ResultCallback2 {
    public final SubscriptionActivity activity;
    public final ProgressDialog progressDialog;

    public SubscriptionPaymentCallback(SubscriptionActivity subscriptionActivity, ProgressDialog progressDialog) {
        this.activity = subscriptionActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResult(Object obj) {
        Activity activity = this.activity;
        ProgressDialog progressDialog = this.progressDialog;
        ResponseWrapper response = (ResponseWrapper) obj;
        Objects.requireNonNull(activity);
        // data must be a Map. A missing "url" key becomes the text "null" through String.valueOf,
        // and that text is still passed on.
        Map map = (Map) response.data;
        Log.e("Functions Call", String.valueOf(map));
        Log.e("Functions Call", String.valueOf(map.get("url")));
        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("isViaSplitTest", false).putExtra("isForStripePayment", true).putExtra(activity.getString(R.string.web_view_url), String.valueOf(map.get("url"))));
        // Dismissed only after the activity starts; an exception above leaves the dialog showing.
        progressDialog.dismiss();
    }
}
