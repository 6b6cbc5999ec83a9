/*
 * Drives the split step of a split-test ad set flow: it reads a campaign draft from its arguments
 * and shows a sorted list of interests, or page-plus-interest entries, that the user spreads over
 * named ad set layers. Taps on the tab labels, the help icon and the next button go through
 * checkBillingThenClick, which either runs handleClick at once or hands off to a subscription
 * check. The next path needs more than one layer, each matched by some entry, and then validates
 * the budget through validateBudget with a cached or fetched BudgetModel. The static openChooseAd
 * and showStatsForLayer work on a fragment passed in and read its layerNames, model lists and
 * progressDialog. openChooseAd forwards the draft to SplitTestAdFragment, and showStatsForLayer
 * builds one layer's targeting JSON for a stats sheet.
 */
package com.lanvalin.adboost.Fragments;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;
import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Activities.WebViewActivity;
import com.lanvalin.adboost.Adapters.AdSetSplitAdapter;
import com.lanvalin.adboost.Adapters.LayeringInterestAdapter;
import com.lanvalin.adboost.Adapters.LayeringPageAdapter;
import com.lanvalin.adboost.BottomSheet.StatsBottomSheet;
import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.Models.AppModel;
import com.lanvalin.adboost.Models.BudgetModel;
import com.lanvalin.adboost.Models.CampaignModel;
import com.lanvalin.adboost.Models.CountryModel;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.Utils.AddToLayerDialog;
import com.google.android.material.slider.Slider;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.appcompat.content.res.AppCompatResources;
import unnamed.AdsEventTracker;
import unnamed.FirebaseEventLogger;
import unnamed.AppUiHelpers;
import androidx.appcompat.app.AlertDialog;
import unnamed.PageLayerPredicate;
import unnamed.FontLoader;
import unnamed.AdSetSliderChangeListener;
import unnamed.SubscriptionCheckCallback;
import unnamed.UserSessionManager;
import unnamed.SplitBudgetCheckListener;
import unnamed.BudgetFetchCallback;
import unnamed.SliderTouchListener;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import unnamed.InterestLayerPredicate;
import unnamed.PageLayerChangeListener;
import unnamed.FragmentTransactionRecord;
import com.google.android.material.transition.MaterialSharedAxis;
import unnamed.NoOverlapSwitchListener;
import unnamed.InterestLayerChangeListener;
import unnamed.AdSetLayerActionListener;
import unnamed.AdAccountFetcher;
import unnamed.AdSetListPreDrawListener;
import android.transition.Transition;
import unnamed.BudgetCheckListener;
import androidx.core.content.ContextCompat;
import androidx.transition.TransitionManager;

/**
 * Layering screen whose state lives in public fields so that the listener classes built with this
 * instance, and the static helpers below, can read and change it.
 */
public class SplitTestSplitFragment extends Fragment {

    @BindView(R.id.next_button)
    public FrameLayout next_button;

    @BindView(R.id.ad_set_text_view)
    public TextView ad_set_text_view;

    @BindView(R.id.interests_text_view)
    public TextView interests_text_view;

    @BindView(R.id.ad_set_layout)
    public LinearLayout ad_set_layout;

    @BindView(R.id.interests_layout)
    public LinearLayout interests_layout;

    @BindView(R.id.seek_bar_ad_set)
    public Slider seek_bar_ad_set;

    @BindView(R.id.switch_no_overlap)
    public SwitchMaterial switch_no_overlap;

    @BindView(R.id.ad_set_tv)
    public TextView ad_set_tv;

    @BindView(R.id.recycler_view_ly)
    public RecyclerView recycler_view_ly;

    @BindView(R.id.shimmer_loading_in)
    public LottieAnimationView shimmer_loading_in;

    @BindView(R.id.shimmer_loading_ly)
    public LottieAnimationView shimmer_loading_ly;

    @BindView(R.id.tab_layout)
    public LinearLayout tab_layout;

    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;

    @BindView(R.id.help_button)
    public ImageView help_button;

    @BindView(R.id.recycler_view_in)
    public RecyclerView recycler_view_in;

    public Activity activity;

    /**
     * Set on the first onViewCreated so that a recreated view, for example after returning from
     * the back stack, does not add the first layer name a second time or reset every entry's
     * layer.
     */
    public Boolean layerInitialized = false;
    /**
     * Starts false and is forwarded by openChooseAd under the no_overlap key; when true,
     * showStatsForLayer builds a flexible_spec with exclusions instead of a plain interests list.
     */
    public Boolean useFlexibleSpec = false;

    /**
     * Only one of these two lists is filled from the arguments, chosen by isPageModel; both are
     * sorted by audience upper bound, largest first.
     */
    public ArrayList<InterestModel> interestModels = new ArrayList<>();
    public ArrayList<PagePlusInterestModel> pagePlusInterestModels = new ArrayList<>();

    public ArrayList<CampaignModel> campaignModels = new ArrayList<>();
    /**
     * Stays null if the arguments carry no country list; showStatsForLayer loops over it to fill
     * geo_locations.
     */
    public ArrayList<CountryModel> countryModels;

    /**
     * Ordered layer names, one per ad set; the first is the ad_set string plus "-1". The order
     * matters because the exclusions in showStatsForLayer take every layer before the one shown.
     */
    public ArrayList<String> layerNames = new ArrayList<>();

    public AppModel appModel;
    /**
     * Chooses between the page-plus-interest list and the interest list in nearly every method, so
     * it must be set from the arguments before the view is built.
     */
    public Boolean isPageModel;

    public AdSetSplitAdapter adSetAdapter;
    public LayeringInterestAdapter interestAdapter;
    public LayeringPageAdapter pageAdapter;

    public String campaignName;
    public String objective;
    public Boolean cboEnabled;
    public String budgetType;
    public String budgetAmount;
    public String startDate;
    public String endDate;
    public String timezone;
    public String optimizationGoal;
    public String adStatus;

    public String gender;
    public String ageMin;
    public String ageMax;

    public String pixelId;
    public String customEvent;
    public String objectStore;

