/*
 * Shows an about screen that fills in the app's version label and turns each row into a tap
 * target. Every row except the tutorial one opens a fixed web address through an ACTION_VIEW
 * intent in a new task. The tutorial row logs an analytics event carrying the signed-in user's
 * subscription fields, then starts TutorialActivity with a shared-element transition. onCreate
 * must set up the window transitions before the content view is set, and its ButterKnife bind call
 * fills the view fields and wires the click handlers.
 */
package com.lanvalin.adboost.Activities;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;

import unnamed.AdsEventTracker;
import com.google.android.material.transition.platform.MaterialArcMotion;
import unnamed.BaseActivity;
import unnamed.CrashReporter;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import unnamed.UserSessionManager;

public class AboutActivity extends BaseActivity {

    /**
     * Static weak handle to the most recently created screen, replaced in each onCreate; other
     * code can reach the live activity through it without keeping a destroyed one in memory.
     */
    public static WeakReference<AboutActivity> instance;

    @BindView(R.id.version)
    public TextView version;

    @BindView(R.id.website_layout)
    public RelativeLayout website_layout;

    @BindView(R.id.rating_layout)
    public RelativeLayout rating_layout;

    @BindView(R.id.blog_layout)
    public RelativeLayout blog_layout;

    @BindView(R.id.tutorial_layout)
    public RelativeLayout tutorial_layout;

    @BindView(R.id.twitter_layout)
    public RelativeLayout twitter_layout;

    @BindView(R.id.insta_layout)
    public RelativeLayout insta_layout;

    @BindView(R.id.fb_layout)
    public RelativeLayout fb_layout;

    @BindView(R.id.terms_layout)
    public RelativeLayout terms_layout;

    @BindView(R.id.policy_layout)
    public RelativeLayout policy_layout;

    /**
     * Builds a container transform limited to the view with id main_layout, running 300 ms along
     * an arc path; scrim and container colors of 0 are fully transparent color ints, so only the
     * moving content is drawn. A fresh instance is made for enter and for return so the two
     * transitions never share one object.
     */
    public final MaterialContainerTransform createSharedElementTransition() {
        MaterialContainerTransform transition = new MaterialContainerTransform();
        transition.addTarget(R.id.main_layout);
        transition.setDuration(300l);
        transition.setScrimColor(0);
        transition.setContainerColor(0);
        transition.setPathMotion(new MaterialArcMotion());
        return transition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // Window features must be requested before content is added, so this and the transition
        // setup come ahead of setContentView.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        window.setSharedElementEnterTransition(createSharedElementTransition());
        window.setSharedElementReturnTransition(createSharedElementTransition());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding against the decor view fills every @BindView field and attaches the @OnClick
        // handlers; until this runs the view fields are null.
        ButterKnife.bind(this, getWindow().getDecorView());
        instance = new WeakReference<>(this);

        FirebaseAnalytics.getInstance(this);
        new AdsEventTracker(this);

        String versionName;
        try {
            // Reads this app's own package info with flags 0; if the lookup throws, the failure is
            // reported and a fixed fallback label is shown instead.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            CrashReporter.getInstance().log("Version Catch");
            CrashReporter.getInstance().recordException(e);
            e.printStackTrace();
            versionName = "Unknown-01";
        }
        version.setText(getString(R.string.version) + " " + versionName);
    }

    @OnClick(R.id.tutorial_layout)
    public void setTutorial_layout() {
        // The same event name is logged twice: once directly with no parameters, then through the
        // tracker's logger with a bundle of twelve user subscription fields.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AdsEventTracker adsEventTracker = new AdsEventTracker(this);
        firebaseAnalytics.logEvent("tutorial_button", null);

        // Requires UserSessionManager.currentUser to be set, since every getter below is called on
        // it.
        UserModel user = UserSessionManager.currentUser;
        Bundle b = adsEventTracker.buildSubscriptionBundle(user.getName(),
                user.getEmail(),
                user.getLocation(),
                user.getGender(),
                user.getPlan_checkout(),
                user.getPlan(),
                user.getA_status(),
                user.getA_invoice_status(),
                user.getA_current_period_start(),
                user.getA_current_period_end(),
                user.getA_current_period_end_old(),
                user.getTotal_months());

        adsEventTracker.logger.logger.logEvent("tutorial_button", b);

        Intent intent = new Intent(this, TutorialActivity.class);
        // The tapped row becomes the shared element under the transition_container name, so the
        // container transform can animate from it into the started screen.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, tutorial_layout, getString(R.string.transition_container));
        startActivity(intent, options.toBundle());
    }

    @OnClick(R.id.website_layout)
    public void setWebsite_layout() {
        // Each link handler follows this pattern: a view intent for a fixed address, started in a
        // new task; startActivity throws ActivityNotFoundException if no installed app can handle
        // the address.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @OnClick(R.id.rating_layout)
    public void setRating_layout() {
        // The store listing is opened as a web address, so whichever installed app claims that
        // address handles it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.blog_layout)
    public void setBlog_layout() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/blog"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.twitter_layout)
    public void setTwitter_layout() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/exampleapp"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.insta_layout)
    public void setInsta_layout() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/exampleapp"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.fb_layout)
    public void setFb_layout() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/exampleapp"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @OnClick(R.id.terms_layout)
    public void setTerms_layout() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/terms-and-conditions"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.policy_layout)
    public void setPolicy_layout() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/privacy-policy"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
