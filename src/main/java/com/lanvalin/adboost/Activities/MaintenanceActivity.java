/*
 * Shows a maintenance screen whose text comes from the settings held by UserSessionManager. Back
 * only offers to exit the app. Each resume logs the screen to Firebase and to the app events
 * logger, and records it with ScreenTracker.
 */
package com.lanvalin.adboost.Activities;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalin.adboost.Models.SettingsModel;
import com.lanvalin.adboost.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.AdsEventTracker;
import androidx.appcompat.app.AlertDialog;
import unnamed.BaseActivity;
import unnamed.MaintenanceBackListener;
import unnamed.ScreenTracker;
import unnamed.UserSessionManager;

public class MaintenanceActivity extends BaseActivity {
    @BindView(R.id.message)
    public TextView message;
    public AlertDialog alertDialog;
    public SettingsModel settings;
    public ScreenTracker screenTracker;

    /**
     * Finishes immediately instead of playing an exit transition.
     */
    @Override
    public void finishAfterTransition() {
        super.finish();
    }

    /**
     * Back asks for confirmation. "No" only closes the dialog, and "yes" is handled by
     * MaintenanceBackListener.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MaintenanceActivity.this, R.style.CalenderStyle);
        builder.setTitle("Exit App?");
        builder.setIcon(R.drawable.plan_circle_icon);
        builder.setMessage(R.string.exit);
        builder.setNegativeButton(R.string.no, null);
        builder.setPositiveButton(R.string.yes, new MaintenanceBackListener(this));
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Reads the session's stored settings, so they must be loaded before this activity starts.
        settings = UserSessionManager.settings;
        message.setText(settings.getMaintenance_message());

        screenTracker = new ScreenTracker();
        screenTracker.track(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logging here rather than in onCreate counts every return to the screen.
        FirebaseAnalytics firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(this);
        AdsEventTracker adsEventTracker = new AdsEventTracker(this);

        firebaseAnalyticsInstance.logEvent("screen_maintenance", null);
        adsEventTracker.logger.logger.logEvent("screen_maintenance", null);
        screenTracker.track(this);

    }
}
