/*
 * Lets the user split chosen interests (or interests taken from pages) into lettered include
 * layers and one optional exclude layer. It then either previews audience statistics or submits a
 * new ad set built from that layering. Fragment arguments fill the campaign, budget and audience
 * fields in onCreateView, and onViewCreated seeds the layer list with the default layer and puts
 * every item in it. Button clicks go through handleClickWithCheck, which may start a subscription
 * check before handleButtonClick runs. buildTargetingJson turns the shared layers and interests
 * lists into a targeting object, which both the stats sheet and createAdSet send on.
 */
package com.lanvalin.adboost.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.VolleyError;
import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Adapters.LayerAdapter;
import com.lanvalin.adboost.Adapters.LayeringInterestAdapter;
import com.lanvalin.adboost.Adapters.LayeringPageAdapter;
import com.lanvalin.adboost.BottomSheet.StatsBottomSheet;
import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.Models.AdSetModel;
import com.lanvalin.adboost.Models.AppModel;
import com.lanvalin.adboost.Models.CampaignModel;
import com.lanvalin.adboost.Models.CountryModel;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.R;
import com.lanvalin.adboost.Utils.AddToLayerDialog;
import com.lanvalin.adboost.Utils.CountryDialog;
import com.lanvalin.adboost.Utils.LoadingDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.IntStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdAccountFetcher;
import unnamed.AppUiHelpers;
import unnamed.DivideByAudienceListener;
import unnamed.LayerClickListener2;
import unnamed.EqualsIntPredicate;
import unnamed.FirebaseEventLogger;
import unnamed.FontLoader;
import unnamed.InterestLayerPredicate;
import unnamed.LayeringSubmitListener;
import unnamed.LayeringUpdater;
import unnamed.MiscUtils;
import unnamed.PageLayerPredicate;
import unnamed.PageLayeringUpdater;
import com.google.android.material.transition.MaterialSharedAxis;
import unnamed.SnackbarDismissListener;
import unnamed.StatsRequestListener;
import unnamed.SubscriptionCheckListener;
import androidx.transition.TransitionManager;
import unnamed.UserSessionManager;

/**
 * State lives in public fields that the listener classes receive through this fragment. The
 * initialized flag, layers and interests stay on the instance, so they survive a re-created view
 * and keep the first-time setup from running twice.
 */
