/*
 * Shows the ads of an ad account as a selectable list and, after a subscription check, lets the
 * user copy the chosen ads into an ad set. onCreateView reads the account, campaigns and ad-set
 * settings from the arguments and calls loadAds. loadAds either fetches campaigns and then ad
 * sets, or ad sets directly, and AdSetsLoadCallback receives the ad-set result; showAds builds the
 * list through AdAdapter. Every button click and each onResume pass through requestAction, which
 * may defer to UserSessionManager.checkSubscription before handleButtonClick runs. The isLoading
 * and isRefreshRequested flags decide which path loadAds takes.
 */
package com.lanvalin.adboost.Fragments;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.android.volley.VolleyError;
import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Activities.WebViewActivity;
import com.lanvalin.adboost.Adapters.AdAdapter;
import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.Models.AdModel;
import com.lanvalin.adboost.Models.AdSetModel;
import com.lanvalin.adboost.Models.CampaignModel;
import com.lanvalin.adboost.R;
import com.lanvalin.adboost.Utils.LoadingDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.stream.IntStream;

import org.json.JSONObject;

import unnamed.AdAccountFetcher;
import unnamed.AdSelectionListener;
import unnamed.AdSetsLoadCallback;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppUiHelpers;
import androidx.core.content.ContextCompat;
import unnamed.CopyAdsClickListener;
import unnamed.CopyAdsSubscriptionCallback;
import unnamed.DelayedProgressRunnable;
import unnamed.FirebaseEventLogger;
import unnamed.FontLoader;
import unnamed.IntEqualsPredicate;
import unnamed.MiscUtils;
import unnamed.Session;
import androidx.transition.TransitionManager;
import unnamed.UserSessionManager;
import com.google.android.material.transition.MaterialSharedAxis;

