/*
 * Onboarding page with the same X-axis slide transitions and ButterKnife button binding as the
 * other steps. Unlike them it sends no screen event: onResume only calls the superclass. The host
 * activity is kept from onCreateView, and a tap passes it to UserSessionManager.openCreateAccount.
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

import com.google.android.material.transition.MaterialSharedAxis;
import androidx.transition.Transition;
import unnamed.UserSessionManager;

public class Onb8 extends Fragment {
    @BindView(com.lanvalin.adboost.R.id.next_button)
    public Button next_button;
    /**
     * This is filled when the view is created and used on each tap, so it holds the activity the
     * page was last created under.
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
        View v = inflater.inflate(com.lanvalin.adboost.R.layout.onboarding8, container, false);
        ButterKnife.bind(this, v);

        // This is kept in a field so the click handler can reach the activity without asking for
        // it again.
        activity = getActivity();
        return v;
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(com.lanvalin.adboost.R.id.next_button)
    public void setNext_button() {
        // No fragment transaction runs here; the next screen is chosen inside UserSessionManager.
        UserSessionManager.openCreateAccount(activity);
    }
}
