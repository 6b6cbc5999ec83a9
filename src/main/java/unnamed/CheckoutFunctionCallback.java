/*
 * Handles the successful result of a remote call made from the failed-payment screen by reading a
 * URL from the response map and opening WebViewActivity on it. Before launching, it logs an
 * "update_pay_button" event twice: to Firebase Analytics with only the activity's currentPlan, and
 * to the AppEventsLogger with that plan plus fields of UserSessionManager.currentUser. The
 * progress dialog given to the constructor is dismissed as the very last step, after the activity
 * has been started.
 */
package unnamed;

import com.facebook.appevents.AppEventsLogger;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lanvalin.adboost.Activities.FailedPaymentActivity;
import com.lanvalin.adboost.Activities.WebViewActivity;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.Objects;

public final class CheckoutFunctionCallback implements SuccessListener2 {
    public final FailedPaymentActivity activity;
    public final ProgressDialog progressDialog;

    public CheckoutFunctionCallback(FailedPaymentActivity failedPaymentActivity, ProgressDialog progressDialog) {
        this.activity = failedPaymentActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onSuccess(Object obj) {
        FailedPaymentActivity failedPaymentActivity = this.activity;
        ProgressDialog progressDialog = this.progressDialog;
        // The casts assume the success value is a ResponseWrapper whose data is a Map; any other
        // type throws ClassCastException before anything is logged or launched.
        ResponseWrapper responseWrapper = (ResponseWrapper) obj;
        Objects.requireNonNull(failedPaymentActivity);
        Map responseData = (Map) responseWrapper.data;
        Log.e("Functions Call", String.valueOf(responseData));
        // String.valueOf turns a missing "url" entry into the text "null" rather than throwing,
        // and the same conversion is used for the intent extra below.
        Log.e("Functions Call", String.valueOf(responseData.get("url")));
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(failedPaymentActivity);
        Objects.requireNonNull(failedPaymentActivity, "context");
        AppEventsLogger appEventsLogger = AppEventsLogger.newLogger(failedPaymentActivity);
        String str = failedPaymentActivity.currentPlan;
        Bundle bundle = new Bundle();
        bundle.putString("plan_selected", str);
        firebaseAnalytics.logEvent("update_pay_button", bundle);
        UserModel userModel = UserSessionManager.currentUser;
        String aa_status = userModel.getA_status();
        String aa_invoice_status = userModel.getA_invoice_status();
        DateValue aa_current_period_start = userModel.getA_current_period_start();
        DateValue aa_current_period_end = userModel.getA_current_period_end();
        DateValue aa_current_period_end_old = userModel.getA_current_period_end_old();
        int total_months = userModel.getTotal_months();
        Bundle eventParams = AppUiHelpers.pairBundle("name", userModel.getName(), "email", userModel.getEmail());
        eventParams.putString("Country", userModel.getLocation());
        eventParams.putString("GenderU", userModel.getGender());
        eventParams.putString("plan_checkout", userModel.getPlan_checkout());
        eventParams.putString("plan", str);
        eventParams.putString("a_status", aa_status);
        eventParams.putString("a_invoice_status", aa_invoice_status);
        // Missing period dates are sent as the literal text "null", so each of the three date keys
        // is always present in the event; present ones use the toString of their toDate value.
        if (aa_current_period_start == null) {
            eventParams.putString("a_current_period_start", "null");
        } else {
            eventParams.putString("a_current_period_start", aa_current_period_start.toDate().toString());
        }
        if (aa_current_period_end == null) {
            eventParams.putString("a_current_period_end", "null");
        } else {
            eventParams.putString("a_current_period_end", aa_current_period_end.toDate().toString());
        }
        if (aa_current_period_end_old == null) {
            eventParams.putString("a_current_period_end_old", "null");
        } else {
            eventParams.putString("a_current_period_end_old", aa_current_period_end_old.toDate().toString());
        }
        // The month count is sent as text, for example 3 becomes "3".
        eventParams.putString("total_months", String.valueOf(total_months));
        appEventsLogger.logEvent("update_pay_button", eventParams);
        // The URL extra's key is the string resource R.string.web_view_url, not a literal, so the
        // receiving screen has to look it up under that same resource value.
        Intent intent = new Intent(failedPaymentActivity, WebViewActivity.class).putExtra("isViaSplitTest", false).putExtra("isForStripePayment", true).putExtra(failedPaymentActivity.getString(R.string.web_view_url), String.valueOf(responseData.get("url")));
        failedPaymentActivity.startActivity(intent);
        // Because the dismissal comes last, an exception in any earlier step leaves the dialog
        // showing.
        progressDialog.dismiss();
    }
}
