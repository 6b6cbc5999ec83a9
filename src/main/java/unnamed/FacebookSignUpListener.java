/*
 * Runs after a Facebook sign-up attempt from CreateAccountActivity. On error it shows the restart
 * alert. On success it tags the new user in Firebase Analytics and the Facebook SDK with the
 * form's profile and default "off" subscription values. It then logs "sign_up" to both and opens
 * ChoosePlanActivity in sign-up mode.
 */
package unnamed;

import com.facebook.appevents.AppEventsLogger;

import android.content.Intent;
import android.os.Bundle;

import com.lanvalin.adboost.Activities.ChoosePlanActivity;
import com.lanvalin.adboost.Activities.CreateAccountActivity;
import com.lanvalin.adboost.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class FacebookSignUpListener implements SimpleCallback {

    public final CreateAccountListener owner;

    public FacebookSignUpListener(CreateAccountListener owner) {
        this.owner = owner;
    }

    @Override // unnamed.SimpleCallback
    public void onError(Exception e) {
        UserSessionManager.showRestartAlert(owner.activity, false);
    }

    @Override // unnamed.SimpleCallback
    public void onSuccess() {
        CreateAccountActivity activity = owner.activity;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        AdsEventTracker eventTracker = new AdsEventTracker(activity);
        Map params = owner.params;
        String userId = owner.session.getUserId();
        String gender = activity.gender;
        String birthDate = String.valueOf(activity.bday_text_view.getText());
        String country = activity.country;
        String company = activity.company;
        String designation = activity.designation;
        // String.valueOf turns a missing map entry into the text "null", so an absent name or
        // email still yields a string.
        String name = String.valueOf(owner.params.get("name"));
        String email = String.valueOf(owner.params.get("email"));
        Bundle bundle = AppUiHelpers.bundleOf("method", "FacebookSignup");
        analytics.setUserId(userId);
        analytics.setUserProperty("GenderU", gender);
        analytics.setUserProperty("BirthDate", birthDate);
        analytics.setUserProperty("Country", country);
        analytics.setUserProperty("Company", company);
        analytics.setUserProperty("Designation", designation);
        // A new account has no subscription yet, so every plan and billing property starts as
        // "off", the period dates are cleared with null and total_months is "0".
        analytics.setUserProperty("a_status", "off");
        analytics.setUserProperty("name", name);
        analytics.setUserProperty("email", email);
        analytics.setUserProperty("plan_checkout", "off");
        analytics.setUserProperty("plan", "off");
        analytics.setUserProperty("a_invoice_status", "off");
        analytics.setUserProperty("a_current_period_start", null);
        analytics.setUserProperty("a_current_period_end", null);
        analytics.setUserProperty("a_current_period_end_old", null);
        analytics.setUserProperty("total_months", String.valueOf(0));
        analytics.logEvent("sign_up", bundle);
        AppEventsLogger.setUserID(userId);
        // The Facebook SDK gets the birth date without dashes; for example, 12-34-56 becomes
        // 123456.
        String birthDigits = birthDate.replaceAll("-", "");
        String genderCode;
        // Only "Male" and "Female" map to a code, and any other value sends an empty gender.
        // Gender must not be null, because a switch on a null String throws.
        switch (gender) {
            case "Male":
                genderCode = "m";
                break;
            case "Female":
                genderCode = "f";
                break;
            default:
                genderCode = "";
                break;
        }
        // Arguments follow setUserData's order: email, first and last name, phone, birth date,
        // gender, city, state, zip and country, with phone, city, state and zip left null.
        AppEventsLogger.setUserData(email, String.valueOf(params.get("first_name")), String.valueOf(params.get("last_name")), null, birthDigits, genderCode, null, null,
                null, String.valueOf(params.get("locationCode")));
        Bundle signUpBundle = eventTracker.buildSubscriptionBundle(name, email, country, gender, "off", "off", "off", "off", null, null, null, 0);
        signUpBundle.putString("userId", userId);
        AppEventsLogger.setUserID(userId);
        signUpBundle.putString("Company", company);
        signUpBundle.putString("Designation", designation);
        eventTracker.logger.logger.logEvent("sign_up", signUpBundle);
        // The plan screen is told the plan has not expired and that it was reached from sign-up;
        // finishing this activity removes the account form from the back stack.
        Intent intent = new Intent(activity, ChoosePlanActivity.class);
        intent.putExtra(activity.getString(R.string.planExpired), false);
        intent.putExtra("SignUp", true);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        activity.finish();
    }
}
