/*
 * Drives a modal progress dialog through loading, success and failure views, all held in one
 * layout and switched by visibility. show() starts a looping loading animation. showSuccess,
 * showError or showFailure later hide it and reveal the matching animation, text and button,
 * animating the swap with a vertical shared-axis transition. The integer state, set in the
 * constructor and overwritten by the error paths, decides what the result buttons do; several
 * cases assume the host is an AddToAdSetActivity. The copy-ad button reads campaign values from
 * UserSessionManager and opens a CopyAdsFragment with a container transform.
 */
package com.lanvalin.adboost.Utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Fragments.CopyAdsFragment;
import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.Models.CampaignModel;
import com.lanvalin.adboost.R;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;
import unnamed.AppUiHelpers;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import android.transition.Fade;
import androidx.fragment.app.FragmentManager;
import unnamed.FragmentTransactionRecord;
import com.google.android.material.transition.MaterialSharedAxis;
import androidx.transition.TransitionManager;
import unnamed.UserSessionManager;

public class LoadingDialog {


    public AlertDialog dialog;
    public final Activity activity;
    public View contentView;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.loading_view)
    public LottieAnimationView loadingView;
    @BindView(R.id.loading_text)
    public TextView loadingText;
    @BindView(R.id.success_view)
    public LottieAnimationView successView;
    @BindView(R.id.success_text)
    public TextView successText;
    @BindView(R.id.failed_view)
    public LottieAnimationView failedView;
    @BindView(R.id.failed_text)
    public TextView failedText;
    @BindView(R.id.awesome_button)
    public FrameLayout awesomeButton;
    @BindView(R.id.failed_button)
    public FrameLayout failedButton;
    @BindView(R.id.copy_ad_button)
    public FrameLayout copy_ad_button;
    /**
     * Selects the button action: the awesome button handles 0 to 3 and the failed button 0 to 2.
     * With any other value the button does nothing.
     */
    public int state;
    /**
     * Decides whether showSuccess reveals the copy-ad button.
     */
    public boolean copyAdEnabled;

    public LoadingDialog(Activity activity, int state, boolean copyAdEnabled) {

        this.activity = activity;
        LayoutInflater inflater = this.activity.getLayoutInflater();
        contentView = inflater.inflate(R.layout.loading_dialog, null);
        ButterKnife.bind(this, contentView);
        this.state = state;
        this.copyAdEnabled = copyAdEnabled;
    }

    public void show() {

        // Non-cancelable, so the dialog only closes through handlers that call dismissDialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setView(contentView);
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();

        loadingView.playAnimation();
        // The infinite repeat keeps the loading animation running until a result method cancels
        // it.
        loadingView.setRepeatCount(LottieDrawable.INFINITE);
        loadingText.setVisibility(View.VISIBLE);
    }

    public void showSuccess(String successMessage) {

        MaterialSharedAxis s = new MaterialSharedAxis(MaterialSharedAxis.Y, true);
        // beginDelayedTransition must come before the visibility changes below. It records the
        // current layout and animates to the new one, so calling it afterwards would apply the
        // changes with no animation.
        TransitionManager.beginDelayedTransition(main_layout, s);
        loadingView.cancelAnimation();
        loadingView.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        failedView.setVisibility(View.GONE);
        failedText.setVisibility(View.GONE);
        failedButton.setVisibility(View.GONE);
        successView.setVisibility(View.VISIBLE);
        successView.playAnimation();
        successText.setVisibility(View.VISIBLE);
        // A null or empty message leaves successText with whatever it already shows.
        if (successMessage != null && !successMessage.isEmpty()) {

            successText.setText(successMessage);
        }
        if (copyAdEnabled) {

            copy_ad_button.setVisibility(View.VISIBLE);
        } else {

            copy_ad_button.setVisibility(View.GONE);
        }
        awesomeButton.setVisibility(View.VISIBLE);
    }

    public void showError(String errorMessage, int stateClick, boolean exactMessage) {

        // From here on, the failed button acts on stateClick; for example, stateClick 1 makes it
        // only dismiss.
        state = stateClick;
        MaterialSharedAxis s = new MaterialSharedAxis(MaterialSharedAxis.Y, true);
        TransitionManager.beginDelayedTransition(main_layout, s);
        loadingView.cancelAnimation();
        loadingView.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        successView.setVisibility(View.GONE);
        successText.setVisibility(View.GONE);
        awesomeButton.setVisibility(View.GONE);
        copy_ad_button.setVisibility(View.GONE);
        failedView.setVisibility(View.VISIBLE);
        failedView.playAnimation();
        failedText.setVisibility(View.VISIBLE);
        // With exactMessage, errorMessage is shown as given, even if it is null or empty.
        // Otherwise a non-empty message is joined between the fixed prefix and suffix, and a null
        // or empty one leaves the existing text.
        if (exactMessage) {

            failedText.setText(errorMessage);
        } else if (errorMessage != null && !errorMessage.isEmpty()) {

            String original_msg = AppUiHelpers.concatThreeStrings("Error Occurred: (", errorMessage,
                    ") Fix & Retry or contact support from settings");
            failedText.setText(original_msg);
        }
        failedButton.setVisibility(View.VISIBLE);
    }

    public void showFailure(String errorMessage, int stateClick) {

        // Same state handoff as showError.
        state = stateClick;
        MaterialSharedAxis s = new MaterialSharedAxis(MaterialSharedAxis.Y, true);
        TransitionManager.beginDelayedTransition(main_layout, s);
        loadingView.cancelAnimation();
        loadingView.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        successView.setVisibility(View.GONE);
        successText.setVisibility(View.GONE);
        awesomeButton.setVisibility(View.GONE);
        copy_ad_button.setVisibility(View.GONE);
        failedView.setVisibility(View.VISIBLE);
        failedView.playAnimation();
        failedText.setVisibility(View.VISIBLE);
        // The message is always wrapped. For example, "Invalid budget" gives "Campaign Created but
        // AdSet Failed. Error Message: (Invalid budget) Please do the changes & retry again or
        // contact support from settings", and a null message shows as "(null)".
        String original_msg = "Campaign Created but AdSet Failed. Error Message: (" + errorMessage
                + ") Please do the changes & retry again or contact support from settings";
        failedText.setText(original_msg);
        failedButton.setVisibility(View.VISIBLE);
    }

    /**
     * Clicks on the loading animation are taken and ignored.
     */
    @OnClick(R.id.loading_view)
    public void setLoadingView() {

    }

    /**
     * Tapping a result animation plays it again.
     */
    @OnClick(R.id.success_view)
    public void setSuccessView() {

        successView.setVisibility(View.VISIBLE);
        successView.playAnimation();
    }

    @OnClick(R.id.failed_view)
    public void setFailedView() {

        failedView.setVisibility(View.VISIBLE);
        failedView.playAnimation();
    }

    @OnClick(R.id.awesome_button)
    public void setAwesomeButton() {

        // In every case the dialog is dismissed before any navigation. States 0 and 3 cast the
        // host to AddToAdSetActivity, which throws ClassCastException for any other activity.
        switch (state) {

            case 0: {

                dismissDialog();
                ((AddToAdSetActivity) activity).navigateToTag("campaign_fragment_tag");
            }
            break;

            case 1: {

                dismissDialog();
                // Closes the dialog, then sends a back press to the host activity.
                activity.onBackPressed();
            }
            break;

            case 2: {

                dismissDialog();
            }
            break;

            case 3: {

                dismissDialog();
                ((AddToAdSetActivity) activity).navigateToTag("ad_set_fragment_tag");
            }
            break;
        }
    }

    @OnClick(R.id.failed_button)
    public void setFailedButton() {

        // State 3 has no case here, so after a success flow with state 3 this button does nothing
        // and the dialog stays open.
        switch (state) {

            case 0: {

                dismissDialog();
                ((AddToAdSetActivity) activity).navigateToTag("campaign_fragment_tag");
            }
            break;

            case 1: {

                dismissDialog();
            }
            break;

            case 2: {

                dismissDialog();
            }
            break;
        }
    }

    @OnClick(R.id.copy_ad_button)
    public void setCopy_ad_button() {

        // Requires the host to be an AddToAdSetActivity. This local variable shadows the field, so
        // every activity reference below uses the cast one.
        AddToAdSetActivity activity = (AddToAdSetActivity) this.activity;
        // Every value comes from static fields on UserSessionManager, so the fragment gets
        // whatever was last stored there.
        AdAccountModel adAccountModel = UserSessionManager.adAccountModel;
        ArrayList<CampaignModel> campaignModels = UserSessionManager.campaignModels;
        String adSetName = UserSessionManager.adSetName;
        String adSetId = UserSessionManager.adSetId;
        String objectiveSelected = UserSessionManager.objectiveSelected;
        String optimizationSelected = UserSessionManager.optimizationSelected;
        String statusSelected = UserSessionManager.statusSelected;
        String campaignName = UserSessionManager.campaignName;
        boolean cboOn = UserSessionManager.cboOn;
        String budget = UserSessionManager.budget;
        boolean isDailyBudget = UserSessionManager.isDailyBudget;

        activity.copyAdsFragment = new CopyAdsFragment();
        Bundle bundle = new Bundle();
        // Most keys are string resources resolved at runtime, so CopyAdsFragment must read them
        // with the same resources. "adset_id" is the one literal key.
        bundle.putParcelable(activity.getString(R.string.keyAdAccModelSingle), adAccountModel);
        bundle.putParcelableArrayList(activity.getString(R.string.keyCampaignModelArrayList), campaignModels);
        bundle.putString(activity.getString(R.string.adSetName), adSetName);
        bundle.putString("adset_id", adSetId);
        bundle.putString(activity.getString(R.string.objectiveSelected), objectiveSelected);
        bundle.putString(activity.getString(R.string.optimizationSelected), optimizationSelected);
        bundle.putString(activity.getString(R.string.statusSelected), statusSelected);
        bundle.putString(activity.getString(R.string.campaignName), campaignName);
        bundle.putBoolean(activity.getString(R.string.cboOn), cboOn);
        bundle.putString(activity.getString(R.string.budget), budget);
        bundle.putBoolean(activity.getString(R.string.isDailyBudget), isDailyBudget);
        activity.copyAdsFragment.setArguments(bundle);

        // Attach the transitions to the new fragment before it replaces the current one
        Fragment fragment = activity.copyAdsFragment;
        // The activity creates separate MaterialContainerTransform instances for enter and return.
        // The same fragment object also gets the Fade exit transition.
        MaterialContainerTransform enterTransition = activity.createSharedTransition();
        fragment.setSharedElementEnterTransition(enterTransition);
        Fragment fragment1 = activity.copyAdsFragment;
        MaterialContainerTransform returnTransition = activity.createSharedTransition();
        fragment1.setSharedElementReturnTransition(returnTransition);
        Fragment fragment2 = activity.copyAdsFragment;
        Fade fadeTransition = new Fade();
        fragment2.setExitTransition(fadeTransition);

        FragmentManager fragmentManager = activity.fragmentManager;
        FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
        // Reordering must be allowed for shared-element transitions between fragments to run.
        transaction.setReorderingAllowed(true);
        // The copy-ad button is the shared element. The new fragment's matching view must carry
        // the transition name "fragment_container_transform_copyAd" for the container transform to
        // pair them.
        transaction.addSharedElement(copy_ad_button, "fragment_container_transform_copyAd");
        transaction.replace(R.id.main_frame, activity.copyAdsFragment, "copy_ad_fragment_tag");
        // The back-stack entry means Back returns to the fragment that main_frame held before.
        transaction.addToBackStack("copy_ad_fragment_tag");
        transaction.commit();
        // Commit only schedules the transaction, so the replacement runs after this handler has
        // dismissed the dialog.
        dismissDialog();
    }

    public void dismissDialog() {

        // dialog must have been created by show() first; the isShowing check prevents a second
        // dismiss.
        if (dialog.isShowing()) {

            dialog.dismiss();
        }
    }
}
