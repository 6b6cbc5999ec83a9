/*
 * Shows the ad account's ads as a selectable list for a split test, and lets the user confirm
 * building that split test from the settings passed in the fragment arguments. onCreateView copies
 * the arguments into fields, and onViewCreated starts loadCampaignsAndAds. The first load fetches
 * ad sets, or campaigns and then ad sets after a refresh, and hands the results to
 * SplitTestAdListener. Later calls reuse the ads field through showAdList. The three buttons all
 * pass through onSplitTestClick, which checks the subscription before handleButtonClick runs the
 * action for each tag. The isLoading and shouldRefresh flags decide which loading path runs next.
 */
package com.lanvalin.adboost.Fragments;

import android.animation.ValueAnimator;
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
import com.android.volley.VolleyError;
import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Activities.WebViewActivity;
import com.lanvalin.adboost.Adapters.AdAdapter;
import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.Models.AdModel;
import com.lanvalin.adboost.Models.AdSetModel;
import com.lanvalin.adboost.Models.AppModel;
import com.lanvalin.adboost.Models.CampaignModel;
import com.lanvalin.adboost.Models.CountryModel;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.R;
import com.lanvalin.adboost.Utils.LoadingDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.stream.IntStream;

import org.json.JSONObject;

import unnamed.Session;
import unnamed.AdAccountFetcher;
import unnamed.AdSelectionListener;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppUiHelpers;
import androidx.core.content.ContextCompat;
import unnamed.ConfirmDialogListener;
import unnamed.DelayedScrollRunnable;
import unnamed.FirebaseEventLogger;
import unnamed.FontLoader;
import unnamed.IntEqualsPredicate2;
import unnamed.InterestComparator;
import unnamed.MiscUtils;
import unnamed.SplitTestAdListener;
import unnamed.SubscriptionCheckCallback;
import androidx.transition.TransitionManager;
import unnamed.UserSessionManager;
import com.google.android.material.transition.MaterialSharedAxis;

/**
 * The public no-argument constructor and the Bundle arguments let the system recreate the
 * fragment; all split-test settings arrive in the arguments, not through constructor parameters.
 */
public class SplitTestAdFragment extends Fragment {
    /**
     * Rebuilt on every showAdList call; the confirm action reads the user's chosen ads from it, so
     * it must exist whenever ads is non-empty.
     */
    public AdAdapter adAdapter;
    /**
     * A value above 0 makes showAdList scroll to that row and wait before continuing; at 0 the
     * list is shown in place.
     */
    public int scrollPosition = 0;