    public String pageSelected;
    public int intervalDays;
    public int frequency;

    /**
     * Reset to 0 by openChooseAd before it leaves this screen.
     */
    public int selectedIndex = 0;

    public String adSetName;

    public AdAccountModel adAccount;

    /**
     * Used by handleClick to fetch the account budget when UserSessionManager has no pending value
     * for this account.
     */
    public AdAccountFetcher apiService;
    /**
     * Created and shown by handleClick before the budget check; validateBudget and
     * showStatsForLayer dismiss it, so it must be non-null whenever those methods run.
     */
    public ProgressDialog progressDialog;

    public FirebaseEventLogger analyticsHelper;

    public AddToLayerDialog addToLayerDialog;
    public AlertDialog layerStateHelper;

    /**
     * Starting ad set count, shown by the first updateSummary call before the slider is touched.
     */
    public int adSetCount = 1;
    public Boolean frequencyCapEnabled = false;

    public SplitTestSplitFragment() {
        //empty constructor
    }

    /**
     * Builds the view, copies every argument into fields, sorts the active entry list and sets up
     * the ad set slider and the no-overlap switch. The order matters: the arguments must be read
     * before updateSummary and the slider range, because both depend on isPageModel, the lists and
     * adAccount.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_split_test_split, container, false);
        // Binds the @BindView fields and @OnClick methods to this view; every widget access below
        // depends on it.
        ButterKnife.bind(this, view);

        apiService = new AdAccountFetcher(getContext());
        // The logger gets its context from the activity's static instance rather than from this
        // fragment.
        analyticsHelper = new FirebaseEventLogger(AddToAdSetActivity.getInstance());

        //Get Bundle Data
        Bundle bundle = getArguments();
        // With no arguments every draft field keeps its default, so the summary and slider below
        // assume the previous screen always sets them.
        if (bundle != null) {
            adAccount = bundle.getParcelable(getString(R.string.keyAdAccModelSingle));
            campaignModels = bundle.getParcelableArrayList(getString(R.string.keyCampaignModelArrayList));
            campaignName = bundle.getString(getString(R.string.campaignName));
            adSetName = bundle.getString(getString(R.string.adSetName));
            objective = bundle.getString(getString(R.string.objectiveSelected));
            cboEnabled = bundle.getBoolean(getString(R.string.cboOn));
            budgetType = bundle.getString(getString(R.string.budgetChosen));
            budgetAmount = bundle.getString(getString(R.string.budget120));
            startDate = bundle.getString(getString(R.string.startDate));
            endDate = bundle.getString(getString(R.string.endDate));
            timezone = bundle.getString(getString(R.string.timezone));
            optimizationGoal = bundle.getString(getString(R.string.optimizationSelected));
            adStatus = bundle.getString(getString(R.string.statusSelected));
            gender = bundle.getString(getString(R.string.genderSelected));
            ageMin = bundle.getString(getString(R.string.ageMin));
            ageMax = bundle.getString(getString(R.string.ageMax));
            countryModels = bundle.getParcelableArrayList(getString(R.string.selectedCountryModelsArrayList));
            pixelId = bundle.getString(getString(R.string.pixelSelected));
            customEvent = bundle.getString(getString(R.string.customEventSelected));
            appModel = bundle.getParcelable(getString(R.string.appSelected));
            objectStore = bundle.getString(getString(R.string.objectStoreSelected));
            pageSelected = bundle.getString(getString(R.string.pageSelected));
            isPageModel = bundle.getBoolean(getString(R.string.isPageModel));
            frequencyCapEnabled = bundle.getBoolean(getString(R.string.isFrequencyCapEnabled));
            intervalDays = bundle.getInt(getString(R.string.intervalSelected));
            frequency = bundle.getInt(getString(R.string.frequencySelected));

            // Only the list for the chosen mode is replaced by the argument list; the other keeps
            // its empty initial list.
            if (isPageModel) {
                pagePlusInterestModels = bundle.getParcelableArrayList(getString(R.string.keyPagePlusInterestModelArrayList));
                // Comparing b to a sorts in descending order, so the entry with the largest
                // audience upper bound comes first.
                pagePlusInterestModels.sort((a, b) ->
                        Float.compare(b.getAudience_size_upper_bound(), a.getAudience_size_upper_bound()));
            } else {
                interestModels = bundle.getParcelableArrayList(getString(R.string.keyInterestModelArrayList));
                interestModels.sort((a, b) ->
                        Float.compare(b.getAudience_size_upper_bound(), a.getAudience_size_upper_bound()));
            }
        }

        updateSummary(adSetCount);

        //Slider & Switch Code
        seek_bar_ad_set.setValueFrom(1f);

        // The slider's upper end is the number of entries, because each ad set needs at least one
        // entry.
        int maxProgress  = isPageModel ? pagePlusInterestModels.size() : interestModels.size();

        // Capped at 400 ad sets: 650 interests give a range of 1 to 400, while 12 give 1 to 12.
        seek_bar_ad_set.setValueTo(Math.min(maxProgress, 400));
        seek_bar_ad_set.setValue(1f);

        // Slider values are floats; the label shows them truncated to whole numbers.
        seek_bar_ad_set.setLabelFormatter(value -> Integer.toString((int) value));

        // The summary text is rebuilt only when the user lets go of the slider, using the rounded
        // value, so 2.6 shows as 3 ad sets.
        seek_bar_ad_set.addOnSliderTouchListener(SliderTouchListener.forSlider(new SliderTouchListener() {
            @Override
            public void onStartTrackingTouch(Object o) {

            }

            @Override
            public void onStopTrackingTouch(Object o) {
                Slider slider = (Slider) o;
                updateSummary(Math.round(slider.getValue()));
            }
        }));

        // Value changes during a drag go to a separate listener that receives this fragment.
        seek_bar_ad_set.addOnChangeListener(new AdSetSliderChangeListener(this));

        // Turning off the Material theme colors first stops the switch from applying its own theme
        // tints in place of the selectors set next.
        switch_no_overlap.setUseMaterialThemeColors(false);

        switch_no_overlap.setThumbTintList(AppCompatResources.getColorStateList(requireContext(), R.color.thumb_selector));
        switch_no_overlap.setTrackTintList(AppCompatResources.getColorStateList(requireContext(), R.color.track_selector));

        // The switch listener receives this fragment, which lets it reach fields such as
        // useFlexibleSpec.
        switch_no_overlap.setOnCheckedChangeListener(new NoOverlapSwitchListener(this));

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Logs the screen event to both analytics loggers each time the fragment resumes, not only the
     * first time.
     */
    @Override
    public void onResume() {
        super.onResume();
        FirebaseEventLogger logger = analyticsHelper;
        logger.analytics.logEvent("screen_split_test_split", null);
        logger.facebookEvents.logger.logger.logEvent("screen_split_test_split", null);
    }

