/*
 * Lists the ad sets of one campaign and routes four action buttons: stats, create, just add and
 * layering. The caller's arguments supply the account, campaign, interests and whether the
 * interests came as page-plus-interest models. The country list comes from a shared cache or is
 * fetched and cached. On the first view creation, ad sets are fetched through
 * AdSetsLoadedCallback; later view recreations render the stored adSets. Every button click first
 * passes a subscription check in checkAndHandleClick, which either dispatches to handleButtonClick
 * directly or hands off to SubscriptionCheckCallback.
 */
package com.lanvalin.adboost.Fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Adapters.AdSetAdapter;
import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.Models.AdSetModel;
import com.lanvalin.adboost.Models.CampaignModel;
import com.lanvalin.adboost.Models.CountryModel;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.R;
import com.lanvalin.adboost.Utils.CountryDialog;
import com.lanvalin.adboost.Utils.LoadingDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdAccountFetcher;
import unnamed.AdAccountSaver;
import unnamed.AdSetCountryClickListener;
import unnamed.AdSetStatsClickHandler;
import unnamed.AdsEventTracker;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppUiHelpers;
import androidx.core.content.ContextCompat;
import unnamed.FirebaseEventLogger;
import unnamed.FontLoader;
import unnamed.Session;
import unnamed.UserSessionManager;
import unnamed.SubscriptionCheckCallback;
import unnamed.AdSetsLoadedCallback;
import unnamed.AdSetClickListener;
import unnamed.SnackbarDismissListener;

public class AdSetFragment extends Fragment {

