/*
 * Sixth onboarding page. It follows the same pattern as the earlier steps: X-axis slide
 * transitions that exclude the next button, a view from onboarding6 bound by ButterKnife, and a
 * "screen_onb6" event sent on each resume. The button replaces the page with Onb7, the final step,
 * in the parent's frame_layout and adds a back-stack entry, so Back returns here.
 */
package com.lanvalin.adboost.Fragments;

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
import androidx.fragment.app.FragmentManager;
import unnamed.FragmentTransactionRecord;
import com.google.android.material.transition.MaterialSharedAxis;
import androidx.transition.Transition;

public class Onb6 extends Fragment {
    @BindView(com.lanvalin.adboost.R.id.next_button)
    public Button next_button;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Set up both screen transitions, each given the next button
        Transition enterTransition = new MaterialSharedAxis(MaterialSharedAxis.X, true);
        // Setting true excludes the button's id, so the button stays in place while the rest of
        // the page slides.
        enterTransition.excludeTarget(com.lanvalin.adboost.R.id.next_button, true);
        setEnterTransition(enterTransition);

        // This matches the enter transition except that the second constructor argument is false.
        // Both leave next_button out of the animation.
        Transition exitTransition = new MaterialSharedAxis(MaterialSharedAxis.X, false);
        exitTransition.excludeTarget(com.lanvalin.adboost.R.id.next_button, true);
        // This return transition runs when popping the back stack removes this page.
        setReturnTransition(exitTransition);

    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(com.lanvalin.adboost.R.layout.onboarding6, container, false);
        // ButterKnife needs the view returned by inflate, because Onb6_ViewBinding searches it for
        // next_button and attaches the click handler there.
        ButterKnife.bind(this, v);

        getActivity();
        return v;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume triggers this, including a return from Onb7 by Back, so repeated visits are
        // each logged.
        OnboardingActivity onboardingActivity = OnboardingActivity.getCurrentActivity();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(onboardingActivity);
        AdsEventTracker adsEventTracker = new AdsEventTracker(onboardingActivity);

        // Log screen event
        String eventName = "screen_onb6";
        Bundle eventData = null;

        // Both sinks get the same event name with a null bundle: Firebase Analytics first, then
        // the tracker's logger.
        mFirebaseAnalytics.logEvent(eventName, eventData);
        adsEventTracker.logger.logger.logEvent(eventName, eventData);

    }

    @OnClick(com.lanvalin.adboost.R.id.next_button)
    public void setNext_button() {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransactionRecord fragmentTransition =
                new FragmentTransactionRecord(fragmentManager);
        // Onb7 takes this page's place in frame_layout; that page ends the chain of fragment
        // swaps.
        fragmentTransition.replace(com.lanvalin.adboost.R.id.frame_layout, new Onb7(), null);
        // Pushing one entry with the shared name lets Back step from Onb7 back to this page.
        fragmentTransition.addToBackStack("fragment_container_transform_on_boarding");
        fragmentTransition.commit();
    }
}