    public Activity activity;
    public AdAccountFetcher apiClient;
    public String campaignName;
    // The id of the split test's campaign once created (AdCampaignLauncher); its ad sets use it.
    public String campaignIdFromFB;
    public String adSetName;
    /**
     * Once set to true by loadCampaignsAndAds, it stays true until the refresh button clears it.
     * Later loads then redisplay the ads field instead of fetching again.
     */
    public Boolean isLoading = false;
    /**
     * Set only by the refresh action. It makes the next load fetch campaigns again before fetching
     * ad sets, and loadCampaignsAndAds clears it at once.
     */
    public Boolean shouldRefresh = false;
    public final static int DEFAULT_INT = 0;
    public FirebaseEventLogger analyticsTracker;
    public int frequencySelected;
    public int intervalSelected;
    public Boolean frequencyCapEnabled = false;
    public ArrayList<CampaignModel> campaigns = new ArrayList<>();
    public ArrayList<AdSetModel> adSets = new ArrayList<>();
    public ArrayList<AdModel> ads = new ArrayList<>();
    /**
     * Its size is the number of ad sets named in the confirm message.
     */
    public ArrayList<String> layers = new ArrayList<>();
    /**
     * Sorted with InterestComparator.COMPARATOR when the arguments are read; its size is the
     * interest count named in the confirm message.
     */
    public ArrayList<InterestModel> interests = new ArrayList<>();
    public ProgressDialog progressDialog;
    public AlertDialog dialog;
    public LoadingDialog loadingDialog;
    public AdAccountModel adAccount;
    public String objectiveSelected;
    public Boolean cboOn;
    public String budgetChosen;
    public String budgetOption;
    public String startDate;
    public String endDate;
    public String timezone;
    public String optimizationSelected;
    public String statusSelected;
    public String genderSelected;
    public String ageMin;
    public String ageMax;
    public ArrayList<CountryModel> selectedCountries;
    public String pixelSelected;
    public String customEventSelected;
    public AppModel selectedApp;
    public String objectStoreSelected;
    public String pageSelected;
    public String extraSelection;
    public Boolean noOverlap;
    //ui
    @BindView(R.id.main_layout) public RelativeLayout main_layout;
    @BindView(R.id.refresh_button) public Button refresh_button;
    @BindView(R.id.cant_see_ad_button)
    public Button cant_see_ad_button;
    @BindView(R.id.shimmer_loading) public LottieAnimationView shimmer_loading;
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.search_not_found_art)
    public ImageView search_not_found_art;
    @BindView(R.id.confirm_button)
    public FrameLayout confirm_button;
    public SplitTestAdFragment() {
        // Required empty public constructor
    }

    /**
     * Binds the views with ButterKnife before any field use, then reads every setting from the
     * arguments under keys taken from string resources. With no arguments, all settings keep their
     * declared defaults or null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_split_test_ad, container, false);
        ButterKnife.bind(this, rootView);
        apiClient = new AdAccountFetcher(getContext());
        analyticsTracker = new FirebaseEventLogger(AddToAdSetActivity.getInstance());
        Bundle arguments = this.getArguments();
        if (arguments != null){
            layers = arguments.getStringArrayList(getString(R.string.layerList));
            adAccount = arguments.getParcelable(getString(R.string.keyAdAccModelSingle));
            campaigns = arguments.getParcelableArrayList(getString(R.string.keyCampaignModelArrayList));
            campaignName = arguments.getString(getString(R.string.campaignName));
            adSetName = arguments.getString(getString(R.string.adSetName));
            objectiveSelected = arguments.getString(getString(R.string.objectiveSelected));
            // Bundle.getBoolean and getInt return false or 0 when a key is absent, so missing
            // flags read as disabled and missing interval or frequency values read as 0.
            cboOn = arguments.getBoolean(getString(R.string.cboOn));
            budgetChosen = arguments.getString(getString(R.string.budgetChosen));
            budgetOption = arguments.getString(getString(R.string.budget120));
            startDate = arguments.getString(getString(R.string.startDate));
            endDate = arguments.getString(getString(R.string.endDate));
            timezone = arguments.getString(getString(R.string.timezone));
            optimizationSelected = arguments.getString(getString(R.string.optimizationSelected));
            statusSelected = arguments.getString(getString(R.string.statusSelected));
            genderSelected = arguments.getString(getString(R.string.genderSelected));
            ageMin = arguments.getString(getString(R.string.ageMin));
            ageMax = arguments.getString(getString(R.string.ageMax));
            selectedCountries = arguments.getParcelableArrayList(getString(R.string.selectedCountryModelsArrayList));
            pixelSelected = arguments.getString(getString(R.string.pixelSelected));
            customEventSelected = arguments.getString(getString(R.string.customEventSelected));
            selectedApp = arguments.getParcelable(getString(R.string.appSelected));
            objectStoreSelected = arguments.getString(getString(R.string.objectStoreSelected));
            pageSelected = arguments.getString(getString(R.string.pageSelected));
            interests = arguments.getParcelableArrayList(getString(R.string.keyInterestModelArrayList));
            // The list is sorted in place, so any later use of interests sees the comparator's
            // order.
            interests.sort(InterestComparator.COMPARATOR);
            noOverlap = arguments.getBoolean(getString(R.string.no_overlap));
            frequencyCapEnabled = arguments.getBoolean(getString(R.string.isFrequencyCapEnabled));
            intervalSelected = arguments.getInt(getString(R.string.intervalSelected));
            frequencySelected = arguments.getInt(getString(R.string.frequencySelected));
        }
        return rootView;
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Logs the same screen event to both analytics loggers on every resume, not only on first
     * display.
     */
    @Override
    public void onResume() {
        super.onResume();
        analyticsTracker.analytics.logEvent("screen_split_test_ad", null);
        analyticsTracker.facebookEvents.logger.logger.logEvent("screen_split_test_ad", null);
    }


    /**
     * The activity is cached here because callbacks, dialogs and the snackbar use this field
     * instead of calling getActivity again.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        activity = getActivity();
        loadCampaignsAndAds();
    }
    /**
     * All three click handlers pass shouldClick as true, so the action runs once the subscription
     * check allows it.
     */
    @OnClick(R.id.cant_see_ad_button)
    public void setCant_see_ad_button() {
        onSplitTestClick(true, "cant_see_ad_button");
    }
    @OnClick(R.id.confirm_button)
    public void setConfirm_button() {
        onSplitTestClick(true, "confirm_button");
    }
    @OnClick(R.id.refresh_button)
    public void setRefresh_button() {
        onSplitTestClick(true, "refresh_button");
    }
    /**
     * Runs the action for one button tag after onSplitTestClick has passed the subscription check;
     * an unknown tag does nothing.
     */
    public final void handleButtonClick(String tag) {
        switch (tag){
            case "refresh_button":
                // Each case makes its button clickable again before acting.
                refresh_button.setClickable(true);
                analyticsTracker.analytics.logEvent("refresh_button_split", null);
                analyticsTracker.facebookEvents.logger.logger.logEvent("refresh_button_split", null);
                // Clearing isLoading and setting shouldRefresh forces a full reload: campaigns
                // first, then ad sets.
                isLoading = false;
                shouldRefresh = true;
                loadCampaignsAndAds();
                break;
            case "confirm_button":
                confirm_button.setClickable(true);
                // Two guards come before the dialog. No ads at all gives one snackbar, and ads
                // with none selected gives another.
                if (!ads.isEmpty()){
                    ArrayList<AdModel> adsSelected = adAdapter.getSelectedAds();
                    if (adsSelected.size()>0){
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.CalenderStyle);
                        dialogBuilder.setTitle("Confirm?");
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.setIcon(R.drawable.plan_circle_icon);
                        // For example, 3 layers, 5 interests and 2 selected ads give "Are you sure
                        // you want to create 1 Campaign, 3 AdSets with 5 interests into splits & 2
                        // Ads in each AdSet?".
                        String message = AppUiHelpers.newBuilderWith("Are you sure you want to create 1 Campaign, ")
                                .append(layers.size())
                                .append(" AdSets with ")
                                .append(interests.size())
                                .append(" interests into splits & ")
                                .append(adsSelected.size())
                                .append(" Ads in each AdSet?")
                                .toString();
                        dialogBuilder.setMessage(message);
                        dialogBuilder.setNegativeButton(R.string.no, null);
                        // Choosing no only closes the dialog. Choosing yes hands control to
                        // ConfirmDialogListener with this fragment, and the dialog is kept in the
                        // dialog field.
                        dialogBuilder.setPositiveButton(R.string.yes, new ConfirmDialogListener(this));
                        dialog = dialogBuilder.create();
                        dialog.show();
                    } else {
                        showSnackbar(getString(R.string.select_an_ad));
                    }
                } else {
                    showSnackbar(getString(R.string.no_ads_available));
                }
                break;
            // Opens WebViewActivity on a help page with both mode flags false, using the button as
            // the shared element of the scene transition.
            case "cant_see_ad_button":
                cant_see_ad_button.setClickable(true);
                analyticsTracker.analytics.logEvent("cant_see_my_ad_button_split", null);
                analyticsTracker.facebookEvents.logger.logger.logEvent("cant_see_my_ad_button_split", null);
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("isViaSplitTest", false);
                intent.putExtra("isForStripePayment",false);
                intent.putExtra(activity.getString(R.string.web_view_url), "https://help.example/hc");
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, cant_see_ad_button, getString(R.string.transition_container)).toBundle());
                break;
        }
    }
    /**
     * Chooses which expiry rule to apply from whether the current user has an invoice created.
     * Without one, isPlanExpired decides; with one, isOldPeriodExpired decides. If the chosen
     * check says expired, checkSubscription is called with a SubscriptionCheckCallback that
     * carries the same shouldClick flag and tag. Otherwise the action runs directly, but only when
     * shouldClick is true.
     */
    public final void onSplitTestClick(boolean shouldClick, String tag) {
        if (!UserSessionManager.currentUser.isA_invoice_created()) {
            if (UserSessionManager.isPlanExpired()) {
                UserSessionManager.checkSubscription(AddToAdSetActivity.getInstance(),false, true, new SubscriptionCheckCallback(
                        this,
                        shouldClick,
                        tag
                ));
            } else {
                if (shouldClick){
                    handleButtonClick(tag);
                }
            }
        } else {
            if (UserSessionManager.isOldPeriodExpired()) {
                UserSessionManager.checkSubscription(AddToAdSetActivity.getInstance(),false, true, new SubscriptionCheckCallback(
                        this,
                        shouldClick,
                        tag
                ));
            } else {
                if (shouldClick){
                    handleButtonClick(tag);
                }
            }
        }
    }
    /**
     * On the first call, or after refresh clears isLoading, it shows the looping loading animation
     * and starts a network fetch. While isLoading is already true, it skips the network and
     * displays whatever is in ads.
     */
    public final void loadCampaignsAndAds() {
        if (!isLoading){
            isLoading = true;
            search_not_found_art.setVisibility(View.GONE);
            recycler_view.setVisibility(View.GONE);
            shimmer_loading.setVisibility(View.VISIBLE);
            shimmer_loading.playAnimation();
            shimmer_loading.setRepeatCount(ValueAnimator.INFINITE);
            // On the refresh path, the campaigns from the arguments are replaced by a fresh fetch
            // before ad sets are requested. The flag is cleared first, so only one refetch happens
            // per refresh.
            if (shouldRefresh){
                shouldRefresh = false;
                apiClient.fetchCampaigns(Session.getToken(), adAccount.getId(), new AdAccountFetcher.CampaignLoadListener() {
                    @Override
                    public void onCampaignsLoaded(ArrayList<CampaignModel> loadedCampaigns) {
                        campaigns = loadedCampaigns;
                        // Ad sets are requested only after campaigns arrive, so
                        // SplitTestAdListener works with the updated campaigns list.
                        apiClient.fetchAdSets(Session.getToken(), adAccount.getId(), new SplitTestAdListener(
                                SplitTestAdFragment.this
                                ));
                    }

                    @Override
                    public void onCampaignsEmpty() {
                        shimmer_loading.cancelAnimation();
                        TransitionManager.beginDelayedTransition(main_layout,
                                AppUiHelpers.setVisibilityAndCreate(shimmer_loading, View.GONE, MaterialSharedAxis.X, true)
                        );
                        recycler_view.setVisibility(View.GONE);
                        search_not_found_art.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCampaignsError(VolleyError error) {
                        shimmer_loading.cancelAnimation();
                        TransitionManager.beginDelayedTransition(main_layout,
                                AppUiHelpers.setVisibilityAndCreate(shimmer_loading, View.GONE, MaterialSharedAxis.X, true)
                        );
                        recycler_view.setVisibility(View.GONE);
                        search_not_found_art.setVisibility(View.VISIBLE);
                        try {
                            if (error.networkResponse!=null){
                                // The response body is decoded with the charset named in the
                                // response headers before it is parsed as JSON.
                                String utf8String = new String(error.networkResponse.data, MiscUtils.parseCharset(error.networkResponse.headers));
                                JSONObject obj = new JSONObject(utf8String);
                                if (obj.optJSONObject("error")!=null){
                                    JSONObject errorObj = obj.getJSONObject("error");
                                    if (errorObj.has("code")){
                                        int responseCode = errorObj.getInt("code");
                                        // The pleaseWait path needs all of these: a JSON error
                                        // object, its code among UserSessionManager.requestCodes,
                                        // and an error_subcode equal to the one value tested here.
                                        // Every other outcome, including any parsing exception,
                                        // shows the network-error snackbar.
                                        if (IntStream.of(UserSessionManager.requestCodes).anyMatch(new IntEqualsPredicate2(responseCode))){
                                            if (errorObj.has("error_subcode")) {
                                                if (errorObj.getInt("error_subcode") == 2446079) {
                                                    UserSessionManager.showPleaseWait(AddToAdSetActivity.getInstance());
                                                } else {
                                                    showSnackbar(getString(R.string.networkErrorRefresh));
                                                }
                                            }  else {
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
                        } catch (Exception e){
                            showSnackbar(getString(R.string.networkErrorRefresh));
                        }
                    }
                });
            } else {
                // Without a refresh, ad sets are fetched for the account directly, with the
                // campaigns received in the arguments.
                apiClient.fetchAdSets(Session.getToken(), adAccount.getId(), new SplitTestAdListener(
                        SplitTestAdFragment.this
                ));
            }
        } else {
            // The enter transition is held until the list or the empty state is ready. The empty
            // branch resumes it here; showAdList resumes it only when scrollPosition is 0.
            postponeEnterTransition();
            if (!ads.isEmpty()){
                showAdList(ads);
            } else {
                shimmer_loading.cancelAnimation();
                TransitionManager.beginDelayedTransition(main_layout,
                        AppUiHelpers.setVisibilityAndCreate(shimmer_loading, View.GONE, MaterialSharedAxis.X, true)
                );
                recycler_view.setVisibility(View.GONE);
                search_not_found_art.setVisibility(View.VISIBLE);
                startPostponedEnterTransition();
            }
        }
    }
    /**
     * Builds a new adapter and vertical layout manager for the given list, wiring selection
     * through AdSelectionListener. It then waits for the first pre-draw pass before scrolling,
     * because the layout manager cannot scroll to a row until the list has been laid out.
     */
    public void showAdList(ArrayList<AdModel> ads) {
        adAdapter = new AdAdapter(activity, ads, new AdSelectionListener(
                SplitTestAdFragment.this
        ));
        LinearLayoutManager theLayoutManager = new LinearLayoutManager(getContext());
        recycler_view.setLayoutManager(theLayoutManager);
        recycler_view.setAdapter(adAdapter);
        adAdapter.notifyDataSetChanged();
        // Wait until the RecyclerView and its layout manager have been laid out (drawn on screen)
        recycler_view.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Both branches remove this listener, so it acts only on the first
                        // pre-draw after the adapter is set.
                        if (scrollPosition>0){
                            // The views have been laid out on the screen, scroll to the desired position
                            theLayoutManager.smoothScrollToPosition(recycler_view, new RecyclerView.State(), scrollPosition);
                            // Remove the ViewTreeObserver to prevent this method from being called
                            // multiple times
                            recycler_view.getViewTreeObserver().removeOnPreDrawListener(this);
                            progressDialog = new ProgressDialog(activity, R.style.CalenderStyle);
                            progressDialog.setCancelable(false);//set cancelable to false
                            progressDialog.setMessage("Loading...");//set message
                            progressDialog.show();//show progress dialog
                            // The wait grows with the target row at 10 ms per row, capped at 3000
                            // ms. For example, row 40 waits 400 ms, and row 500 is capped at 3000
                            // ms. The progress dialog shown just before cannot be cancelled by the
                            // user.
                            new Handler().postDelayed(new DelayedScrollRunnable(SplitTestAdFragment.this), Math.min(scrollPosition*10, 3000));
                        } else {
                            // Remove the ViewTreeObserver to prevent this method from being called
                            // multiple times
                            recycler_view.getViewTreeObserver().removeOnPreDrawListener(this);
                            startPostponedEnterTransition();
                        }
                        return true; // Return true so that the layout process is not canceled
                    }
                });
    }
    /**
     * Styles a short snackbar with the theme background, a slide-up animation and a bold font, and
     * anchors it to confirm_button so it sits above that button instead of over it.
     */
    public final void showSnackbar(String message){
        Snackbar snackbar = Snackbar.make(main_layout, message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity,
                R.color.theme));
        snackbar.setAnchorView(confirm_button);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
        snackbarView.setAnimation(animation);
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTypeface(FontLoader.getFont(activity,  R.font.montserrat_bold));
        // No line in this method calls show on the snackbar; the text view, the snackbar and the
        // white colour resource are handed to AppUiHelpers.setColorAndDismissSnackbar.
        AppUiHelpers.setColorAndDismissSnackbar(activity, R.color.white, textView, snackbar);
    }
}
