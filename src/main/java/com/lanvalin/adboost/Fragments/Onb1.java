/*
 * Shows the first onboarding screen. It inflates the onboarding1 layout, binds the back and next
 * buttons through ButterKnife, and sets horizontal shared-axis transitions for leaving and
 * returning. Next replaces the content of frame_layout with Onb2 and records the step on the back
 * stack. Back passes the host activity to UserSessionManager.openWelcome. Each resume logs a
 * screen_onb1 event to Firebase Analytics and through AdsEventTracker.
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
import unnamed.UserSessionManager;
import com.google.android.material.transition.MaterialSharedAxis;
import androidx.fragment.app.FragmentManager;
import unnamed.FragmentTransactionRecord;
import androidx.transition.Transition;

/*
 * This fragment is the first screen in onboarding.
 * */

public class Onb1 extends Fragment{

    /**
     * Set in onCreateView, so it is null until the view exists. setBack_button depends on it.
     */
    public Activity hostActivity;



    //All bindviews
    @BindView(com.lanvalin.adboost.R.id.back_button)         public Button back_button;
    @BindView(com.lanvalin.adboost.R.id.next_button)         public Button next_button;

    public Onb1(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Two MaterialSharedAxis objects are built that differ only in the boolean flag. Both list
        // the next and back buttons, and each is handed off separately.
        Transition slide = new MaterialSharedAxis(MaterialSharedAxis.X,true);
        // Excluding both button ids keeps those two views out of the slide, so they stay in place
        // while the rest of the screen moves.
        slide.excludeTarget(com.lanvalin.adboost.R.id.next_button, true);
        slide.excludeTarget(com.lanvalin.adboost.R.id.back_button, true);
        // The exit transition runs when next replaces this fragment with Onb2.
        setExitTransition(slide);
        // The false flag reverses the slide direction. It is used as the reenter transition, which
        // runs when Onb2 is popped and this screen returns from the back stack.
        Transition slide2 = new MaterialSharedAxis(MaterialSharedAxis.X,false);
        slide2.excludeTarget(com.lanvalin.adboost.R.id.next_button, true);
        slide2.excludeTarget(com.lanvalin.adboost.R.id.back_button, true);
        setReenterTransition(slide2);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.lanvalin.adboost.R.layout.onboarding1, container, false);
        // Binding must follow inflation, because the annotated fields are resolved against this
        // view.
        ButterKnife.bind(this, view);
        //Get the host activity
        hostActivity = getActivity();


        return view;
    }

    @OnClick(com.lanvalin.adboost.R.id.next_button)
    public void setNext_button() {
        FragmentManager fm = getParentFragmentManager();
        FragmentTransactionRecord fragmentTransaction = new FragmentTransactionRecord(fm);
        // Uses the parent fragment manager, so Onb2 takes the place of this fragment inside
        // frame_layout.
        fragmentTransaction.replace(com.lanvalin.adboost.R.id.frame_layout, new Onb2(), null);
        // Adding the step to the back stack lets the back action pop Onb2 and bring Onb1 back with
        // the reenter transition.
        fragmentTransaction.addToBackStack("fragment_container_transform_on_boarding");
        fragmentTransaction.commit(); // save the changes

    }
    @OnClick(com.lanvalin.adboost.R.id.back_button)
    public void setBack_button() {
        // The value 3 is passed through unchanged to UserSessionManager.openWelcome.
        UserSessionManager.openWelcome(hostActivity,3);
    }
    @Override
    public void onResume() {
        super.onResume();
        final OnboardingActivity activity = OnboardingActivity.getCurrentActivity();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        // Both trackers are created on every resume, so screen_onb1 is logged each time the screen
        // becomes visible, including on return from Onb2.
        AdsEventTracker fb = new AdsEventTracker(activity);

        mFirebaseAnalytics.logEvent("screen_onb1", null);
        fb.logger.logger.logEvent("screen_onb1",null);

    }
}
