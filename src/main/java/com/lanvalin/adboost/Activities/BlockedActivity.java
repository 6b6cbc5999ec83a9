/*
 * Screen for a blocked account. Each resume logs a "screen_blocked" event twice, once to Firebase
 * Analytics and once through AdsEventTracker. The support button builds a mailto email intent with
 * an appeal subject and passes it, together with the blocked user's snapshot, to
 * UserSessionManager.createDeviceToken through an EmailSendCallback. If an
 * ActivityNotFoundException reaches the handler, the failure is logged under the blocked user's
 * firebase_user_id and a short snackbar says no email client is available.
 */
package com.lanvalin.adboost.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalin.adboost.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.AdAccountStore;
import unnamed.AdsEventTracker;
import unnamed.Analytics;
import unnamed.AppUiHelpers;
import unnamed.BaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.EmailSendCallback;
import unnamed.FontLoader;
import unnamed.UserSessionManager;

public class BlockedActivity extends BaseActivity {
    @BindView(R.id.support_button)
    public Button support_button;
    @BindView(R.id.main_layout)
    public LinearLayout main_layout;

    /**
     * Replaced with a plain finish, so leaving this screen runs no shared-element exit transition.
     */
    @Override
    public void finishAfterTransition() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blocked);
        ButterKnife.bind(this, getWindow().getDecorView());

    }

    @Override
    public void onResume() {
        super.onResume();
        //Analytics
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        // A new tracker is built on every resume.
        AdsEventTracker logger = new AdsEventTracker(this);

        analytics.logEvent("screen_blocked", null);
        logger.logger.logger.logEvent("screen_blocked", null);
    }

    @OnClick(R.id.support_button)
    public void setSupport_button() {
        // UserSessionManager.blockedSnapshot supplies both the input for the device token and the
        // firebase_user_id used in the crash log below.
        AdAccountStore user = UserSessionManager.blockedSnapshot;
        try {
            // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps; the recipient
            // goes into EXTRA_EMAIL as a string array.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.blocked_acc_appeal));
            // The intent is handed to the callback rather than started here. The device token is
            // built from the blocked user's document: no user is loaded on this path.
            UserSessionManager.createDeviceToken(this, true, user, new EmailSendCallback(this, intent));
        } catch (ActivityNotFoundException e) {
            // Logs under the blocked user's id and records the exception before showing the
            // fallback snackbar.
            AppUiHelpers.crashLog("No Email Client Catch on Support button").setUserId(user.get("firebase_user_id", String.class));
            Analytics.getInstance().recordException(e);
            String message = getString(R.string.no_email_client);

            // Short duration, otherwise styled like AddToListActivity.showSnackbar: theme
            // background, slide-up animation, white bold text.
            Snackbar snackbar = Snackbar
                    .make(main_layout, message, Snackbar.LENGTH_SHORT);

            View snackBarView = snackbar.getView();
            snackBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.theme));

            Animation bottomUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
            snackbar.getView().setAnimation(bottomUp);

            TextView textView = snackBarView.findViewById(R.id.snackbar_text);
            textView.setTypeface(FontLoader.getFont(this, R.font.montserrat_bold));
            textView.setTextColor(getColor(R.color.white));

            snackbar.show();
        }
    }
}