public class LayeringFragment extends Fragment {
    @BindView(R.id.confirm_add_button)
    public FrameLayout confirm_add_button;
    @BindView(R.id.divide_by_audience_button)
    public Button divide_by_audience_button;
    @BindView(R.id.divide_random_button)
    public Button divide_random_button;
    @BindView(R.id.exclude_layer_button)
    public Button exclude_layer_button;
    @BindView(R.id.include_layer_button)
    public Button include_layer_button;
    @BindView(R.id.interests_layout)
    public LinearLayout interests_layout;
    @BindView(R.id.interests_text_view)
    public TextView interests_text_view;
    @BindView(R.id.layer_text_view)
    public TextView layer_text_view;
    @BindView(R.id.layers_layout)
    public LinearLayout layers_layout;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.recycler_view_in)
    public RecyclerView recycler_view_in;
    @BindView(R.id.recycler_view_ly)
    public RecyclerView recycler_view_ly;
    @BindView(R.id.shimmer_loading_in)
    public LottieAnimationView shimmer_loading_in;
    @BindView(R.id.shimmer_loading_ly)
    public LottieAnimationView shimmer_loading_ly;
    @BindView(R.id.stats_button)
    public FrameLayout stats_button;
    @BindView(R.id.tab_layout)
    public LinearLayout tab_layout;

    /**
     * Starting value for selectedIndex.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Loading dialog shown in onViewCreated. The stats branch of handleButtonClick declares its
     * own local dialog instead of using this field.
     */
    public ProgressDialog progressDialog;
    /**
     * Ordered layer names. After onViewCreated, index 0 is the default layer, and include layers
     * are a letter followed by the include string ("A…", "B…"). The exclude string appears at most
     * once because addExcludeLayer refuses a second one.
     */
    public ArrayList<String> layers = new ArrayList<>();
    /**
     * Null when the fragment is opened without a campaign model, in which case createAdSet sends
     * campaignId instead.
     */
    public CampaignModel campaign;
    public String budgetType;
    public AdSetModel adSet;
    public String campaignId;
    public AddToLayerDialog addToLayerDialog;
    /**
     * Interests being layered. Each one's inLayer value must equal an entry in layers for the
     * targeting builders to pick it up. In page mode this list holds copies made from
     * pageInterests.
     */
    public ArrayList<InterestModel> interests = new ArrayList<>();
    public String budgetAmount;
    public String optimizationGoal;
    public String adSetStatus;
    public Boolean cboEnabled;
    public String endDate;
    public String pixelId;
    public String ageMax;
    public String timezone;
    public String customEventType;
    public String startDate;
    public LayeringPageAdapter pageAdapter;
    public String objectiveSelected;
    public String genderSelected;
    /**
     * Chooses which arguments are read: 1 and 2 load the full new ad set form, and 3 loads an
     * existing ad set model. The stats button also branches on this value.
     */
    public int viaFragment;
    public String ageMin;
    /**
     * Page-plus-interest entries, used instead of interests for the capacity and layer checks when
     * isPageModel is true.
     */
    public ArrayList<PagePlusInterestModel> pageInterests = new ArrayList<>();
    public Activity activity;
    public String pageId;
    public LoadingDialog loadingDialog;
    public String campaignName;
    /**
     * Set to true in the first onViewCreated, so the default layer is added and page interests are
     * copied only once per instance.
     */
    public Boolean initialized = false;
    /**
     * Set to null in onCreateView and filled only for viaFragment 1 and 2.
     */
    public ArrayList<CountryModel> selectedCountries;
    public String objectStoreUrl;
    public int intervalDays;
    public AdAccountModel adAccount;
    public AppModel app;
    public int selectedIndex = DEFAULT_INDEX;
    public FirebaseEventLogger analytics;
    public String adSetName;
    public int maxFrequency;
    public AdAccountFetcher networkClient;
    /**
     * Countries offered in the stats country picker. They come either from the session cache or
     * from a fetch whose result may arrive after onCreateView returns.
     */
    public ArrayList<CountryModel> countries;
    public Boolean frequencyCapEnabled = false;
    public LayeringInterestAdapter interestAdapter;
    public AlertDialog alertDialog;
    /**
     * True for a daily budget. It stays false for lifetime budgets and when no budget can be
     * derived.
     */
    public boolean isDailyBudget = false;
    /**
     * The layer checks unbox this value to choose between pageInterests and interests, so it must
     * be set from the arguments before onViewCreated or any click.
     */
    public Boolean isPageModel;
    public LayerAdapter layerAdapter;
    public CountryDialog countryDialog;

    /**
     * Every click method passes true as the flag, so handleClickWithCheck runs the action directly
     * when no subscription check is needed.
     */
    @OnClick(R.id.confirm_add_button)
    public void setConfirm_add_button() {
        handleClickWithCheck(true, "confirm_add_button");
    }

    @OnClick(R.id.layer_text_view)
    public void setLayer_text_view() {
        handleClickWithCheck(true, "layer_text_view");
    }

    @OnClick(R.id.include_layer_button)
    public void setInclude_layer_button() {
        handleClickWithCheck(true, "include_layer_button");
    }

    @OnClick(R.id.exclude_layer_button)
    public void setExclude_layer_button() {
        handleClickWithCheck(true, "exclude_layer_button");
    }

    @OnClick(R.id.stats_button)
    public void setStats_button() {
        handleClickWithCheck(true, "stats_button");
    }

    @OnClick(R.id.divide_by_audience_button)
    public void setDivide_by_audience_button() {
        handleClickWithCheck(true, "divide_by_audience_button");
    }

    @OnClick(R.id.divide_random_button)
    public void setDivide_random_button() {
        handleClickWithCheck(true, "divide_random_button");
    }

    @OnClick(R.id.interests_text_view)
    public void setInterests_text_view() {
        handleClickWithCheck(true, "interests_text_view");
    }

    public LayeringFragment() {
        // Required empty public constructor
    }

    /**
     * Shows an indefinite Snackbar with an OK action.
     */
    public static void showActionSnackbar(LayeringFragment fragment, String message) {
        // Reads main_layout, tab_layout and activity from the given fragment, so it only works
        // after the views are bound and onViewCreated has set activity. Anchoring to tab_layout
        // keeps the bar above the tabs.
        Snackbar snackbar = Snackbar.make(fragment.main_layout, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(fragment.activity, R.color.theme));
        snackbar.setAnchorView(fragment.tab_layout);
        snackbar.setAction(R.string.ok, new SnackbarDismissListener(snackbar));
        Animation slideUp = AnimationUtils.loadAnimation(fragment.activity, R.anim.slide_up);
        snackbar.getView().setAnimation(slideUp);
        // The message view is found by the Material snackbar_text id so its font can be changed.
        // Coloring and showing are left to the helper.
        TextView tv2 = snackbar.getView().findViewById(R.id.snackbar_text);
        tv2.setTypeface(FontLoader.getFont(fragment.activity, R.font.montserrat_bold));
        AppUiHelpers.setColorAndDismissSnackbar(fragment.activity, R.color.white, tv2, snackbar);
    }

    /**
     * Performs the action of the clicked button.
     */
    public final void handleButtonClick(String button) {
        // Every case first calls setClickable(true) on its own view and then acts. A layer count
        // above 1 means at least one layer exists besides the default one, which confirming, stats
        // and dividing all require.
        switch (button) {
            case "confirm_add_button": {
                confirm_add_button.setClickable(true);
                // Example: layers [default, "A…"] has size 2 and passes. A fresh list [default]
                // shows the add-a-layer message and switches to the layers tab.
                if (layers.size() > 1) {
                    if (allLayersHaveInterests()) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.CalenderStyle);
                        alertDialogBuilder.setTitle("Confirm?");
                        alertDialogBuilder.setIcon(R.drawable.plan_circle_icon);
                        alertDialogBuilder.setMessage("Are you sure you want to add interests into " + layers.size() + " layers?");
                        alertDialogBuilder.setNegativeButton(R.string.no, null);
                        // The yes button hands this fragment to the listener, and no submission
                        // happens in this method. The no button only closes the dialog.
                        alertDialogBuilder.setPositiveButton(R.string.yes, new LayeringSubmitListener(this));
                        alertDialog = alertDialogBuilder.create();
                        alertDialog.show();

                    } else {
                        showSnackbar(getString(R.string.layers_empty));
                    }
                } else {
                    showSnackbar(getString(R.string.add_a_layer_first));
                    showLayersTab();
                }
                break;
            }
            case "layer_text_view": {
                layer_text_view.setClickable(true);
                showLayersTab();
                break;
            }
            case "include_layer_button": {
                include_layer_button.setClickable(true);
                // A new layer is allowed only while there are more items than layers, with the
                // default layer counted. Example with 3 interests: layers of size 2 allow a third
                // layer, but at size 3 the message is shown instead.
                if (isPageModel) {
                    if (pageInterests.size() > layers.size()) {
                        addIncludeLayer();
                    } else {
                        showSnackbar(getString(R.string.layers_cannot_be_more_than_interests));
                    }
                } else {
                    if (interests.size() > layers.size()) {
                        addIncludeLayer();
                    } else {
                        showSnackbar(getString(R.string.layers_cannot_be_more_than_interests));
                    }
                }
                break;
            }
            case "exclude_layer_button": {
                exclude_layer_button.setClickable(true);
                // The exclude layer passes the same capacity check, and addExcludeLayer itself
                // blocks a second exclude layer.
                if (isPageModel) {
                    if (pageInterests.size() > layers.size()) {
                        addExcludeLayer();
                    } else {
                        showSnackbar(getString(R.string.layers_cannot_be_more_than_interests));
                    }
                } else {
                    if (interests.size() > layers.size()) {
                        addExcludeLayer();
                    } else {
                        showSnackbar(getString(R.string.layers_cannot_be_more_than_interests));
                    }
                }
                break;
            }
            case "stats_button": {
                stats_button.setClickable(true);
                if (layers.size() > 1) {
                    if (allLayersHaveInterests()) {
                        // Clears every country's selected flag so the picker opens with nothing
                        // chosen. When countries came from the session cache it is the same list
                        // object, so the cached flags are cleared too.
                        for (CountryModel model : countries) {
                            if (model.getSelected()) {
                                model.setSelected(false);
                            }
                        }

                        int type = viaFragment;
                        // This local dialog shadows the field. It is handed to showStatsSheet or
                        // to the country listener, which are then responsible for dismissing it.
                        ProgressDialog progressDialog;
                        progressDialog = new ProgressDialog(getActivity(), R.style.CalenderStyle);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage(("Loading..."));
                        progressDialog.show();
                        // The AtomicReference gives the country listener a holder it can fill
                        // later. For viaFragment 1 and 2 it is filled right away from the form
                        // values.
                        AtomicReference<JSONObject> obj = new AtomicReference<>(new JSONObject());
                        // For 1 and 2 the targeting comes from the form and the sheet opens at
                        // once. For 3 the stats request waits until a country is picked in
                        // CountryDialog.
                        switch (type) {
                            case 1:
                            case 2:
                                obj.set(buildTargetingJson());
                                showStatsSheet(obj, progressDialog);
                                break;
                            case 3:
                                countryDialog = new CountryDialog(activity, countries, new StatsRequestListener(this, obj, progressDialog));
                                countryDialog.show();
                                break;
                        }
                    } else {
                        showSnackbar(getString(R.string.layers_empty));
                    }
                } else {
                    showSnackbar(getString(R.string.add_a_layer_first));
                    showLayersTab();
                }
                break;
            }
            case "divide_by_audience_button": {
                divide_by_audience_button.setClickable(true);
                // Dividing needs at least one layer besides the default one but, unlike confirm
                // and stats, does not require every layer to have interests.
                if (layers.size() > 1) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.CalenderStyle);
                    alertDialogBuilder.setTitle("Divide by Audience Size?");
                    alertDialogBuilder.setIcon(R.drawable.plan_circle_icon);
                    alertDialogBuilder.setMessage(R.string.sure_divide_by_audience);
                    alertDialogBuilder.setNegativeButton(R.string.no, null);
                    alertDialogBuilder.setPositiveButton(R.string.yes, new DivideByAudienceListener(this));
                    alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                } else {
                    showSnackbar(getString(R.string.add_a_layer_first));
                    showLayersTab();
                }
                break;
            }
            case "divide_random_button": {
                divide_random_button.setClickable(true);
                if (layers.size() > 1) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.CalenderStyle);
                    alertDialogBuilder.setTitle("Divide Randomly?");
                    alertDialogBuilder.setIcon(R.drawable.plan_circle_icon);
                    alertDialogBuilder.setMessage(R.string.sure_divide_randomly);
                    alertDialogBuilder.setNegativeButton(R.string.no, null);
                    alertDialogBuilder.setPositiveButton(R.string.yes, new LayerClickListener2(this));
                    alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                } else {
                    showSnackbar(getString(R.string.add_a_layer_first));
                    showLayersTab();
                }
                break;
            }
            case "interests_text_view": {
                interests_text_view.setClickable(true);
                showInterestsTab();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Runs the button action, checking the subscription first when the billing period has ended.
     */
    public final void handleClickWithCheck(boolean flag, String button) {
        // The expiry test depends on whether the user has a created invoice: isPlanExpired without
        // one, isOldPeriodExpired with one. When expired, the subscription check starts with a
        // listener that carries flag and button. Otherwise the action runs at once, but only if
        // flag is true.
        if (!UserSessionManager.currentUser.isA_invoice_created()) {
            if (UserSessionManager.isPlanExpired()) {
                UserSessionManager.checkSubscription(AddToAdSetActivity.getInstance(), false, true, new SubscriptionCheckListener(this, flag, button));
            } else {
                if (flag) {
                    handleButtonClick(button);
                }
            }

        } else {
            if (UserSessionManager.isOldPeriodExpired()) {
                UserSessionManager.checkSubscription(AddToAdSetActivity.getInstance(), false, true, new SubscriptionCheckListener(this, flag, button));
            } else {
                if (flag) {
                    handleButtonClick(button);
                }
            }
        }
    }


    public Boolean allLayersHaveInterests() {
        // Starts false, so an empty layers list returns false. Each layer, the default one
        // included, must match at least one item of the active list through the predicate built
        // for it. The loop stops at the first layer that fails.
        Boolean passed = false;
        for (String layer : layers) {
            if (isPageModel) {
                // Page mode checks pageInterests and otherwise interests, the same lists the
                // include and exclude buttons count.
                passed = pageInterests.stream().anyMatch(new PageLayerPredicate(layer));
            } else {
                passed = interests.stream().anyMatch(new InterestLayerPredicate(layer));
            }
            if (!passed) {
                break;
            }
        }
        return passed;
    }


    public void addExcludeLayer() {
        // Only one exclude layer is allowed. It is appended at the end, so include layers added
        // later come after it.
        if (layers.contains(getString(R.string.Exclude))) {
            showSnackbar(getString(R.string.exclude_exists));
        } else {
            layers.add(getString(R.string.Exclude));
            layerAdapter.notifyDataSetChanged();
        }
    }

    public void addIncludeLayer() {
        // Caps layers at 24 entries, with the default and exclude layers counted. The next letter
        // comes from the last include layer; when the last entry is the exclude layer, the entry
        // before it is used instead.
        if (layers.size() < 24) {
            // Needs a non-empty list. onViewCreated puts the default layer at index 0 on first
            // setup, so index size-1 exists.
            String lastLayer = layers.get(layers.size() - 1);
            // When only the default layer exists, the first lettered layer "A…" is created.
            // Example: [default] becomes [default, "A…"], and [default, "A…", Exclude] gains "B…"
            // through the exclude branch.
            if (lastLayer.equals(getString(R.string.default_layer))) {
                addFirstLayer();
            } else {
                if (lastLayer.equals(getString(R.string.Exclude))) {
                    // The default layer is added before any exclude layer, so an exclude entry
                    // sits at index 1 or later and size-2 is at least 0.
                    String actualLastLayer = layers.get(layers.size() - 2);
                    if (actualLastLayer.equals(getString(R.string.default_layer))) {
                        addFirstLayer();
                    } else {
                        addNextLayer(actualLastLayer);
                    }
                } else {
                    addNextLayer(lastLayer);
                }
            }
        } else {
            showSnackbar(getString(R.string.max_layers));
        }
    }

    /**
     * Builds the ad set payload from the argument fields and the layered targeting, then posts it
     * through networkClient. The loading dialog stays open through the request: the success path
     * hands it to zipAdAccount, and the error path shows the failure in it.
     */
    public final void createAdSet() {
        loadingDialog = new LoadingDialog(activity, 3, true);
        loadingDialog.show();
        try {
            JSONObject adSetPayloadJson = new JSONObject();
            adSetPayloadJson.put("name", adSetName);
            adSetPayloadJson.put("optimization_goal", optimizationGoal);
            // The same billing event is set for every ad set created here.
            adSetPayloadJson.put("billing_event", "IMPRESSIONS");
            adSetPayloadJson.put("status", adSetStatus);
            // campaign comes from the arguments and may be null, in which case the plain
            // campaignId is sent.
            if (campaign == null) {
                adSetPayloadJson.put("campaign_id", campaignId);
            } else {
                adSetPayloadJson.put("campaign_id", campaign.getId());
            }

            // With cboEnabled, only the lifetime dates are set and no budget field is sent.
            // Otherwise the ad set carries its own budget and bid strategy.
            if (cboEnabled) {
                if (budgetType.equals("Lifetime")) {
                    // The date and timezone are joined as plain strings, so startDate and endDate
                    // must already be formatted to take timezone as a suffix.
                    adSetPayloadJson.put("start_time", startDate + timezone);
                    adSetPayloadJson.put("end_time", endDate + timezone);
                }
            } else {
                // The budget text is converted to minor units and truncated by the int cast; for
                // example, "12.50" gives 12.5 * 100 = 1250. A non-numeric budgetAmount throws
                // NumberFormatException, which the JSONException handler below does not catch.
                float amount = Float.parseFloat(budgetAmount);
                float amountInCents = amount * 100;
                if (budgetType.equals("Lifetime")) {
                    adSetPayloadJson.put("lifetime_budget", (int) amountInCents);
                    adSetPayloadJson.put("bid_strategy", "LOWEST_COST_WITHOUT_CAP");
                    adSetPayloadJson.put("start_time", startDate + timezone);
                    adSetPayloadJson.put("end_time", endDate + timezone);
                } else {
                    adSetPayloadJson.put("daily_budget", (int) amountInCents);
                    adSetPayloadJson.put("bid_strategy", "LOWEST_COST_WITHOUT_CAP");
                }
            }
            // The targeting is built once and used both in the payload and, as text, in the
            // analytics event.
            JSONObject finalTargeting = buildTargetingJson();
            adSetPayloadJson.put("targeting", finalTargeting);

            analytics.logConfirmButtonLayering(
                    adAccount.getId(),
                    adAccount.getCurrency(),
                    campaignName,
                    objectiveSelected,
                    cboEnabled,
                    adSetName,
                    budgetAmount,
                    isDailyBudget,
                    optimizationGoal,
                    adSetStatus,
                    String.valueOf(finalTargeting));

            // Adds the promoted object each listed objective needs. The ids are parsed with
            // Long.valueOf, so pixelId, the app id and pageId must be numeric strings. Objectives
            // not listed get no promoted object.
            switch (objectiveSelected) {
                case "CONVERSIONS":
                    JSONObject promoObj = new JSONObject();
                    promoObj.put("pixel_id", Long.valueOf(pixelId));
                    promoObj.put("custom_event_type", customEventType);
                    adSetPayloadJson.put("promoted_object", promoObj);
                    break;
                case "APP_INSTALLS":
                    JSONObject promoObjApp = new JSONObject();
                    promoObjApp.put("application_id", Long.valueOf(app.getId()));
                    promoObjApp.put("object_store_url", objectStoreUrl);
                    adSetPayloadJson.put("promoted_object", promoObjApp);
                    break;
                case "PAGE_LIKES":
                case "LEAD_GENERATION":
                    JSONObject promoObjPage = new JSONObject();
                    promoObjPage.put("page_id", Long.valueOf(pageId));
                    adSetPayloadJson.put("promoted_object", promoObjPage);
                    break;
                case "REACH":
                    JSONObject promoObjPage_reach = new JSONObject();
                    promoObjPage_reach.put("page_id", Long.valueOf(pageId));
                    adSetPayloadJson.put("promoted_object", promoObjPage_reach);
                    // Frequency control is added only for the reach objective and only when
                    // enabled in the arguments. It holds one impressions spec with the interval
                    // and maximum read from the arguments.
                    if (frequencyCapEnabled) {
                        JSONArray freqControlSpecs = new JSONArray();
                        JSONObject freqControlSpecsObj = new JSONObject();
                        freqControlSpecsObj.put("event", "IMPRESSIONS");
                        freqControlSpecsObj.put("interval_days", intervalDays);
                        freqControlSpecsObj.put("max_frequency", maxFrequency);
                        freqControlSpecs.put(freqControlSpecsObj);
                        adSetPayloadJson.put("frequency_control_specs", freqControlSpecs);
                    }
                    break;
            }

            // The request is asynchronous, so the callback runs after createAdSet has returned and
            // the method itself reports no result.
            networkClient.createAdSet(adAccount, adSetPayloadJson, new AdAccountFetcher.ApiCallback() {
                @Override
                public void onSuccess(String id) {
                    // The new ad set id is stored in the session together with the form values,
                    // and zipAdAccount then continues with the loading dialog.
                    UserSessionManager.setSessionValues(adAccount,
                            adSetName,
                            id,
                            objectiveSelected,
                            optimizationGoal,
                            adSetStatus,
                            campaign.getName(),
                            cboEnabled,
                            budgetAmount,
                            isDailyBudget);
                    UserSessionManager.zipAdAccount(adAccount, loadingDialog, null, true);
                }

                @Override
                public void onError(VolleyError error, String errorMsg) {
                    // Decodes the error body with the charset from the response headers. When its
                    // error code is one of the session's request codes, a please-wait notice is
                    // shown. Any parse failure is ignored, and the failure message is shown
                    // afterward in every case.
                    try {
                        if (error.networkResponse != null) {
                            String responseBody = new String(error.networkResponse.data, MiscUtils.parseCharset(error.networkResponse.headers));
                            JSONObject jsonError = new JSONObject(responseBody);
                            if (jsonError.optJSONObject("error") != null) {
                                JSONObject fbError = jsonError.getJSONObject("error");
                                if (fbError.has("code")) {
                                    int resultCode = fbError.getInt("code");
                                    if (IntStream.of(UserSessionManager.requestCodes).anyMatch(new EqualsIntPredicate(resultCode))) {
                                        UserSessionManager.showPleaseWait(AddToAdSetActivity.getInstance());
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {

                    }
                    errorMsg = AppUiHelpers.concatStrings("AdSet Creation Failed: ", errorMsg);
                    loadingDialog.showError(errorMsg, 1, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the stats event and opens the stats bottom sheet when the targeting is valid.
     *
     * @param targeting      targeting to show stats for
     * @param progressDialog dialog dismissed when done
     */
    public final void showStatsSheet(AtomicReference<JSONObject> targeting, ProgressDialog progressDialog) {
        // age_min is the first key buildTargetingJson writes, so its absence means that builder
        // failed at the start, for example on a non-numeric ageMin. In that case only the error
        // snackbar is shown. The progress dialog is dismissed in both cases.
        if (targeting.get().has("age_min")) {
            // Two events with the same name go to the two loggers held by analytics, each with its
            // own bundle of ad set details.
            Bundle eventParams = analytics.buildAdBundle(
                    adAccount.getId(),
                    adAccount.getCurrency(),
                    campaignName,
                    objectiveSelected,
                    cboEnabled,
                    adSetName,
                    budgetAmount,
                    isDailyBudget,
                    optimizationGoal,
                    String.valueOf(targeting));
            analytics.analytics.logEvent("stats_button_layering", eventParams);
            Bundle trackerParams = analytics.facebookEvents.buildAdAccountBundle(
                    adAccount.getId(),
                    adAccount.getCurrency(),
                    campaignName,
                    objectiveSelected,
                    cboEnabled,
                    adSetName,
                    budgetAmount,
                    isDailyBudget,
                    optimizationGoal,
                    adSetStatus);
            analytics.facebookEvents.logger.logger.logEvent("stats_button_layering", trackerParams);
            createBottomSheet(targeting);
        } else {
            showSnackbar(getString(R.string.something_went_wrong));
        }
        progressDialog.dismiss();
    }

    private void createBottomSheet(AtomicReference<JSONObject> targeting) {
        // The sheet receives the targeting as text. String.valueOf on the AtomicReference yields
        // the JSON text of the object it holds, because AtomicReference.toString prints its
        // current value.
        StatsBottomSheet statsFragment = new StatsBottomSheet();

        Bundle bundleParams = new Bundle();
        bundleParams.putBoolean("viaTargeting", true);
        bundleParams.putString("adAccountId", adAccount.getId());
        bundleParams.putString("targeting", String.valueOf(targeting));
        bundleParams.putString("optimization_goal", optimizationGoal);
        statsFragment.setArguments(bundleParams);

        // getParentFragmentManager shows the sheet in the manager that hosts this fragment.
        statsFragment.show(getParentFragmentManager(), "ad_set_stats_fragment_tag");
    }

    public final JSONObject buildTargetingJson() {
        // Any exception, including NumberFormatException from the ages or a null
        // selectedCountries, is caught below and the partly filled object is returned. Callers
        // must therefore check for the keys they need.
        JSONObject targeting = new JSONObject();
        try {
            targeting.put("age_min", Integer.valueOf(ageMin));
            targeting.put("age_max", Integer.valueOf(ageMax));

            JSONArray genders = new JSONArray();
            // Maps the gender choice to one code: All gives 0, Men 1 and Women 2. Any other value
            // leaves the genders array empty.
            switch (genderSelected) {
                case "All":
                    genders.put(0);
                    break;
                case "Men":
                    genders.put(1);
                    break;
                case "Women":
                    genders.put(2);
                    break;
            }

            targeting.put("genders", genders);

            JSONArray flexible_spec = new JSONArray();

            // Each layer other than the exclude layer becomes one flexible_spec entry, in layer
            // order, listing the ids of interests whose inLayer equals it. The default layer
            // therefore comes first and may have an empty list. Example: layers [default, "A…"]
            // with one interest in default and two in "A…" give entries of one id and two ids. The
            // exclude layer's interests go under exclusions instead.
            for (String layer : layers) {
                if (!layer.equals(getString(R.string.Exclude))) {
                    JSONArray segmentInterestsArray = new JSONArray();
                    for (InterestModel interest : interests) {
                        if (layer.equals(interest.getInLayer())) {
                            JSONObject interestObj = new JSONObject();
                            interestObj.put("id", interest.getId());
                            segmentInterestsArray.put(interestObj);
                        }
                    }
                    JSONObject interestSegment = new JSONObject();
                    interestSegment.put("interests", segmentInterestsArray);
                    flexible_spec.put(interestSegment);
                } else {
                    JSONArray segmentInterestsArray = new JSONArray();
                    for (InterestModel interest : interests) {
                        if (layer.equals(interest.getInLayer())) {
                            JSONObject interestObj = new JSONObject();
                            interestObj.put("id", interest.getId());
                            segmentInterestsArray.put(interestObj);
                        }
                    }
                    JSONObject interestSegment = new JSONObject();
                    interestSegment.put("interests", segmentInterestsArray);
                    targeting.put("exclusions", interestSegment);
                }
            }

            // flexible_spec is written only after the loop, so an exception inside the loop leaves
            // it out entirely.
            targeting.put("flexible_spec", flexible_spec);
            JSONObject geoObj = new JSONObject();
            JSONArray loc = new JSONArray();
            // Only the country codes are sent, listed under geo_locations.countries.
            for (CountryModel country : selectedCountries) {
                loc.put(country.getCountry_code());
            }
            geoObj.put("countries", loc);
            targeting.put("geo_locations", geoObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return targeting;
    }

    public final JSONObject buildAdSetTargeting() {
        // Side effect: copies the existing ad set's optimization goal into the field, replacing
        // any value read from the arguments.
        optimizationGoal = adSet.getOptimization_goal();
        JSONObject targeting = new JSONObject();
        try {
            // Unlike buildTargetingJson, the ages come from the existing ad set and are added only
            // when present, and only its first gender code is kept.
            if (adSet.getTargeting().getAge_min() != null) {
                targeting.put("age_min", adSet.getTargeting().getAge_min());
            }
            if (adSet.getTargeting().getAge_max() != null) {
                targeting.put("age_max", adSet.getTargeting().getAge_max());
            }
            if (adSet.getTargeting().getGenders() != null && adSet.getTargeting().getGenders().length > 0) {
                JSONArray genders = new JSONArray();
                genders.put(adSet.getTargeting().getGenders()[0]);
                targeting.put("genders", genders);
            }

            JSONArray flexible_spec = new JSONArray();

            // Layers become flexible_spec and exclusions exactly as in buildTargetingJson, so any
            // change to the layer format must be made in both builders.
            for (String layer : layers) {
                if (!layer.equals(getString(R.string.Exclude))) {
                    JSONArray segmentInterestsArray = new JSONArray();
                    for (InterestModel interest : interests) {
                        if (layer.equals(interest.getInLayer())) {
                            JSONObject interestObj = new JSONObject();
                            interestObj.put("id", interest.getId());
                            segmentInterestsArray.put(interestObj);
                        }
                    }
                    JSONObject interestSegment = new JSONObject();
                    interestSegment.put("interests", segmentInterestsArray);
                    flexible_spec.put(interestSegment);
                } else {
                    JSONArray segmentInterestsArray = new JSONArray();
                    for (InterestModel interest : interests) {
                        if (layer.equals(interest.getInLayer())) {
                            JSONObject interestObj = new JSONObject();
                            interestObj.put("id", interest.getId());
                            segmentInterestsArray.put(interestObj);
                        }
                    }
                    JSONObject interestSegment = new JSONObject();
                    interestSegment.put("interests", segmentInterestsArray);
                    targeting.put("exclusions", interestSegment);
                }
            }
            targeting.put("flexible_spec", flexible_spec);

            JSONObject geoObj = new JSONObject();
            JSONArray loc = new JSONArray();
            // selectedCountries is read from the arguments only for viaFragment 1 and 2. When it
            // is null this loop throws, the catch below swallows the exception, and geo_locations
            // is left out.
            for (CountryModel country : selectedCountries) {
                loc.put(country.getCountry_code());
            }
            geoObj.put("countries", loc);
            targeting.put("geo_locations", geoObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return targeting;
    }


    public void addFirstLayer() {
        // Builds "A" plus the include string. addNextLayer derives every later letter from the
        // first character of the layer before it.
        layers.add(new StringBuilder("A").append(getString(R.string.include)).toString());
        layerAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_layering, container, false);
        // Binding must happen before any bound view field is used. It also wires the @OnClick
        // methods.
        ButterKnife.bind(this, v);


        // analytics is created from the activity's static instance rather than from this
        // fragment's context.
        networkClient = new AdAccountFetcher(getContext());
        analytics = new FirebaseEventLogger(AddToAdSetActivity.getInstance());

        selectedCountries = null;
        countries = new ArrayList<>();
        // Uses the session's cached countries when present. Otherwise it fetches them, and the
        // callback fills countries and the cache later. A fetch error or an empty result shows an
        // indefinite snackbar and sends the activity back.
        if (UserSessionManager.countries == null || UserSessionManager.countries.isEmpty()) {
            networkClient.fetchCountries(new AdAccountFetcher.CountriesCallback() {
                @Override
                public void onError(Exception error) {
                    showActionSnackbar(LayeringFragment.this, getString(R.string.something_went_wrong));
                    activity.onBackPressed();
                }

                @Override
                public void onSuccess(ArrayList<CountryModel> countryModels) {
                    UserSessionManager.setCountries(countryModels);
                    countries = countryModels;
                }

                @Override
                public void onEmpty() {
                    showActionSnackbar(LayeringFragment.this, "No Countries Found");
                    activity.onBackPressed();
                }
            });
        } else {
            countries = UserSessionManager.countries;
            // The cached models keep selection flags from earlier screens, so every flag is
            // cleared here.
            for (CountryModel country : countries) {
                if (country.getSelected()) {
                    country.setSelected(false);
                }
            }
        }

        // Every value below is read with keys taken from string resources, so the sender must
        // build its bundle with the same resources.
        if (getArguments() != null) {
            adAccount = getArguments().getParcelable(getString(R.string.keyAdAccModelSingle));
            campaign = getArguments().getParcelable(getString(R.string.keyCampaignModelSingle));
            viaFragment = getArguments().getInt(getString(R.string.viaFragment));
            frequencyCapEnabled = getArguments().getBoolean(getString(R.string.isFrequencyCapEnabled));
            intervalDays = getArguments().getInt(getString(R.string.intervalSelected));
            maxFrequency = getArguments().getInt(getString(R.string.frequencySelected));

            // viaFragment 1 and 2 carry the new ad set form field by field. 3 carries an existing
            // AdSetModel, and the form fields stay null.
            switch (viaFragment) {
                case 1:
                case 2:
                    campaignName = getArguments().getString(getString(R.string.campaignName));
                    adSetName = getArguments().getString(getString(R.string.adSetName));
                    objectiveSelected = getArguments().getString(getString(R.string.objectiveSelected));
                    cboEnabled = getArguments().getBoolean(getString(R.string.cboOn));
                    budgetType = getArguments().getString(getString(R.string.budgetChosen));
                    budgetAmount = getArguments().getString(getString(R.string.budget120));
                    startDate = getArguments().getString(getString(R.string.startDate));
                    endDate = getArguments().getString(getString(R.string.endDate));
                    timezone = getArguments().getString(getString(R.string.timezone));
                    optimizationGoal = getArguments().getString(getString(R.string.optimizationSelected));
                    adSetStatus = getArguments().getString(getString(R.string.statusSelected));
                    genderSelected = getArguments().getString(getString(R.string.genderSelected));
                    ageMin = getArguments().getString(getString(R.string.ageMin));
                    ageMax = getArguments().getString(getString(R.string.ageMax));
                    selectedCountries = getArguments().getParcelableArrayList(getString(R.string.selectedCountryModelsArrayList));
                    pixelId = getArguments().getString(getString(R.string.pixelSelected));
                    customEventType = getArguments().getString(getString(R.string.customEventSelected));
                    app = getArguments().getParcelable(getString(R.string.appSelected));
                    objectStoreUrl = getArguments().getString(getString(R.string.objectStoreSelected));
                    pageId = getArguments().getString(getString(R.string.pageSelected));
                    break;
                case 3:
                    adSet = getArguments().getParcelable(getString(R.string.keyAdSetModelSingle));
                    break;
            }

            isPageModel = getArguments().getBoolean(getString(R.string.isPageModel));
            // In page mode the page entries are copied into new InterestModel objects, because the
            // targeting builders read only interests. The copy runs only before the first
            // onViewCreated; otherwise interests would gain duplicates each time the view is
            // re-created.
            if (isPageModel) {
                pageInterests = getArguments().getParcelableArrayList(getString(R.string.keyPagePlusInterestModelArrayList));
                if (!initialized) {
                    for (PagePlusInterestModel page : pageInterests) {
                        InterestModel interestModel = new InterestModel();
                        interestModel.setId(page.getInterest_id());
                        interestModel.setName(page.getName());
                        interestModel.setAudience_size_upper_bound(page.getAudience_size_upper_bound());
                        interestModel.setPath(page.getPath());
                        interestModel.setTopic(page.getTopic());
                        interestModel.setDisambiguation_category(page.getDisambiguation_category());
                        interestModel.setSelected(page.getSelected());
                        interests.add(interestModel);
                    }
                }
            } else {
                // Outside page mode, the list from the arguments replaces the field's initial
                // empty list.
                interests = getArguments().getParcelableArrayList(getString(R.string.keyInterestModelArrayList));
            }
            // A non-empty budgetType comes from the form, and anything other than "Lifetime"
            // counts as daily. Without one, viaFragment 3 derives the budget from the models
            // below.
            if (budgetType != null && !budgetType.isEmpty()) {
                if (!budgetType.equals("Lifetime")) {
                    isDailyBudget = true;
                }
            } else {
                if (viaFragment == 3) {
                    // Budgets arrive in minor units. A positive campaign budget sets cboEnabled,
                    // and the lifetime budget wins over the daily one. Example: lifetime "2550"
                    // gives budgetAmount "25" through integer division.
                    if ((campaign.getLifetime_budget() != null && Integer.parseInt(campaign.getLifetime_budget()) > 0) || (campaign.getDaily_budget() != null && Integer.parseInt(campaign.getDaily_budget()) > 0)) {
                        if ((campaign.getLifetime_budget() != null && Integer.parseInt(campaign.getLifetime_budget()) > 0)) {
                            isDailyBudget = false;
                            budgetAmount = String.valueOf(Integer.parseInt(campaign.getLifetime_budget()) / 100);
                        } else if ((campaign.getDaily_budget() != null && Integer.parseInt(campaign.getDaily_budget()) > 0)) {
                            isDailyBudget = true;
                            budgetAmount = String.valueOf(Integer.parseInt(campaign.getDaily_budget()) / 100);
                        }
                        cboEnabled = true;
                    } else {
                        if (adSet != null) {
                            cboEnabled = false;
                            // Without a campaign budget, the ad set's own budget is used. The test
                            // divides by 100 first, so a value below 100, such as "99", counts as
                            // zero and is skipped.
                            if (adSet.getLifetime_budget() != null && Integer.parseInt(adSet.getLifetime_budget()) / 100 > 0) {
                                isDailyBudget = false;
                                budgetAmount = String.valueOf(Integer.parseInt(adSet.getLifetime_budget()) / 100);
                            } else if (adSet.getDaily_budget() != null && Integer.parseInt(adSet.getDaily_budget()) / 100 > 0) {
                                isDailyBudget = true;
                                budgetAmount = String.valueOf(Integer.parseInt(adSet.getDaily_budget()) / 100);
                            }
                        }
                    }
                }
            }
        }
        return v;
    }

    public void addNextLayer(String preLayer) {
        // Increments the first character of the previous layer name: "B…" yields 'C' and the new
        // layer "C…". Only the first character is used, and the include string is appended fresh.
        String oldLetter = (preLayer).substring(0, 1);
        char nextChar = (char) (oldLetter.charAt(0) + 1);
        String actualLetter = String.valueOf(nextChar);
        Log.e("Next Letter", actualLetter);
        layers.add(new StringBuilder(actualLetter).append(getString(R.string.include)).toString());
        layerAdapter.notifyDataSetChanged();
    }


    /**
     * Show the Interests (instead of layer) layout using MaterialSharedAxis.
     */
    public final void showInterestsTab() {
        // Acts only when the interests layout is hidden, so repeated calls do nothing. The X
        // shared-axis transition with forward true animates the swap, and the tab label colors
        // change to mark the active tab.
        if (interests_layout.getVisibility() == View.GONE) {
            MaterialSharedAxis slide = new MaterialSharedAxis(MaterialSharedAxis.X, true);
            TransitionManager.beginDelayedTransition(main_layout, slide);
            layer_text_view.setTextColor(activity.getColor(R.color.white));
            interests_text_view.setTextColor(activity.getColor(R.color.colorAccent));
            interests_layout.setVisibility(View.VISIBLE);
            layers_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Show the Layers (instead of interests) layout using MaterialSharedAxis.
     */
    public final void showLayersTab() {
        // Mirrors showInterestsTab with the backward direction, so switching one way and back
        // animates in opposite directions.
        if (layers_layout.getVisibility() == View.GONE) {
            MaterialSharedAxis slide = new MaterialSharedAxis(MaterialSharedAxis.X, false);
            TransitionManager.beginDelayedTransition(main_layout, slide);
            layer_text_view.setTextColor(activity.getColor(R.color.colorAccent));
            interests_text_view.setTextColor(activity.getColor(R.color.white));
            interests_layout.setVisibility(View.GONE);
            layers_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Show a short Snackbar with the given message.
     *
     * @param message text to show
     */
    public final void showSnackbar(String message) {
        // Short-lived variant of showActionSnackbar. It uses this fragment's fields directly and
        // has no action button.
        Snackbar snackbar = Snackbar.make(main_layout, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.theme));
        snackbar.setAnchorView(tab_layout);
        Animation slideUp = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
        snackbar.getView().setAnimation(slideUp);
        TextView tv2 = snackbar.getView().findViewById(R.id.snackbar_text);
        Typeface typeFace2 = FontLoader.getFont(activity, R.font.montserrat_bold);
        tv2.setTypeface(typeFace2);
        AppUiHelpers.setColorAndDismissSnackbar(activity, R.color.white, tv2, snackbar);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen event to both loggers on every resume, not only the first time the
        // screen is shown.
        analytics.analytics.logEvent("screen_layering", null);
        analytics.facebookEvents.logger.logger.logEvent("screen_layering", null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // activity is first set here, after onCreateView. Methods that use it, including both
        // snackbars and every click action, depend on this having run.
        activity = getActivity();
        // First creation puts the default layer at index 0 and assigns every item of the active
        // list to it, so each item starts in a layer that exists. Later view creations keep the
        // layers and assignments and postpone the enter transition.
        if (!initialized) {
            initialized = true;
            layers.add(getString(R.string.default_layer));
            if (isPageModel) {
                for (PagePlusInterestModel interest : pageInterests) {
                    interest.setInLayer(getString(R.string.default_layer));
                }
            } else {
                for (InterestModel interest : interests) {
                    interest.setInLayer(getString(R.string.default_layer));
                }
            }
        } else {
            postponeEnterTransition();
        }

        // The dialog is dismissed at the end of this method, before the delayed updaters below
        // run.
        progressDialog = new ProgressDialog(activity, R.style.CalenderStyle);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        // The interests tab is shown first so its shimmer starts, then the layers tab is shown,
        // which leaves the layers tab visible. Both lists stay hidden behind shimmers until the
        // posted updaters run.
        showInterestsTab();
        recycler_view_in.setVisibility(View.GONE);
        shimmer_loading_in.setVisibility(View.VISIBLE);
        shimmer_loading_in.playAnimation();
        // -1 is the infinite repeat count, so the shimmer keeps playing until something hides it.
        shimmer_loading_in.setRepeatCount(-1);
        // The updater receives this fragment and runs 300 ms later through a Handler on the thread
        // running onViewCreated.
        new Handler().postDelayed(new LayeringUpdater(this), 300);

        showLayersTab();
        recycler_view_ly.setVisibility(View.GONE);
        shimmer_loading_ly.setVisibility(View.VISIBLE);
        shimmer_loading_ly.playAnimation();
        shimmer_loading_ly.setRepeatCount(-1);
        new Handler().postDelayed(new PageLayeringUpdater(this), 300);

        // The dialog was shown earlier in this same call, so this check finds it showing and
        // closes it right away.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


}
