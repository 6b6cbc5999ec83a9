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
import unnamed.SlideVisibility;
import unnamed.Transition;
import unnamed.UserSessionManager;

/**
 * Unlike the earlier steps, this one pushes no further fragment. Its button opens account creation
 * instead.
 */
public class Onb7 extends Fragment {
    @BindView
    public Button next_button;
    public Activity activity;
    @Override
    public void R(Bundle savedInstanceState)
    {
        super.R(savedInstanceState);

        // Set up both screen transitions, each given the next button
        Transition enterTransition = new SlideVisibility(0, true);
        enterTransition.addTarget(com.lanvalin.adboost.R.id.next_button, true);
        j().k = enterTransition;

        Transition exitTransition = new SlideVisibility(0, false);
        exitTransition.addTarget(com.lanvalin.adboost.R.id.next_button, true);
        j().l = exitTransition;

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(com.lanvalin.adboost.R.layout.onboarding7, container, false);
        ButterKnife.bind(this, v);
        // The field is kept because setNext_button needs it. It is set in the same call that wires
        // the click, so no tap can reach a null activity.
        activity = k();
        // isFirstRun is cleared as soon as this view is created, not on the tap, and it is written
        // again on every recreation.
        PrefsHelper.putBoolean(activity, "isFirstRun", false);
        return v;
    }
    @Override
    public void h0() {
        super.Q = true;
        OnboardingActivity onboardingActivity = OnboardingActivity.getCurrentActivity();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(onboardingActivity);
        AdsEventTracker adsEventTracker = new AdsEventTracker(onboardingActivity);

        // Log screen event
        String eventName = "screen_onb7";
        Bundle eventData = null;

        mFirebaseAnalytics.a(eventName, eventData);
        adsEventTracker.logger.analytics.logEvent(eventName, eventData);

    }

    @OnClick
    public void setNext_button() {
        // There is no fragment transaction here, so nothing is added to the back stack.
        UserSessionManager.openCreateAccount(activity);
    }
}
