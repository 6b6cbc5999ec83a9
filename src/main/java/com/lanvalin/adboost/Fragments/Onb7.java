/*
 * Last onboarding page shown by the fragment chain. It uses the same slide transitions and
 * per-resume screen event as the earlier steps. When its view is created it keeps the host
 * activity and writes isFirstRun=false through PrefsHelper, so reaching this page is enough to end
 * the first run. Its button does not push a fragment; it passes the kept activity to
 * UserSessionManager.openCreateAccount.
 */
package com.lanvalin.adboost.Fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalin.adboost.Activities.OnboardingActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.AdsEventTracker;
import unnamed.PrefsHelper;
import com.google.android.material.transition.MaterialSharedAxis;
import androidx.transition.Transition;
import unnamed.UserSessionManager;

public class Onb7 extends Fragment {
    @BindView(com.lanvalin.adboost.R.id.next_button)
    public Button next_button;
    /**
     * This is set in onCreateView and read by setNext_button; since the button exists only after
     * that method runs, any click sees the value it set.
     */
    public Activity activity;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Set up both screen transitions, each given the next button
        Transition enterTransition = new MaterialSharedAxis(MaterialSharedAxis.X, true);
        enterTransition.excludeTarget(com.lanvalin.adboost.R.id.next_button, true);
        setEnterTransition(enterTransition);

        Transition exitTransition = new MaterialSharedAxis(MaterialSharedAxis.X, false);
        exitTransition.excludeTarget(com.lanvalin.adboost.R.id.next_button, true);
        setReturnTransition(exitTransition);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(com.lanvalin.adboost.R.layout.onboarding7, container, false);
        ButterKnife.bind(this, v);
        activity = getActivity();
        // The flag is written before any tap and written again whenever the view is recreated, for
        // example after Back from a later screen.
        PrefsHelper.putBoolean(activity, "isFirstRun", false);
        return v;
    }
    @Override
    public void onResume() {
        super.onResume();
        // This runs on each resume, so every return to the page logs "screen_onb7" again.
        OnboardingActivity onboardingActivity = OnboardingActivity.getCurrentActivity();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(onboardingActivity);
        AdsEventTracker adsEventTracker = new AdsEventTracker(onboardingActivity);

        // Log screen event
        String eventName = "screen_onb7";
        Bundle eventData = null;

        mFirebaseAnalytics.logEvent(eventName, eventData);
        adsEventTracker.logger.logger.logEvent(eventName, eventData);

    }

    @OnClick(com.lanvalin.adboost.R.id.next_button)
    public void setNext_button() {
        // Unlike the earlier steps, this adds no back-stack entry here; leaving goes through
        // UserSessionManager with the kept activity.
        UserSessionManager.openCreateAccount(activity);
    }
}