    /**
     * The click handlers below all pass isPaywall as true, so each view's action runs unless a
     * subscription check is started first.
     */
    @OnClick(R.id.ad_set_text_view)
    public void setAd_set_text_view() {
        checkBillingThenClick(true, "ad_set_text_view");
    }

    @OnClick(R.id.interests_text_view)
    public void setInterests_text_view() {
        checkBillingThenClick(true, "interests_text_view");
    }

    @OnClick(R.id.next_button)
    public void setNext_button() {
        checkBillingThenClick(true, "next_button");
    }

    @OnClick(R.id.help_button)
    public void setHelp_button() {
        checkBillingThenClick(true, "help_button");
    }

    /**
     * Runs the action for one view id after checkBillingThenClick has let it through; any other id
     * does nothing.
     */
    public final void handleClick(String viewId) {

        switch (viewId) {
            case "ad_set_text_view": {

                // Each case first sets the tapped view clickable before acting.
                ad_set_text_view.setClickable(true);

                showAdSetTab();

                break;
            }
            case "interests_text_view": {

                interests_text_view.setClickable(true);

                showInterestsTab();

                break;
            }
            case "next_button": {

                next_button.setClickable(true);

                // At least two layers are needed to split; with one or none, the user is told to
                // drag the slider and is moved to the ad set tab.
                if (layerNames.size() > 1) {

                    // Holds the result for the last layer name checked; the loop stops at the
                    // first name for which no entry matches the layer predicate, so true
                    // afterwards means every layer name found a match.
                    Boolean allFound = false;

                    for (String layer_name : layerNames) {

                        if (!isPageModel) {
                            allFound = interestModels.stream().anyMatch(new InterestLayerPredicate(layer_name));
                        } else {
                            allFound = pagePlusInterestModels.stream()
                                    .anyMatch(new PageLayerPredicate(layer_name));
                        }

                        // Example: with layers 1, 2 and 3 where nothing matches layer 2, the loop
                        // stops at 2 and layer 3 is not checked.
                        if (!allFound) {
                            break; // if one is not found, no need to check others
                        }
                    }

                    if (allFound) {

                        // The callback receives this fragment and is handed either straight to
                        // validateBudget or through BudgetFetchCallback, so both paths report to
                        // the same listener.
                        SplitBudgetCheckListener callback = new SplitBudgetCheckListener(this);

                        // Non-cancelable, so the user cannot act while the budget is being
                        // validated; validateBudget dismisses it.
                        progressDialog = new ProgressDialog(activity, R.style.CalenderStyle);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Validating...");

                        progressDialog.show();

                        // A budget value already held for this account id is parsed and checked
                        // locally, with no network call.
                        if (UserSessionManager.pendingValues != null && !UserSessionManager.pendingValues.isEmpty()
                                && UserSessionManager.pendingValues.containsKey(adAccount.getId())) {

                            BudgetModel budgetModel = UserSessionManager.parseBudget(UserSessionManager.pendingValues.get(adAccount.getId()));

                            validateBudget(budgetModel, callback, progressDialog);
                        } else {

                            // Otherwise the budget is fetched for the account, and
                            // BudgetFetchCallback carries both this fragment and the result
                            // callback.
                            apiService.fetchBudget(adAccount, new BudgetFetchCallback(SplitTestSplitFragment.this, callback));
                        }

                    } else {
                        // Reached when some layer name has no matching entry.
                        showSnackbar(getString(R.string.ad_sets_empty));
                    }
                } else {
                    showSnackbar(getString(R.string.drag_slider_please));

                    showAdSetTab();
                }

                break;
            }
            // Opens the help page in WebViewActivity and animates from the help icon, using the
            // transition_container string as the shared element name.
            case "help_button": {

                help_button.setClickable(true);

                Intent web_view = new Intent(activity, WebViewActivity.class);

                // Both flags are false, so the web view opens neither in split-test mode nor for a
                // payment.
                web_view.putExtra("isViaSplitTest", false);
                web_view.putExtra("isForStripePayment", false);
                web_view.putExtra(getString(R.string.web_view_url), "https://help-center.example/hc");

                Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(activity, help_button, (getString(R.string.transition_container)))
                        .toBundle();
                startActivity(web_view, bundle);

                break;
            }

        }

    }

    /**
     * Gate in front of handleClick. Users with an invoice are checked with isOldPeriodExpired, and
     * others with isPlanExpired. When the chosen check says expired, checkSubscription gets a
     * callback that holds isPaywall and viewId, and handleClick is not called here. Otherwise
     * handleClick runs at once, but only when isPaywall is true.
     */
    public final void checkBillingThenClick(boolean isPaywall, String viewId) {

        if (!UserSessionManager.currentUser.isA_invoice_created()) {

            if (UserSessionManager.isPlanExpired()) {

                UserSessionManager.checkSubscription(AddToAdSetActivity.getInstance(), false, true, new SubscriptionCheckCallback(SplitTestSplitFragment.this, isPaywall, viewId));

            } else {
                if (isPaywall) {
                    handleClick(viewId);
                }
            }

        } else {

            if (UserSessionManager.isOldPeriodExpired()) {

                UserSessionManager.checkSubscription(AddToAdSetActivity.getInstance(), false, true, new SubscriptionCheckCallback(SplitTestSplitFragment.this, isPaywall, viewId));

            } else {
                if (isPaywall) {
                    handleClick(viewId);
                }
            }
        }
    }

