/*
 * Shows the tutorial screen with a shared-element container transform on enter and return. It logs
 * a "screen_tutorial" event to Firebase, and logs it again to AdsEventTracker with the current
 * user's subscription details. It then records in preferences that the tutorial was completed.
 * Views are injected by ButterKnife through TutorialActivity_ViewBinding, whose click listener
 * sends the get-started button to setGet_started_button, which leaves the screen through
 * onBackPressed. The window transition setup in onCreate runs before super.onCreate and
 * setContentView, because window features must be requested before content is added.
 */
package com.lanvalin.adboost.Activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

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
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import unnamed.PrefsHelper;
import unnamed.UserSessionManager;

public class TutorialActivity extends BaseActivity {

    @BindView(R.id.get_started_button)
    public Button get_started_button;
    @BindView(R.id.get_started_button_layout)
    public LinearLayout get_started_button_layout;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;

    /**
     * Builds a new transform on each call, so the two calls in onCreate give the enter and return
     * transitions separate instances. It morphs the main_layout container over 300 ms along an arc
     * path, and its transparent container fill means only the views themselves are drawn moving.
     */
    public final MaterialContainerTransform buildSharedElementTransition() {
        MaterialContainerTransform materialContainerTransform = new MaterialContainerTransform();
        materialContainerTransform.addTarget(R.id.main_layout);
        materialContainerTransform.setDuration(300L);
        // The scrim needs to be fully transparent for this case.
        materialContainerTransform.setScrimColor(Color.TRANSPARENT);
        materialContainerTransform.setContainerColor(Color.TRANSPARENT);
        materialContainerTransform.setPathMotion(new MaterialArcMotion());
        return materialContainerTransform;
    }

    /**
     * Bound by ButterKnife to the get-started button; going back closes the tutorial and returns
     * to whatever launched it.
     */
    @OnClick(R.id.get_started_button)
    public void setGet_started_button(){
        onBackPressed();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // Must come before super.onCreate and setContentView, since Android rejects feature
        // requests once content has been added.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());

        window.setSharedElementEnterTransition(buildSharedElementTransition());
        window.setSharedElementReturnTransition(buildSharedElementTransition());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        // The @BindView fields and the click handler are null until this line runs.
        ButterKnife.bind(this, this.getWindow().getDecorView());

        final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AdsEventTracker eventTracker = new AdsEventTracker(this);

        String name = "screen_tutorial";

        mFirebaseAnalytics.logEvent(name, null);

        //--> Log the screen together with the current user's properties
        UserModel user = UserSessionManager.currentUser;
        // Requires UserSessionManager.currentUser to be set; if it is null, the first getter call
        // throws a NullPointerException before anything else is logged.
        Bundle userProperties = eventTracker.buildSubscriptionBundle(user.getName(), user.getEmail(), user.getLocation(),
                user.getGender(), user.getPlan_checkout(), user.getPlan(), user.getA_status(),
                user.getA_invoice_status(), user.getA_current_period_start(), user.getA_current_period_end(),
                user.getA_current_period_end_old(), user.getTotal_months());
        eventTracker.logger.logger.logEvent(name, userProperties);

        // The completed flag is written as soon as the screen is created, not when the get-started
        // button is tapped.
        PrefsHelper.putBoolean(this,"isTutorialCompleted", true);

        WeakReference<TutorialActivity> activityWeakReference =
                new WeakReference<>(this);

    }

}
