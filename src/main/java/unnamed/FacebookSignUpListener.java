package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.lanvalin.adboost.Activities.ChoosePlanActivity;
import com.lanvalin.adboost.Activities.CreateAccountActivity;
import com.lanvalin.adboost.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * Completes sign-up once the account exists. It records analytics user properties and events, then
 * opens plan selection.
 */
public class FacebookSignUpListener implements SimpleCallback {

    public final CreateAccountListener owner;

    public FacebookSignUpListener(CreateAccountListener owner) {
        this.owner = owner;
    }

    @Override // unnamed.SimpleCallback
    public void onFailure(Exception e) {
        // A failure only shows the restart alert; this screen is not finished here.
        UserSessionManager.showRestartAlert(owner.activity, false);
    }

    @Override // unnamed.SimpleCallback
    public void onSuccess() {
        CreateAccountActivity activity = owner.activity;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        AdsEventTracker eventTracker = new AdsEventTracker(activity);
        Map params = owner.params;
        String userId = owner.session.getUid();
        String gender = activity.gender;
        String birthDate = String.valueOf(activity.bday_text_view.getText());
        String country = activity.country;
        String company = activity.company;
        String designation = activity.designation;
        // String.valueOf turns a missing map entry into the text "null" instead of failing.
        String name = String.valueOf(owner.params.get("name"));
        String email = String.valueOf(owner.params.get("email"));
        Bundle bundle = AppUiHelpers.bundleOf("method", "FacebookSignup");
        MeasurementClient client = analytics.b;
        client.executor.execute(new SetUserIdTask(client, userId));
        analytics.b.setUserProperty(null, "GenderU", gender, false);
        analytics.b.setUserProperty(null, "BirthDate", birthDate, false);
        analytics.b.setUserProperty(null, "Country", country, false);
        analytics.b.setUserProperty(null, "Company", company, false);
        analytics.b.setUserProperty(null, "Designation", designation, false);
        // A new account starts with no plan. Plan and billing properties are "off", period dates
        // are null, and total months is 0.
        analytics.b.setUserProperty(null, "a_status", "off", false);
        analytics.b.setUserProperty(null, "name", name, false);
        analytics.b.setUserProperty(null, "email", email, false);
        analytics.b.setUserProperty(null, "plan_checkout", "off", false);
        analytics.b.setUserProperty(null, "plan", "off", false);
        analytics.b.setUserProperty(null, "a_invoice_status", "off", false);
        analytics.b.setUserProperty(null, "a_current_period_start", null, false);
        analytics.b.setUserProperty(null, "a_current_period_end", null, false);
        analytics.b.setUserProperty(null, "a_current_period_end_old", null, false);
        analytics.b.setUserProperty(null, "total_months", String.valueOf(0), false);
        analytics.logEvent("sign_up", bundle);
        AdsUserTracker.setUserId(userId);
        // Dashes are stripped from the birth date, for example "1990-01-31" becomes "19900131".
        String birthDigits = birthDate.replaceAll("-", "");
        String genderCode;
        // Only "Male" and "Female" map to codes; any other value sends an empty code. A switch on
        // a null string throws NullPointerException.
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
        AdsUserTracker.setUserData(email, String.valueOf(params.get("first_name")), String.valueOf(params.get("last_name")), null, birthDigits, genderCode, null, null,
                null, String.valueOf(params.get("locationCode")));
        Bundle signUpBundle = eventTracker.buildSubscriptionBundle(name, email, country, gender, "off", "off", "off", "off", null, null, null, 0);
        signUpBundle.putString("userId", userId);
        AdsUserTracker.setUserId(userId);
        signUpBundle.putString("Company", company);
        signUpBundle.putString("Designation", designation);
        eventTracker.logger.impl.logEvent("sign_up", signUpBundle);
        DatabaseClient database = UserSessionManager.database;
        // Opens the plan screen with planExpired false and SignUp true. finish() removes this
        // screen from the back stack.
        Intent intent = new Intent(activity, ChoosePlanActivity.class);
        intent.putExtra(activity.getString(R.string.planExpired), false);
        intent.putExtra("SignUp", true);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        activity.finish();
    }
}