    /**
     * Builds the line under the slider from the ad set count, the entry list of the current mode,
     * the budget and the account currency, and ends it with CBO or ABO. Example: progress 3,
     * budget "50" and currency EUR with cboEnabled give text that starts "3 Ad Sets, " and ends
     * "50 EUR CBO".
     */
    public final void updateSummary(int progress) {
        String summary = "";

        if (isPageModel) {
            if (cboEnabled) {

                StringBuilder sb1 = new StringBuilder().append(progress);
                sb1.append(" Ad Sets, ");

                // The helper gets the list, the builder and the " interests & " suffix, so the
                // entry count of this mode goes between the ad set count and the budget.
                AppUiHelpers.appendSize(pagePlusInterestModels, sb1, " interests & ");

                summary = sb1.append(budgetAmount).append(" ").append(adAccount.getCurrency()).append(" CBO")
                        .toString();
            } else {

                StringBuilder sb1 = new StringBuilder().append(progress);
                sb1.append(" Ad Sets, ");

                AppUiHelpers.appendSize(pagePlusInterestModels, sb1, " interests & ");

                summary = sb1.append(budgetAmount).append(" ").append(adAccount.getCurrency()).append(" ABO")
                        .toString();
            }

        } else {

            if (cboEnabled) {

                StringBuilder sb1 = new StringBuilder().append(progress);
                sb1.append(" Ad Sets, ");

                AppUiHelpers.appendSize(interestModels, sb1, " interests & ");

                summary = sb1.append(budgetAmount).append(" ").append(adAccount.getCurrency()).append(" CBO")
                        .toString();
            } else {

                StringBuilder sb1 = new StringBuilder().append(progress);
                sb1.append(" Ad Sets, ");

                AppUiHelpers.appendSize(interestModels, sb1, " interests & ");

                summary = sb1.append(budgetAmount).append(" ").append(adAccount.getCurrency()).append(" ABO")
                        .toString();
            }

        }

        // The four branches differ only in which list is passed and in the CBO or ABO suffix.
        ad_set_tv.setText(summary);
    }