public class CopyAdsFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    public Activity activity;
    public AdAccountFetcher adRepository;
    public FirebaseEventLogger eventTracker;
    /**
     * Set only by the refresh click; it makes the next loadAds refetch campaigns before ad sets,
     * and loadAds clears it as soon as it takes that path.
     */
    public Boolean isRefreshRequested = false;
    /**
     * Guards loadAds: while true, a new call skips fetching and redraws from the cached ads list
     * instead. In this file only the refresh click sets it back to false.
     */
    public Boolean isLoading = false;
    /**
     * Starts as the campaigns passed in the arguments and is replaced by the result of
     * fetchCampaigns when a refresh succeeds.
     */
    public ArrayList<CampaignModel> campaigns = new ArrayList<>();
    public String adSetId, optimizationSelected, objectiveSelected, statusSelected;
    public String campaignName, budget, adSetName;
    public boolean isCboOn, isDailyBudget;
    public ArrayList<AdSetModel> adSets = new ArrayList<>();
    public ArrayList<AdModel> ads = new ArrayList<>();
    public AdAdapter adAdapter;
    public AdAccountModel adAccount;
    public AlertDialog alertDialog;
    public LoadingDialog loadingDialog;
    public ProgressDialog progressDialog;
    /**
     * List position to restore when the list is rebuilt; above zero, showAds scrolls there and
     * shows a progress dialog while it does.
     */
    public int scrollPosition = 0;

    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.refresh_button)
    public Button refresh_button;
    @BindView(R.id.cant_see_ad_button)
    public Button cant_see_ad_button;
    @BindView(R.id.shimmer_loading)
    public LottieAnimationView shimmer_loading;
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.search_not_found_art)
    public ImageView search_not_found_art;
    @BindView(R.id.confirm_button)
    public FrameLayout confirm_button;

    /**
     * Each click handler calls requestAction with okPressed true, so the subscription check runs
     * before the action itself.
     */
    @OnClick(R.id.refresh_button)
    public void setRefresh_button() {
        requestAction(true, "refresh_button");
    }

    @OnClick(R.id.cant_see_ad_button)
    public void setCant_see_ad_button() {
        requestAction(true, "cant_see_ad_button");
    }

    @OnClick(R.id.confirm_button)
    public void setConfirm_button() {
        requestAction(true, "confirm_button");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_copy_ad, container, false);
        // Binding must happen before loadAds, which changes the visibility of the bound views
        // straight away.
        ButterKnife.bind(this, v);

        adRepository = new AdAccountFetcher(getContext());
        eventTracker = new FirebaseEventLogger(AddToAdSetActivity.getInstance());
        // For a missing key, Bundle gives null for the strings and the list and false for the
        // booleans, so campaigns could become null. adAccount must be present because loadAds
        // dereferences it for every fetch.
        if (getArguments() != null) {
            adAccount = getArguments().getParcelable(getString(R.string.keyAdAccModelSingle));
            campaigns = getArguments().getParcelableArrayList(getString(R.string.keyCampaignModelArrayList));
            adSetName = getArguments().getString(getString(R.string.adSetName));
            // This key is a literal string while the others come from string resources, so the
            // sender must use the same literal.
            adSetId = getArguments().getString("adset_id");
            objectiveSelected = getArguments().getString(getString(R.string.objectiveSelected));
            optimizationSelected = getArguments().getString(getString(R.string.optimizationSelected));
            statusSelected = getArguments().getString(getString(R.string.statusSelected));
            campaignName = getArguments().getString(getString(R.string.campaignName));
            isCboOn = getArguments().getBoolean(getString(R.string.cboOn));
            isDailyBudget = getArguments().getBoolean(getString(R.string.isDailyBudget));
            budget = getArguments().getString(getString(R.string.budget));
        }
        // activity is set before loadAds because showAds and showSnackbar build their adapter,
        // dialogs and resources from it.
        activity = getActivity();
        loadAds();
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Shows a short snackbar with the theme background, a slide-up animation and a bold font,
     * anchored to confirm_button so it appears above that button. It then passes the text view and
     * the snackbar to AppUiHelpers with the white color.
     */
    public final void showSnackbar(String msg) {
        Snackbar snackbar = Snackbar.make(main_layout, msg, Snackbar.LENGTH_SHORT);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.theme));
        snackbar.setAnchorView(confirm_button);
        Animation slideUpAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
        sbView.setAnimation(slideUpAnimation);
        TextView tv = sbView.findViewById(R.id.snackbar_text);
        tv.setTypeface(FontLoader.getFont(activity, R.font.montserrat_bold));
        AppUiHelpers.setColorAndDismissSnackbar(activity, R.color.white, tv, snackbar);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen view to both analytics loggers, then calls requestAction with okPressed
        // false, so only the subscription check can happen and no button action runs.
        eventTracker.analytics.logEvent("screen_copy_ad", null);
        eventTracker.facebookEvents.logger.logger.logEvent("screen_copy_ad", null);
        requestAction(false, "");
    }

    // Checks the subscription state before running the clicked action
    public final void requestAction(boolean okPressed, String whichClick) {
        // Users with an invoice created are checked against the old period and the rest against
        // the plan. An expired result defers to checkSubscription, passing okPressed and
        // whichClick along in CopyAdsSubscriptionCallback; otherwise the action runs at once if a
        // button was pressed.
        if (!UserSessionManager.currentUser.isA_invoice_created()) {
            if (UserSessionManager.isPlanExpired()) {
                UserSessionManager.checkSubscription(AddToAdSetActivity.getInstance(), false, true,
                        new CopyAdsSubscriptionCallback(this, okPressed, whichClick));
            } else {
                if (okPressed) {
                    handleButtonClick(whichClick);
                }
            }
        } else {
            if (UserSessionManager.isOldPeriodExpired()) {
                UserSessionManager.checkSubscription(AddToAdSetActivity.getInstance(), false, true,
                        new CopyAdsSubscriptionCallback(this, okPressed, whichClick));
            } else {
                if (okPressed) {
                    handleButtonClick(whichClick);
                }
            }
        }
    }

    /**
     * Runs the action for a click name from requestAction; a name that matches no case does
     * nothing.
     */
    public final void handleButtonClick(String type) {
        switch (type) {
            case "refresh_button":
                // Each case makes its button clickable again before it acts.
                refresh_button.setClickable(true);
                eventTracker.analytics.logEvent("refresh_button_copy", null);
                eventTracker.facebookEvents.logger.logger.logEvent("refresh_button_copy", null);
                // Clearing isLoading lets loadAds pass its guard, and isRefreshRequested makes it
                // refetch campaigns first instead of reusing the ones from the arguments.
                isLoading = false;
                isRefreshRequested = true;
                loadAds();
                break;
            case "cant_see_ad_button": {
                cant_see_ad_button.setClickable(true);
                eventTracker.analytics.logEvent("cant_see_my_ad_button_copy", null);
                eventTracker.facebookEvents.logger.logger.logEvent("cant_see_my_ad_button_copy", null);
                // Opens the help page in WebViewActivity with both payment-related flags false,
                // using a shared-element transition from the clicked button.
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("isViaSplitTest", false);
                intent.putExtra("isForStripePayment", false);
                intent.putExtra(activity.getString(R.string.web_view_url), "https://helpcenter.example/hc");
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, cant_see_ad_button,
                        getString(R.string.transition_container)).toBundle());
                break;
            }
            case "confirm_button":
                confirm_button.setClickable(true);
                // The ads list is checked first, so the adapter, which in this file is built only
                // in showAds, is not consulted when nothing was loaded.
                if (!ads.isEmpty()) {
                    ArrayList<AdModel> selectedAds = adAdapter.getSelectedAds();
                    if (selectedAds.size() > 0) {
                        // The dialog cannot be cancelled with back or an outside touch. No just
                        // closes it, and Yes hands control to CopyAdsClickListener, which receives
                        // this fragment. The message is assembled by AppUiHelpers from the
                        // selected list and the two text pieces.
                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(activity, R.style.CalenderStyle);
                        builder.setTitle("Confirm?");
                        builder.setCancelable(false);
                        builder.setIcon(R.drawable.plan_circle_icon);
                        builder.setMessage(AppUiHelpers.appendSizeAndSuffix(selectedAds,
                                AppUiHelpers.newBuilderWith("Are you sure you want to copy "), " Ads in chosen AdSet?"));
                        builder.setNegativeButton(R.string.no, null);
                        builder.setPositiveButton(R.string.yes, new CopyAdsClickListener(this));
                        alertDialog = builder.create();
                        alertDialog.show();
                    } else {
                        showSnackbar(getString(R.string.select_an_ad));
                    }
                } else {
                    showSnackbar(getString(R.string.no_ads_available));
                }
                break;
        }
    }

    public final void loadAds() {
        // First call: hide the list and the empty-state art, then loop the loading animation until
        // a callback replaces it.
        if (!isLoading) {
            isLoading = true;
            search_not_found_art.setVisibility(View.GONE);
            recycler_view.setVisibility(View.GONE);
            shimmer_loading.setVisibility(View.VISIBLE);
            shimmer_loading.playAnimation();
            shimmer_loading.setRepeatCount(LottieDrawable.INFINITE);
            // A refresh fetches campaigns first and chains fetchAdSets only from onSuccess.
            // Without a refresh, the campaigns from the arguments are kept and ad sets are fetched
            // right away. Both paths hand the ad-set result to AdSetsLoadCallback.
            if (isRefreshRequested) {
                isRefreshRequested = false;
                adRepository.fetchCampaigns(Session.getToken(), adAccount.getId(), new AdAccountFetcher.Callback() {
                    @Override
                    public void onEmpty() {
                        shimmer_loading.cancelAnimation();
                        TransitionManager.beginDelayedTransition(main_layout, AppUiHelpers.setVisibilityAndCreate(shimmer_loading, View.GONE, MaterialSharedAxis.X, true));
                        recycler_view.setVisibility(View.GONE);
                        search_not_found_art.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(ArrayList<CampaignModel> campaigns) {
                        // The fresh list replaces the field before the ad-set fetch starts.
                        CopyAdsFragment.this.campaigns = campaigns;
                        adRepository.fetchAdSets(Session.getToken(), adAccount.getId(), new AdSetsLoadCallback(CopyAdsFragment.this));
                    }

                    @Override
                    public void onError(VolleyError volleyError) {
                        // Shows the same empty state as onEmpty, then the error body decides what
                        // to show.
                        shimmer_loading.cancelAnimation();
                        TransitionManager.beginDelayedTransition(main_layout, AppUiHelpers.setVisibilityAndCreate(shimmer_loading, View.GONE, MaterialSharedAxis.X, true));
                        recycler_view.setVisibility(View.GONE);
                        search_not_found_art.setVisibility(View.VISIBLE);

                        // Decodes the response body with the charset from its headers and reads
                        // error.code and error.error_subcode. The please-wait screen appears only
                        // for a code listed in UserSessionManager.requestCodes together with one
                        // specific subcode. A missing response, a missing field, any other value
                        // or any parsing exception falls back to the refresh snackbar.
                        try {
                            if (volleyError.networkResponse != null) {
                                String responseString = new String(volleyError.networkResponse.data, MiscUtils.parseCharset(volleyError.networkResponse.headers));
                                JSONObject responseJson = new JSONObject(responseString);
                                if (responseJson.optJSONObject("error") != null) {
                                    JSONObject errorObjectJson = responseJson.getJSONObject("error");
                                    if (errorObjectJson.has("code")) {
                                        int mCode = errorObjectJson.getInt("code");
                                        if (IntStream.of(UserSessionManager.requestCodes).anyMatch(new IntEqualsPredicate(mCode))) {
                                            if (errorObjectJson.has("error_subcode")) {
                                                int mCodeSub = errorObjectJson.getInt("error_subcode");
                                                if (mCodeSub == 2446079) {
                                                    UserSessionManager.showPleaseWait(AddToAdSetActivity.getInstance());
                                                } else {
                                                    showSnackbar(getString(R.string.networkErrorRefresh));
                                                }
                                            } else {
                                                showSnackbar(getString(R.string.networkErrorRefresh));
                                            }
                                        } else {
                                            showSnackbar(getString(R.string.networkErrorRefresh));
                                        }
                                    } else {
                                        showSnackbar(getString(R.string.networkErrorRefresh));
                                    }
                                } else {
                                    showSnackbar(getString(R.string.networkErrorRefresh));
                                }
                            } else {
                                showSnackbar(getString(R.string.networkErrorRefresh));
                            }
                        } catch (Exception e) {
                            showSnackbar(getString(R.string.networkErrorRefresh));
                        }
                    }
                });
            } else {
                adRepository.fetchAdSets(Session.getToken(), adAccount.getId(), new AdSetsLoadCallback(this));
            }
        } else {
            // Already loading or loaded: the enter transition is held until the list is ready.
            // With cached ads, showAds rebuilds the list and its pre-draw listener releases the
            // transition when no scroll position is pending. With no cached ads, the empty state
            // is shown and the transition is released here.
            postponeEnterTransition();
            if (!ads.isEmpty()) {
                showAds(ads);
            } else {
                shimmer_loading.cancelAnimation();
                TransitionManager.beginDelayedTransition(main_layout, AppUiHelpers.setVisibilityAndCreate(shimmer_loading, View.GONE, MaterialSharedAxis.X, true));
                recycler_view.setVisibility(View.GONE);
                search_not_found_art.setVisibility(View.VISIBLE);
                startPostponedEnterTransition();
            }
        }
    }

    /**
     * Creates a new adapter and layout manager on each call and attaches them. The parameter hides
     * the ads field, and loadAds passes that field in.
     */
    public void showAds(ArrayList<AdModel> ads) {
        adAdapter = new AdAdapter(activity, ads, new AdSelectionListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(adAdapter);
        adAdapter.notifyDataSetChanged();

        // The pre-draw listener removes itself on its first run in both branches, and it returns
        // true so that frame still draws.
        recycler_view.getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // With a saved position, it smooth-scrolls there and blocks input with a
                        // non-cancelable progress dialog. DelayedProgressRunnable runs after 10 ms
                        // per position, capped at 3000 ms: position 50 gives 500 ms and position
                        // 400 gives 3000 ms.
                        if (scrollPosition > 0) {
                            layoutManager.smoothScrollToPosition(recycler_view, new RecyclerView.State(), scrollPosition);
                            recycler_view.getViewTreeObserver().removeOnPreDrawListener(this);

                            progressDialog = new ProgressDialog(activity, R.style.CalenderStyle);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Loading...");
                            progressDialog.show();
                            new Handler().postDelayed(new DelayedProgressRunnable(CopyAdsFragment.this), Math.min(scrollPosition * 10, 3000));
                        } else {
                            // With no saved position, the postponed enter transition is released
                            // immediately.
                            recycler_view.getViewTreeObserver().removeOnPreDrawListener(this);
                            startPostponedEnterTransition();
                        }
                        return true;
                    }
                });
    }
}
