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
import unnamed.BackStackRecord;
import unnamed.SlideVisibility;
import unnamed.FragmentManager;
import unnamed.FragmentTransaction;
import unnamed.vi;

/*
 * This fragment is the first screen in onboarding.
 * */

public class Onb1 extends Fragment{

    public Activity hostActivity;



    //All bindviews
    @BindView(com.lanvalin.adboost.R.id.back_button)         public Button back_button;
    @BindView(com.lanvalin.adboost.R.id.next_button)         public Button next_button;

    /**
     * The public constructor is kept with no arguments and an empty body because Fragment
     * subclasses are recreated through it.
     */
    public Onb1(){

    }

    @Override
    public void R(Bundle savedInstanceState) {
        super.R(savedInstanceState);

        // Two SlideVisibility objects are built that differ only in the boolean flag. Both list
        // the next and back buttons, and each is handed off separately.
        vi slide = new SlideVisibility(0,true);
        slide.n(com.lanvalin.adboost.R.id.next_button,true);
        slide.n(com.lanvalin.adboost.R.id.back_button,true);
        A0(slide);
        vi slide2 = new SlideVisibility(0,false);
        slide2.n(com.lanvalin.adboost.R.id.next_button,true);
        slide2.n(com.lanvalin.adboost.R.id.back_button,true);
        j().n=slide2;

    }

    @Override
    public View U(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.lanvalin.adboost.R.layout.onboarding1, container, false);
        // Binding must come after inflating, since the button fields stay null until
        // ButterKnife.bind runs on this view.
        ButterKnife.bind(this, view);
        //Get the host activity
        hostActivity = k();


        return view;
    }

    @OnClick(com.lanvalin.adboost.R.id.next_button)
    public void setNext_button() {
        FragmentManager fm = x();
        FragmentTransaction fragmentTransaction = new BackStackRecord(fm);
        // A new Onb2 is created on every tap, so each tap builds its own transaction.
        fragmentTransaction.g(com.lanvalin.adboost.R.id.frame_layout, new Onb2(), null);
        fragmentTransaction.d("fragment_container_transform_on_boarding");
        fragmentTransaction.e(); // save the changes

    }
    @OnClick(com.lanvalin.adboost.R.id.back_button)
    public void setBack_button() {
        UserSessionManager.openWelcome(hostActivity,3);
    }
    @Override
    public void  h0() {
        super. h0();
        // Analytics use the activity from OnboardingActivity.getCurrentActivity(), not
        // hostActivity.
        final OnboardingActivity activity = OnboardingActivity.getCurrentActivity();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        AdsEventTracker fb = new AdsEventTracker(activity);

        // Both trackers log the same event name, so their screen counts line up.
        mFirebaseAnalytics.a("screen_onb1", null);
        fb.logger.impl.logEvent("screen_onb1",null);

    }
}