    /**
     * Switches to the ad set tab with a backward horizontal slide; nothing happens if that tab is
     * already visible, so calling it twice does not rerun the transition.
     */
    public final void showAdSetTab() {

        if (ad_set_layout.getVisibility() == View.GONE) {
            // Backward direction (false) here and forward (true) in showInterestsTab make the two
            // tabs slide in opposite directions.
            MaterialSharedAxis slideTransition = new MaterialSharedAxis(MaterialSharedAxis.X, false);
            TransitionManager.beginDelayedTransition(main_layout, slideTransition);

            // The active tab label gets the accent color and the other turns white.
            ad_set_text_view.setTextColor(activity.getColor(R.color.colorAccent));
            interests_text_view.setTextColor(activity.getColor(R.color.white));

            interests_layout.setVisibility(View.GONE);
            ad_set_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirror of showAdSetTab: shows the interests tab with a forward slide only when it is hidden.
     */
    public final void showInterestsTab() {

        if (interests_layout.getVisibility() == View.GONE) {
            MaterialSharedAxis slideTransition = new MaterialSharedAxis(MaterialSharedAxis.X, true);
            TransitionManager.beginDelayedTransition(main_layout, slideTransition);


            ad_set_text_view.setTextColor(activity.getColor(R.color.white));
            interests_text_view.setTextColor(activity.getColor(R.color.colorAccent));

            interests_layout.setVisibility(View.VISIBLE);
            ad_set_layout.setVisibility(View.GONE);
        }

    }

    /**
     * Sets up both lists: the first time, it creates the first layer and puts every entry in it;
     * later times, it postpones the enter transition. It then fills the interests list with the
     * adapter for the mode and the ad set list with AdSetSplitAdapter, and ends on the ad set tab.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Cached here because handleClick, the tab methods, showSnackbar and the static helpers
        // all use this activity field.
        activity = getActivity();

        // The fragment instance outlives its view on the back stack, so this guard keeps the layer
        // setup to the first view only.
        if (!layerInitialized) {

            layerInitialized = true;

            //init (add layerName as AdSet-1, change selectedState to AdSet-1)

            layerNames.add(getString(R.string.ad_set) + "-1");

            // Every entry starts in the first layer, so layer 1 begins with all entries and the
            // next check in handleClick already finds a match for it.
            if (isPageModel) {

                for (PagePlusInterestModel model : pagePlusInterestModels) {
                    model.setInLayer(getString(R.string.ad_set) + "-1");
                }

            } else {

                for (InterestModel model : interestModels) {
                    model.setInLayer(getString(R.string.ad_set) + "-1");
                }
            }

        } else {
            // Only on a recreated view; the pre-draw listener added at the end receives this
            // fragment and the layout manager of the ad set list.
            postponeEnterTransition();
        }

        // Shown first so the entry list is laid out under its tab; showAdSetTab at the end leaves
        // the ad set tab in front.
        showInterestsTab();

        // The loading animation is started and then stopped within the same call, because the data
        // is already in memory.
        recycler_view_in.setVisibility(View.GONE);
        shimmer_loading_in.setVisibility(View.VISIBLE);
        shimmer_loading_in.playAnimation();
        shimmer_loading_in.setRepeatCount(-1);

        if (isPageModel) {

            shimmer_loading_in.cancelAnimation();
            shimmer_loading_in.setVisibility(View.GONE);
            recycler_view_in.setVisibility(View.VISIBLE);

            // The same layerNames list goes to this adapter, the ad set adapter and the ad set
            // listener; the change listener receives this fragment so that it can act on its
            // state.
            pageAdapter = new LayeringPageAdapter(getActivity(), pagePlusInterestModels, layerNames, true, new PageLayerChangeListener(this));
            recycler_view_in.setAdapter(pageAdapter);
            recycler_view_in.setLayoutManager(new LinearLayoutManager(getContext()));

            pageAdapter.notifyDataSetChanged();

        } else {

            shimmer_loading_in.cancelAnimation();
            shimmer_loading_in.setVisibility(View.GONE);
            recycler_view_in.setVisibility(View.VISIBLE);

            interestAdapter = new LayeringInterestAdapter(getActivity(), interestModels, layerNames, true, new InterestLayerChangeListener(this));
            recycler_view_in.setAdapter(interestAdapter);
            recycler_view_in.setLayoutManager(new LinearLayoutManager(getContext()));

            interestAdapter.notifyDataSetChanged();
        }

        showAdSetTab();

        recycler_view_ly.setVisibility(View.GONE);
        shimmer_loading_ly.setVisibility(View.VISIBLE);
        shimmer_loading_ly.playAnimation();
        shimmer_loading_ly.setRepeatCount(-1);

        shimmer_loading_ly.cancelAnimation();
        shimmer_loading_ly.setVisibility(View.GONE);
        recycler_view_ly.setVisibility(View.VISIBLE);

        // AdSetLayerActionListener gets the fragment and the layer list, so actions from ad set
        // rows can change the layers or call the static helpers that take this fragment.
        adSetAdapter = new AdSetSplitAdapter(activity, layerNames, new AdSetLayerActionListener(SplitTestSplitFragment.this, layerNames));

        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext());
        recycler_view_ly.setLayoutManager(layoutManager);
        recycler_view_ly.setAdapter(adSetAdapter);

        recycler_view_ly.getViewTreeObserver()
                .addOnPreDrawListener(
                        new AdSetListPreDrawListener(this, layoutManager));
    }

    /**
     * Static step that leaves for SplitTestAdFragment. It logs the draft to both loggers, copies
     * every draft field into a new argument bundle and replaces the main frame, with the next
     * button as the shared element. The target always receives an interest list, so
     * page-plus-interest entries are first turned into InterestModels.
     */
    public static void openChooseAd(final SplitTestSplitFragment input) {

        // In page mode the interest list is cleared and rebuilt, so any earlier contents of
        // interestModels are lost.
        if (input.isPageModel) {

            input.interestModels.clear();

            for (PagePlusInterestModel pagePlusInterestModel : input.pagePlusInterestModels) {
                InterestModel model = new InterestModel();

                model.setId(pagePlusInterestModel.getInterest_id());
                model.setName(pagePlusInterestModel.getName());
                model.setAudience_size_upper_bound(pagePlusInterestModel.getAudience_size_upper_bound());
                model.setPath(pagePlusInterestModel.getPath());
                model.setTopic(pagePlusInterestModel.getTopic());
                model.setDisambiguation_category(pagePlusInterestModel.getDisambiguation_category());
                model.setSelected(pagePlusInterestModel.getSelected());
                // The layer name is copied as well, so each converted interest stays in the same
                // ad set.
                model.setInLayer(pagePlusInterestModel.getInLayer());

                input.interestModels.add(model);
            }

        }

        // Any budget type other than exactly "Lifetime" counts as daily and is logged under
        // daily_budget.
        final boolean isAdInDaily = !input.budgetType.equals("Lifetime");

        FirebaseEventLogger logger = input.analyticsHelper;
        String accountId = input.adAccount.getId();
        String currency = input.adAccount.getCurrency();
        boolean cbo = input.cboEnabled;

        // Both loggers get the same fields, but this bundle stores cbo as a boolean while the
        // tracker bundle below stores it as a string.
        Bundle eventBundle = AppUiHelpers.newLoggerBundle(logger, "account_id", accountId, "adAcc_currency", currency);
        eventBundle.putString("campaign_name", input.campaignName);
        eventBundle.putString("objective", input.objective);
        eventBundle.putBoolean("cbo", cbo);
        eventBundle.putString("adSet_name", input.adSetName);
        if (isAdInDaily) {
            eventBundle.putString("daily_budget", input.budgetAmount);
        } else {
            eventBundle.putString("lifetime_budget", input.budgetAmount);
        }
        eventBundle.putString("optimization_goal", input.optimizationGoal);
        eventBundle.putString("status", input.adStatus);
        logger.analytics.logEvent("next_button_split_split", eventBundle);

        AdsEventTracker tracker = logger.facebookEvents;
        Bundle trackerBundle = AppUiHelpers.newTrackerBundle(tracker, "account_id", accountId, "adAcc_currency", currency);
        trackerBundle.putString("campaign_name", input.campaignName);
        trackerBundle.putString("objective", input.objective);
        trackerBundle.putString("cbo", String.valueOf(cbo));
        trackerBundle.putString("adSet_name", input.adSetName);
        if (isAdInDaily) {
            trackerBundle.putString("daily_budget", input.budgetAmount);
        } else {
            trackerBundle.putString("lifetime_budget", input.budgetAmount);
        }
        trackerBundle.putString("optimization_goal", input.optimizationGoal);
        trackerBundle.putString("status", input.adStatus);
        tracker.logger.logger.logEvent("next_button_split_split", trackerBundle);

        // Reset before the next screen opens, so this screen starts from index 0 if the user comes
        // back.
        input.selectedIndex = 0;
        // This cast requires the host to be AddToAdSetActivity; its fragment manager, transition
        // factory and splitTestAdFragment field are used below.
        AddToAdSetActivity activity = ((AddToAdSetActivity) input.activity);

        FrameLayout view = input.next_button;

        ArrayList<InterestModel> interestModels = input.interestModels;
        ArrayList<String> layerNames = input.layerNames;

        AdAccountModel adAccount = input.adAccount;
        ArrayList<CampaignModel> campaignModels = input.campaignModels;
        String campaignName = input.campaignName;
        String adSetName = input.adSetName;
        String objective = input.objective;
        Boolean cboEnabled = input.cboEnabled;

        String budgetType = input.budgetType;
        String budgetAmount = input.budgetAmount;
        String startDate = input.startDate;
        String endDate = input.endDate;
        String timezone = input.timezone;

        String optimizationGoal = input.optimizationGoal;
        String adStatus = input.adStatus;

        String gender = input.gender;
        String ageMin = input.ageMin;
        String ageMax = input.ageMax;

        ArrayList<CountryModel> selectedCountryModels = input.countryModels;

        String pixelId = input.pixelId;
        String customEvent = input.customEvent;

        AppModel appModel = input.appModel;
        String objectStore = input.objectStore;

        String pageSelected = input.pageSelected;
        Boolean useFlexibleSpec = input.useFlexibleSpec;
        Boolean frequencyCapEnabled = input.frequencyCapEnabled;
        int intervalDays = input.intervalDays;
        int frequency = input.frequency;

        MaterialContainerTransform exitTransition = new MaterialContainerTransform();

        // A fresh transition is created for the return as well, so enter and return do not share
        // one instance.
        Transition forwardTransition = activity.createFragmentTransition();

        // Stored on the activity, so the activity holds a reference to the next fragment after
        // this call.
        activity.splitTestAdFragment = new SplitTestAdFragment();

        activity.splitTestAdFragment.setSharedElementEnterTransition(forwardTransition);
        activity.splitTestAdFragment.setSharedElementReturnTransition(activity.createFragmentTransition());
        activity.splitTestAdFragment.setExitTransition(exitTransition);

        // Wraps the activity's fragment manager; the calls below set reordering, the shared
        // element, the replace and the back stack entry, then commit.
        FragmentTransactionRecord transaction = new FragmentTransactionRecord(activity.fragmentManager);
        Bundle args = new Bundle();

        // Uses the same keys that onCreateView reads, plus layerList for the layer names and
        // no_overlap for useFlexibleSpec, so the next screen gets the draft unchanged.
        args.putStringArrayList(activity.getString(R.string.layerList), layerNames);
        args.putParcelable(activity.getString(R.string.keyAdAccModelSingle), adAccount);
        args.putParcelableArrayList(activity.getString(R.string.keyCampaignModelArrayList), campaignModels);
        args.putString(activity.getString(R.string.campaignName), campaignName);
        args.putString(activity.getString(R.string.adSetName), adSetName);
        args.putString(activity.getString(R.string.objectiveSelected), objective);
        args.putBoolean(activity.getString(R.string.cboOn), cboEnabled);
        args.putString(activity.getString(R.string.budgetChosen), budgetType);
        args.putString(activity.getString(R.string.budget120), budgetAmount);
        args.putString(activity.getString(R.string.startDate), startDate);
        args.putString(activity.getString(R.string.endDate), endDate);
        args.putString(activity.getString(R.string.timezone), timezone);
        args.putString(activity.getString(R.string.optimizationSelected), optimizationGoal);
        args.putString(activity.getString(R.string.statusSelected), adStatus);
        args.putString(activity.getString(R.string.genderSelected), gender);
        args.putString(activity.getString(R.string.ageMin), ageMin);
        args.putString(activity.getString(R.string.ageMax), ageMax);
        args.putParcelableArrayList(activity.getString(R.string.selectedCountryModelsArrayList), selectedCountryModels);
        args.putString(activity.getString(R.string.pixelSelected), pixelId);
        args.putString(activity.getString(R.string.customEventSelected), customEvent);
        args.putParcelable(activity.getString(R.string.appSelected), appModel);
        args.putString(activity.getString(R.string.objectStoreSelected), objectStore);
        args.putString(activity.getString(R.string.pageSelected), pageSelected);
        args.putBoolean(activity.getString(R.string.no_overlap), useFlexibleSpec);
        args.putBoolean(activity.getString(R.string.isFrequencyCapEnabled), frequencyCapEnabled);
        args.putInt(activity.getString(R.string.intervalSelected), intervalDays);
        args.putInt(activity.getString(R.string.frequencySelected), frequency);

        // Only the interest list is sent; in page mode it holds the entries converted above.
        args.putParcelableArrayList(activity.getString(R.string.keyInterestModelArrayList), interestModels);

        activity.splitTestAdFragment.setArguments(args);

        transaction.setReorderingAllowed(true);

        // The next button is matched with the transition name of the next screen for the container
        // transform.
        transaction.addSharedElement(view, "fragment_container_transform_chooseAd");

        // Added to the back stack under the same tag it is registered with, so back returns here
        // and the guard in onViewCreated prevents re-initialising.
        transaction.replace(R.id.main_frame, activity.splitTestAdFragment, "choose_ad_fragment_tag");
        transaction.addToBackStack("choose_ad_fragment_tag");
        transaction.commit();
    }

    /**
     * Static helper that builds ad targeting JSON for one layer: age range, gender, the layer's
     * interest ids and the countries. It logs the targeting and opens StatsBottomSheet with it. It
     * needs input.progressDialog to be set, because every path that builds JSON dismisses it; an
     * empty layer only shows a snackbar.
     */
    public static void showStatsForLayer(final SplitTestSplitFragment input, String layerName) {

        final ArrayList<InterestModel> inLayerInterests = new ArrayList<>();
        final ArrayList<PagePlusInterestModel> inLayerPages = new ArrayList<>();

        // The interest branch and the page branch below build the same JSON and differ only in
        // whether ids come from getId or getInterest_id.
        if (!input.isPageModel) {
            for (InterestModel interestModel : input.interestModels) {
                if (interestModel.getInLayer().equals(layerName)) {
                    inLayerInterests.add(interestModel);
                }
            }

            // A layer with no entries shows the adset_is_empty message and skips the JSON and the
            // stats sheet.
            if (inLayerInterests.size() > 0) {

                try {

                    JSONArray interestsArray = new JSONArray();
                    JSONArray flexibleSpecArray = new JSONArray();

                    JSONObject targetingJsonObject = new JSONObject();

                    // Integer.valueOf throws NumberFormatException on a non-numeric age; the catch
                    // below turns that into the error snackbar.
                    targetingJsonObject.put("age_min", Integer.valueOf(input.ageMin));
                    targetingJsonObject.put("age_max", Integer.valueOf(input.ageMax));

                    JSONArray genders = new JSONArray();
                    // Any gender string other than the three cases leaves the genders array empty.
                    switch (input.gender) {
                        case "All"://All (no filter)
                            genders.put(0);
                            break;
                        case "Men"://Men
                            genders.put(1);
                            break;
                        case "Women"://Women
                            genders.put(2);
                            break;
                    }

                    targetingJsonObject.put("genders", genders);

                    //interests
                    if (!input.useFlexibleSpec) {

                        // Without no-overlap, the layer's ids go straight into a top-level
                        // interests array.
                        for (InterestModel model : inLayerInterests) {
                            JSONObject childObject = new JSONObject();
                            childObject.put("id", model.getId());

                            interestsArray.put(childObject);
                        }

                        targetingJsonObject.put("interests", interestsArray);

                    } else {

                        // With no-overlap, the ids go into one flexible_spec entry and exclusions
                        // are added. Example: ids 11 and 12 give flexible_spec
                        // [{"interests":[{"id":11},{"id":12}]}].
                        for (InterestModel model : inLayerInterests) {
                            JSONObject childObject = new JSONObject();
                            childObject.put("id", model.getId());

                            flexibleSpecArray.put(childObject);
                        }

                        JSONObject parentObject = new JSONObject();
                        parentObject.put("interests", flexibleSpecArray);
                        interestsArray.put(parentObject);

                        targetingJsonObject.put("flexible_spec", interestsArray);

                        //for exclusion
                        ArrayList<String> layerNames = new ArrayList<>(input.layerNames);
                        // Keeps only the layers before this one. Example: for layers 1, 2 and 3,
                        // stats for layer 3 exclude the interests of layers 1 and 2, and stats for
                        // layer 1 exclude none. A name that is not in the list makes indexOf
                        // return -1, subList throws, and the catch shows the error snackbar.
                        layerNames.subList(layerNames.indexOf(layerName), layerNames.size()).clear();

                        ArrayList<InterestModel> interestModels = new ArrayList<>();

                        // Looping over layers and then entries groups the excluded ids by layer
                        // order, not by entry order.
                        for (String gl : layerNames) {
                            for (InterestModel mM : input.interestModels) {
                                if (mM.getInLayer().equals(gl)) {
                                    interestModels.add(mM);
                                }
                            }
                        }

                        JSONArray excludeInterestsArray = new JSONArray();

                        for (InterestModel model : interestModels) {
                            JSONObject childObject = new JSONObject();
                            childObject.put("id", model.getId());

                            excludeInterestsArray.put(childObject);
                        }

                        JSONObject excludeObject = new JSONObject();
                        excludeObject.put("interests", excludeInterestsArray);

                        targetingJsonObject.put("exclusions", excludeObject);
                    }

                    //location
                    JSONObject parentGeoLocation = new JSONObject();
                    JSONArray countriesArray = new JSONArray();

                    // Uses each country's code as it is stored; an empty country list gives an
                    // empty countries array.
                    for (CountryModel m : input.countryModels) {
                        countriesArray.put(m.getCountry_code());  //add Country ID or Code
                    }

                    parentGeoLocation.put("countries", countriesArray);

                    targetingJsonObject.put("geo_locations", parentGeoLocation);

                    // The logged budget flag is true unless the budget type equals the exact
                    // string passed here.
                    input.analyticsHelper.logStatsButtonSplit(input.adAccount.getId(), input.adAccount.getCurrency(), input.campaignName, input.objective,
                        input.cboEnabled, input.adSetName, input.budgetAmount, !input.budgetType
                            .equals("lifetime_budget"), input.optimizationGoal, input.adStatus, targetingJsonObject.toString());

                    // viaTargeting tells the sheet to use the targeting string, the ad account id
                    // and the optimization goal passed in the bundle.
                    StatsBottomSheet stats_dialog = new StatsBottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("viaTargeting", true);
                    bundle.putString("adAccountId", input.adAccount.getId());
                    bundle.putString("targeting", String.valueOf(targetingJsonObject));
                    bundle.putString("optimization_goal", input.optimizationGoal);

                    stats_dialog.setArguments(bundle);
                    // The progress dialog is dismissed just before the sheet is shown, so the two
                    // do not overlap.
                    input.progressDialog.dismiss();
                    stats_dialog.show(input.getChildFragmentManager(), "ad_set_stats_fragment_tag");

                } catch (Exception e) {
                    e.printStackTrace();
                    input.progressDialog.dismiss();

                    input.showSnackbar(input.getString(R.string.something_went_wrong_short));
                }

            } else {
                input.showSnackbar(input.getString(R.string.adset_is_empty));
            }

        } else {

            // Page mode: the same steps as above, with interest ids read from the
            // page-plus-interest entries.
            for (PagePlusInterestModel pagePlusInterestModel : input.pagePlusInterestModels) {
                if (pagePlusInterestModel.getInLayer().equals(layerName)) {
                    inLayerPages.add(pagePlusInterestModel);
                }
            }

            if (inLayerPages.size() > 0) {

                try {

                    JSONArray interestsArray = new JSONArray();
                    JSONArray flexibleSpecArray = new JSONArray();

                    JSONObject targetingJsonObject = new JSONObject();

                    targetingJsonObject.put("age_min", Integer.valueOf(input.ageMin));
                    targetingJsonObject.put("age_max", Integer.valueOf(input.ageMax));

                    JSONArray genders = new JSONArray();
                    switch (input.gender) {
                        case "All"://All (no filter)
                            genders.put(0);
                            break;
                        case "Men"://Men
                            genders.put(1);
                            break;
                        case "Women"://Women
                            genders.put(2);
                            break;
                    }

                    targetingJsonObject.put("genders", genders);

                    //interests
                    if (!input.useFlexibleSpec) {

                        for (PagePlusInterestModel model : inLayerPages) {
                            JSONObject childObject = new JSONObject();
                            childObject.put("id", model.getInterest_id());

                            interestsArray.put(childObject);
                        }

                        targetingJsonObject.put("interests", interestsArray);

                    } else {

                        for (PagePlusInterestModel model : inLayerPages) {
                            JSONObject childObject = new JSONObject();
                            childObject.put("id", model.getInterest_id());

                            flexibleSpecArray.put(childObject);
                        }

                        JSONObject parentObject = new JSONObject();
                        parentObject.put("interests", flexibleSpecArray);
                        interestsArray.put(parentObject);

                        targetingJsonObject.put("flexible_spec", interestsArray);

                        //for exclusion
                        ArrayList<String> layerNames = new ArrayList<>(input.layerNames);
                        // Same layer cut as in the interest branch: only the layers listed before
                        // this one are excluded.
                        layerNames.subList(layerNames.indexOf(layerName), layerNames.size()).clear();

                        ArrayList<PagePlusInterestModel> pagePlusInterestModels = new ArrayList<>();

                        for (String gl : layerNames) {
                            for (PagePlusInterestModel mM : input.pagePlusInterestModels) {
                                if (mM.getInLayer().equals(gl)) {
                                    pagePlusInterestModels.add(mM);
                                }
                            }
                        }

                        JSONArray excludeInterestsArray = new JSONArray();

                        for (PagePlusInterestModel model : pagePlusInterestModels) {
                            JSONObject childObject = new JSONObject();
                            childObject.put("id", model.getInterest_id());

                            excludeInterestsArray.put(childObject);
                        }

                        JSONObject excludeObject = new JSONObject();
                        excludeObject.put("interests", excludeInterestsArray);

                        targetingJsonObject.put("exclusions", excludeObject);
                    }

                    //location
                    JSONObject parentGeoLocation = new JSONObject();
                    JSONArray countriesArray = new JSONArray();

                    for (CountryModel m : input.countryModels) {
                        countriesArray.put(m.getCountry_code());  //add Country ID or Code
                    }

                    parentGeoLocation.put("countries", countriesArray);

                    targetingJsonObject.put("geo_locations", parentGeoLocation);

                    input.analyticsHelper.logStatsButtonSplit(input.adAccount.getId(), input.adAccount.getCurrency(), input.campaignName, input.objective,
                        input.cboEnabled, input.adSetName, input.budgetAmount, !input.budgetType
                            .equals("lifetime_budget"), input.optimizationGoal, input.adStatus, targetingJsonObject.toString());

                    StatsBottomSheet stats_dialog = new StatsBottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("viaTargeting", true);
                    bundle.putString("adAccountId", input.adAccount.getId());
                    bundle.putString("targeting", String.valueOf(targetingJsonObject));
                    bundle.putString("optimization_goal", input.optimizationGoal);

                    stats_dialog.setArguments(bundle);
                    input.progressDialog.dismiss();
                    stats_dialog.show(input.getChildFragmentManager(), "ad_set_stats_fragment_tag");

                } catch (Exception e) {
                    e.printStackTrace();
                    input.progressDialog.dismiss();

                    input.showSnackbar(input.getString(R.string.something_went_wrong_short));
                }

            } else {
                input.showSnackbar(input.getString(R.string.adset_is_empty));
            }

        }
    }

    /**
     * Shows a short snackbar above the tab bar with the theme background, a slide-up animation and
     * a bold font; the helper then applies white text and handles dismissal.
     */
    public final void showSnackbar(String message) {

        Snackbar snackbar = Snackbar.make(main_layout, message, Snackbar.LENGTH_SHORT);

        snackbar.getView()
                .setBackgroundColor(ContextCompat.getColor(this.activity, R.color.theme));


        // Anchored to the tab layout so the snackbar sits above it instead of covering it.
        snackbar.setAnchorView(tab_layout);

        Animation slideUpAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.slide_up);

        snackbar.getView().setAnimation(slideUpAnimation);

        TextView textView = snackbar.getView()
                .findViewById(R.id.snackbar_text);

        textView.setTypeface(FontLoader.getFont(this.activity,
                R.font.montserrat_bold));

        AppUiHelpers.setColorAndDismissSnackbar(SplitTestSplitFragment.this.activity, R.color.white, textView, snackbar);
    }

    /**
     * Checks the CBO budget against the account's minimum daily budget times the number of layers,
     * reports through callback, then dismisses the dialog passed in. With CBO off, the budget is
     * always reported valid without being read.
     */
    public final void validateBudget(BudgetModel budgetModel, BudgetCheckListener callback, ProgressDialog progressDialog) {

        // The stored minimum is divided by 100 before scaling. Example: 150 with 3 layers gives
        // 1.5 × 3 = 4.5.
        float minBudgetRequired = (float) budgetModel.getMin_daily_budget_imp() / 100 * layerNames.size();

        // budgetAmount is only parsed when CBO is on; a non-numeric value throws
        // NumberFormatException here, before the callback or the dismiss.
        if (cboEnabled) {

            float budgetAmount1 = Float.parseFloat(this.budgetAmount);

            if (this.budgetType
                    .equals("Lifetime")) {

                // Lifetime dates come from the host activity, not from the startDate and endDate
                // strings in the arguments.
                Date startDate1 = ((AddToAdSetActivity) activity).startDate;
                Date endDate1 = ((AddToAdSetActivity) activity).endDate;

                // TimeUnit conversion drops any partial day: 10 days and 20 hours count as 10.
                long number_of_days =
                        TimeUnit.DAYS.convert(endDate1.getTime() - startDate1.getTime(), TimeUnit.MILLISECONDS);

                // A lifetime of zero or fewer whole days keeps the daily minimum. Example: 4.5
                // over 10 days needs 45.0.
                if (number_of_days > 0) {
                    minBudgetRequired = minBudgetRequired * number_of_days;
                }

                if (budgetAmount1 < minBudgetRequired) {
                    callback.onBudgetTooLow(minBudgetRequired);
                } else {
                    callback.onBudgetValid();
                }

            } else {

                // Daily budgets are compared with the daily minimum for all layers, with no day
                // multiplier.
                if (budgetAmount1 < minBudgetRequired) {
                    callback.onBudgetTooLow(minBudgetRequired);
                } else {
                    callback.onBudgetValid();
                }
            }

        } else {
            callback.onBudgetValid();
        }

        // Dismissed after the callback has run, so the callback runs while the dialog is still
        // showing.
        progressDialog.dismiss();
    }

}