    /**
     * The position in adSets whose optimization goal is passed on when a new ad set is created
     * under a campaign-level budget.
     */
    public static final int defaultIndex = 0;
    public AdSetAdapter adapter;
    public Activity activity;
    public CountryDialog countryDialog;
    public AdAccountFetcher dataSource;
    public AdAccountModel adAccount;
    public CampaignModel campaign;
    @BindView(R.id.shimmer_loading)
    public LottieAnimationView shimmer_loading;
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.stats_button)
    public FrameLayout stats_button;
    @BindView(R.id.create_ad_set_button)
    public FrameLayout create_ad_set_button;
    /**
     * Read from the arguments with getBoolean, which defaults to false, then auto-unboxed in
     * onCreateView.
     */
    public Boolean pageModel;
    @BindView(R.id.search_not_found_art)
    public ImageView search_not_found_art;
    public Boolean loaded = false;
    /**
     * Filled either by copying pagePlusInterests or by replacing it with the argument list.
     * Layering needs more than one entry.
     */
    public ArrayList<InterestModel> interests = new ArrayList<>();
    public ArrayList<PagePlusInterestModel> pagePlusInterests = new ArrayList<>();
    public ArrayList<AdSetModel> adSets = new ArrayList<>();
    /**
     * countries is the list shown by the stats dialog. countryFilter is only reset to null here.
     */
    public ArrayList<CountryModel> countries, countryFilter;
    public LoadingDialog loadingDialog;
    public AlertDialog dialog;
    public FirebaseEventLogger analytics;

    @BindView(R.id.layering_button)
    public FrameLayout layering_button;
    @BindView(R.id.just_add_button)
    public FrameLayout just_add_button;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;

    /**
     * handleButtonClick matches these by substring: the create flow continues when the campaign
     * objective contains any entry, and otherwise shows objective_not_supported.
     */
    public List<String> objectives = Arrays.asList("LINK_CLICKS",
            "CONVERSIONS",
            "REACH",
            "VIDEO_VIEWS",
            "APP_INSTALLS",
            "BRAND_AWARENESS",
            "EVENT_RESPONSES",
            "PAGE_LIKES",
            "POST_ENGAGEMENT",
            "LEAD_GENERATION");

    /**
     * Replaces the adapter on every call. isSelectionValid and the layering case read the selected
     * ad set from this adapter, so it must be set before those buttons work.
     */
    public void setAdSets(ArrayList<AdSetModel> adSets) {
        adapter = new AdSetAdapter(AdSetFragment.this.getActivity(), adSets, adAccount, campaign, new AdSetClickListener(AdSetFragment.this));
        recycler_view.setAdapter(adapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.notifyDataSetChanged();
    }


    /**
     * LENGTH_INDEFINITE keeps this snackbar up until its OK action runs SnackbarDismissListener.
     * It is anchored above the layering button.
     */
    public final void showErrorSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(main_layout, message, Snackbar.LENGTH_INDEFINITE);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.theme));
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);

        snackbar.setAnchorView(layering_button);
        snackbar.setAction(R.string.ok, new SnackbarDismissListener(snackbar));

        Animation animationFadeOut = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
        snackBarView.setAnimation(animationFadeOut);
        textView.setTypeface(FontLoader.getFont(activity, R.font.montserrat_bold));
        AppUiHelpers.setTextColorAndShow(activity, R.color.white, textView, snackbar);
    }

    /**
     * A short snackbar anchored to the just-add button, used for validation hints.
     */
    public final void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(main_layout, message, Snackbar.LENGTH_SHORT);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.theme));
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);

        snackbar.setAnchorView(just_add_button);
        Animation animationFadeOut = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
        snackBarView.setAnimation(animationFadeOut);
        textView.setTypeface(FontLoader.getFont(activity, R.font.montserrat_bold));
        AppUiHelpers.setTextColorAndShow(activity, R.color.white, textView, snackbar);
    }

    /**
     * True only when the adapter reports a selected ad set and its campaign is non-null. Calling
     * this before setAdSets has run fails on a null adapter.
     */
    public final boolean isSelectionValid() {
        AdSetModel selectedAdSet = adapter.getSelectedAdSet();
        CampaignModel selectedCampaign = adapter.campaign;
        if (selectedAdSet == null || selectedCampaign == null) {
            return false;
        }
        return true;
    }

    public AdSetFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_adset, container, false);
        ButterKnife.bind(this, root);

        // Kept for the country fetch below. onViewCreated builds its own fetcher for the ad sets.
        dataSource = new AdAccountFetcher(AdSetFragment.this.getContext());
        new AdAccountSaver();
        analytics = new FirebaseEventLogger(AddToAdSetActivity.getInstance());

        // With no arguments, adAccount, campaign, interests and the country list all stay unset.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            adAccount = bundle.getParcelable(getString(R.string.keyAdAccModelSingle));
            campaign = bundle.getParcelable(getString(R.string.keyCampaignModelSingle));

            // Reuses the caller's transition name so the container transform can match this
            // layout.
            String transitionName = bundle.getString("fragment_container_transform");
            main_layout.setTransitionName(transitionName);

            pageModel = bundle.getBoolean(getString(R.string.isPageModel));
            // Converts each page-plus-interest into an InterestModel. interest_id becomes id, and
            // the selection flag carries over. Entries are appended to the existing interests
            // list.
            if (pageModel) {

                pagePlusInterests = bundle.getParcelableArrayList(getString(R.string.keyPagePlusInterestModelArrayList));
                for (PagePlusInterestModel model : pagePlusInterests) {
                    InterestModel interest = new InterestModel();
                    interest.setId(model.getInterest_id());
                    interest.setName(model.getName());
                    interest.setAudience_size_upper_bound(model.getAudience_size_upper_bound());
                    interest.setPath(model.getPath());
                    interest.setTopic(model.getTopic());
                    interest.setDisambiguation_category(model.getDisambiguation_category());
                    interest.setSelected(model.getSelected());
                    interests.add(interest);
                }

            } else {
                // Here the argument list replaces the field outright instead of being copied.
                interests = bundle.getParcelableArrayList(getString(R.string.keyInterestModelArrayList));

            }

            countryFilter = null;

            countries = new ArrayList<>();
            // countries refers to the same list object as UserSessionManager.countries. Clearing
            // the flags here therefore also clears them in the shared cache, so each visit starts
            // with no country chosen.
            if (UserSessionManager.countries != null && !UserSessionManager.countries.isEmpty()) {
                countries = UserSessionManager.countries;
                for (CountryModel model : countries) {
                    if (model.getSelected()) {
                        model.setSelected(false);
                    }

                }
            } else {
                // Asynchronous. Until onCountries runs, countries is the empty list created just
                // above. A success result is cached in UserSessionManager for later fragments. An
                // error or an empty result shows an error snackbar and leaves the screen through
                // onBackPressed.
                dataSource.fetchCountries(new AdAccountFetcher.CountriesCallback() {
                    @Override
                    public void onError(Exception e) {
                        showErrorSnackbar(getString(R.string.something_went_wrong));
                        activity.onBackPressed();
                    }

                    @Override
                    public void onCountries(ArrayList<CountryModel> models) {
                        UserSessionManager.setCountries(models);
                        countries = models;
                    }

                    @Override
                    public void onEmpty() {

                        showErrorSnackbar("No Countries Found");
                        activity.onBackPressed();
                    }
                });
            }
        }
        return root;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseEventLogger firebaseEventLogger = analytics;
        firebaseEventLogger.analytics.logEvent("screen_adSet", null);
        firebaseEventLogger.facebookEvents.logger.logger.logEvent("screen_adSet", null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        activity = getActivity();

        // The create button stays unclickable until the ad sets are known. The restored-view
        // branch enables it directly.
        create_ad_set_button.setClickable(false);
        if (!loaded) {
            loaded = true;
            search_not_found_art.setVisibility(View.GONE);
            recycler_view.setVisibility(View.GONE);
            shimmer_loading.setVisibility(View.VISIBLE);
            shimmer_loading.playAnimation();
            shimmer_loading.setRepeatCount(-1);

            AdAccountFetcher dataSource = new AdAccountFetcher(getContext());
            // Fetches with the current session and the campaign id. This needs campaign set from
            // the arguments. AdSetsLoadedCallback receives this fragment.
            dataSource.fetchAdSets(Session.current(), campaign.getId(), new AdSetsLoadedCallback(this));
        } else {
            // The view is being recreated. The stored adSets decide between the empty art and the
            // list, and the postponed transition starts right after.
            postponeEnterTransition();
            if (this.adSets.isEmpty()) {
                recycler_view.setVisibility(View.GONE);
                search_not_found_art.setVisibility(View.VISIBLE);
            } else {
                recycler_view.setVisibility(View.VISIBLE);
                search_not_found_art.setVisibility(View.GONE);
                setAdSets(adSets);
            }
            create_ad_set_button.setClickable(true);
            startPostponedEnterTransition();
        }

    }


    @OnClick(R.id.stats_button)
    public void setStats_button() {
        // All four click handlers pass true and their own tag, which handleButtonClick switches
        // on.
        checkAndHandleClick(true, "stats_button");
    }

    @OnClick(R.id.create_ad_set_button)
    public void setCreate_ad_set_button() {
        checkAndHandleClick(true, "create_ad_set_button");
    }

    @OnClick(R.id.just_add_button)
    public void setJust_add_button() {
        checkAndHandleClick(true, "just_add_button");
    }

    @OnClick(R.id.layering_button)
    public void setLayering_button() {
        checkAndHandleClick(true, "layering_button");
    }

    /**
     * Users with a_invoice_created are gated on isOldPeriodExpired; all others on isPlanExpired.
     * If the check is expired, SubscriptionCheckCallback receives the flag and tag so the click
     * can resume after checkSubscription. If not, the click is handled at once when booleanValue
     * is true.
     */
    public final void checkAndHandleClick(boolean booleanValue, String stats_button) {
        if (!UserSessionManager.currentUser.isA_invoice_created()) {
            if (UserSessionManager.isPlanExpired()) {
                UserSessionManager.checkSubscription(AddToAdSetActivity.getInstance(), false, true, new SubscriptionCheckCallback(this, booleanValue, stats_button));
            } else {
                if (booleanValue) {
                    handleButtonClick(stats_button);
                }
            }
        } else {
            if (UserSessionManager.isOldPeriodExpired()) {
                UserSessionManager.checkSubscription(AddToAdSetActivity.getInstance(), false, true, new SubscriptionCheckCallback(this, booleanValue, stats_button));
            } else {
                if (booleanValue) {
                    handleButtonClick(stats_button);
                }
            }
        }
    }

    /**
     * A tag with no matching case does nothing. Each case makes its own button clickable again
     * before validating.
     */
    public final void handleButtonClick(String tag) {
        switch (tag) {
            case "create_ad_set_button":
                create_ad_set_button.setClickable(true);

                //check if it's supported
                String objective = campaign.getObjective();
                boolean notSupportedYet = false;
                // Containment, not equality: an objective of "LINK_CLICKS" contains "LINK_CLICKS",
                // so the flag becomes true and the loop stops at the first hit.
                for (String type : objectives) {
                    if (objective.contains(type)) {
                        notSupportedYet = true;
                        break;
                    }
                }

                if (notSupportedYet) {

                    FirebaseEventLogger firebaseEventLogger = analytics;
                    String account_id = adAccount.getId();
                    String campaign_id = campaign.getId();
                    String objectiveItem = campaign.getObjective();

                    // The same account, campaign and objective keys are logged to both analytics
                    // and the ads event tracker.
                    Bundle bundle = AppUiHelpers.bundleOfTwoPairsForLogger(firebaseEventLogger, "account_id", account_id, "campaign_id", campaign_id);
                    bundle.putString("objective", objectiveItem);

                    firebaseEventLogger.analytics.logEvent("create_new_adSet_button", bundle);
                    AdsEventTracker adsEventTracker = firebaseEventLogger.facebookEvents;
                    Bundle bundleTwo = AppUiHelpers.bundleOfTwoPairs(adsEventTracker, "account_id", account_id, "campaign_id", campaign_id);
                    bundleTwo.putString("objective", objectiveItem);

                    adsEventTracker.logger.logger.logEvent("create_new_adSet_button", bundleTwo);

                    // A campaign with neither a daily nor a lifetime budget opens the new ad set
                    // screen with no inherited optimization goal.
                    if (campaign.getDaily_budget() == null && campaign.getLifetime_budget() == null) {
                        ((AddToAdSetActivity) AdSetFragment.this.activity).openNewAdSetFragment(create_ad_set_button, "new_ad_set_fragment_tag", adAccount, campaign, null);
                    } else {
                        // With a campaign budget, 200 or more loaded ad sets blocks creation. For
                        // example, 200 shows cbo_max_AdSet_200, while 199 goes on to open the
                        // screen.
                        if (!adSets.isEmpty() && adSets.size() >= 200) {
                            showSnackbar(getString(R.string.cbo_max_AdSet_200));
                        } else {
                            // An empty list passes a null goal. Otherwise the goal of the ad set
                            // at defaultIndex is inherited.
                            if (adSets.isEmpty()) {
                                ((AddToAdSetActivity) AdSetFragment.this.activity).openNewAdSetFragment(create_ad_set_button, "new_ad_set_fragment_tag", adAccount, campaign, null);
                            } else {
                                ((AddToAdSetActivity) AdSetFragment.this.activity).openNewAdSetFragment(create_ad_set_button, "new_ad_set_fragment_tag", adAccount, campaign, adSets.get(defaultIndex).getOptimization_goal());
                            }
                        }
                    }
                } else {
                    showErrorSnackbar(getString(R.string.objective_not_supported));
                }
                break;
            case "just_add_button":
                just_add_button.setClickable(true);
                // Requires loaded ad sets and a valid selection. The Yes button runs
                // AdSetCountryClickListener with this fragment, and No just closes the dialog.
                if (adSets != null && !adSets.isEmpty()) {
                    if (isSelectionValid()) {
                        if (activity != null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CalenderStyle);
                            builder.setTitle("Just Add?");
                            builder.setIcon(R.drawable.plan_circle_icon);
                            builder.setMessage("Are you sure you want to add all keywords together in one layer in the selected AdSet?");
                            builder.setNegativeButton(R.string.no, null);
                            builder.setPositiveButton(R.string.yes, new AdSetCountryClickListener(AdSetFragment.this));
                            // Kept in the dialog field, so code holding this fragment can reach
                            // the open confirmation.
                            dialog = builder.create();
                            dialog.show();
                        }
                    } else {
                        showSnackbar(getString(R.string.selectAdSet));
                    }
                } else {
                    showSnackbar(getString(R.string.no_adset_available));
                }

                break;
            case "layering_button":
                layering_button.setClickable(true);
                if (adSets != null && !adSets.isEmpty()) {
                    AdSetModel selectedAdSet = adapter.getSelectedAdSet();
                    if (selectedAdSet != null) {
                        // Layering needs at least two interests. With exactly one, the
                        // layering_at_least_2 hint is shown instead.
                        if (interests.size() > 1) {

                            FirebaseEventLogger firebaseEventLogger = analytics;
                            String adSet_id = selectedAdSet.getId();
                            String adSet_name = selectedAdSet.getName();
                            String account_id = adAccount.getId();
                            String campaign_id = campaign.getId();
                            String objectiveItem = campaign.getObjective();

                            String optimization_goal = selectedAdSet.getOptimization_goal();
                            String status = selectedAdSet.getStatus();

                            Bundle bundleOne = AppUiHelpers.bundleOfTwoPairsForLogger(firebaseEventLogger, "adset_id", adSet_id, "adSet_name", adSet_name);
                            bundleOne.putString("account_id", account_id);
                            bundleOne.putString("campaign_id", campaign_id);
                            bundleOne.putString("objective", objectiveItem);
                            bundleOne.putString("optimization_goal", optimization_goal);
                            bundleOne.putString("status", status);

                            firebaseEventLogger.analytics.logEvent("layering_button_adSet", bundleOne);
                            AdsEventTracker adsEventTracker = firebaseEventLogger.facebookEvents;
                            Bundle bundle = AppUiHelpers.bundleOfTwoPairs(adsEventTracker, "adset_id", adSet_id, "adSet_name", adSet_name);
                            bundle.putString("account_id", account_id);
                            bundle.putString("campaign_id", campaign_id);
                            bundle.putString("objective", objectiveItem);
                            bundle.putString("optimization_goal", optimization_goal);
                            bundle.putString("status", status);

                            // Opens layering with the campaign, the selected ad set and the
                            // account. All other arguments are passed as constants.
                            adsEventTracker.logger.logger.logEvent("layering_button_adSet", bundle);
                            ((AddToAdSetActivity) activity).openLayeringFragment(layering_button, "layering_fragment_tag", campaign, selectedAdSet, adAccount, 3, null, null, null, false,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, false, 0, 0);

                        } else {
                            showSnackbar(getString(R.string.layering_at_least_2));
                        }
                    } else {
                        showSnackbar(getString(R.string.selectAdSet));
                    }
                } else {
                    showSnackbar(getString(R.string.no_adset_available));
                }
                break;
            case "stats_button":
                stats_button.setClickable(true);
                if (adSets != null && !adSets.isEmpty()) {
                    if (isSelectionValid()) {

                        // Clears every country's selection before the dialog opens, so a previous
                        // stats choice is not carried over.
                        for (CountryModel model : countries) {
                            if (model.getSelected()) {
                                model.setSelected(false);
                            }
                        }

                        // The dialog lists countries and reports the outcome to
                        // AdSetStatsClickHandler with this fragment.
                        countryDialog = new CountryDialog(AdSetFragment.this.activity, countries, new AdSetStatsClickHandler(AdSetFragment.this));
                        countryDialog.show();
                    } else {
                        showSnackbar(getString(R.string.selectAdSet));
                    }
                } else {
                    showSnackbar(getString(R.string.no_adset_available));
                }
                break;
        }
    }

}
