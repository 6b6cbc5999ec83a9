/*
 * Builds a new campaign plus its first ad set from one form. Spinners and pickers write into plain
 * fields. onObjectiveChanged and updateBudgetViews show only the parts that the chosen objective
 * and budget mode need, and the pixel, page and app lists are fetched from Graph edges of the ad
 * account when first needed. Every action button passes the subscription gate in
 * checkBillingThenClick before handleClick validates and opens the stats sheet, hands the fields
 * to layering, or runs justAdd. justAdd keeps the created campaign's id, so the confirm dialog and
 * any retry work on that one campaign. The static helpers take all their input as arguments, so
 * other ad set forms can call them.
 */
package com.lanvalin.adboost.Fragments;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Activities.WebViewActivity;
import com.lanvalin.adboost.BottomSheet.StatsBottomSheet;
import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.Models.AppModel;
import com.lanvalin.adboost.Models.CountryModel;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.R;
import com.lanvalin.adboost.Utils.CountryDialog;
import com.lanvalin.adboost.Utils.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdAccountFetcher;
import unnamed.CampaignCreateClickListener;
import unnamed.CampaignDialogCancelListener;
import unnamed.DecimalDigitsInputFilter;
import unnamed.FbCanvasPredicate;
import unnamed.FirebaseEventLogger;
import unnamed.FontLoader;
import unnamed.GraphJsonRequest;
import unnamed.Session;
import unnamed.SubscriptionCallback;
import unnamed.UserSessionManager;

/**
 * The form for a new campaign with its first ad set, opened from CampaignFragment's create
 * campaign button (AddToAdSetActivity.setCreateNewCampaignFragment). Each dropdown frame opens its
 * spinner, and the spinner keeps the picked value in a field. Stats shows the reach of the
 * targeting built from the form, layering hands the form to LayeringFragment (via 1), and just add
 * creates the campaign through the Graph API and then, once confirmed (CampaignCreateClickListener),
 * the ad set with every interest in it.
 */
public class NewCampaignNAdSetFragment extends Fragment {

    /**
     * The objectives a campaign can be created with; the same list AdSetFragment accepts.
     */
    public static final List<String> OBJECTIVES = Arrays.asList("LINK_CLICKS", "CONVERSIONS", "REACH", "VIDEO_VIEWS",
            "APP_INSTALLS", "BRAND_AWARENESS", "EVENT_RESPONSES", "PAGE_LIKES", "POST_ENGAGEMENT", "LEAD_GENERATION");
    /**
     * Index 0, "Daily", is the starting value of both budget fields. "Lifetime" is compared as a
     * literal in updateBudgetViews, justAdd and validateCommon, so renaming an entry changes which
     * budget key is sent and whether dates are checked.
     */
    public static final List<String> BUDGET_TYPES = Arrays.asList("Daily", "Lifetime");
    /**
     * status starts at ACTIVE from index 0. In this class it only travels to layering, because
     * justAdd always sends the campaign as PAUSED.
     */
    public static final List<String> STATUSES = Arrays.asList("ACTIVE", "PAUSED");
    /**
     * The names LayeringFragment and the split test screens map to Graph gender codes.
     */
    public static final List<String> GENDERS = Arrays.asList("All", "Men", "Women");
    /**
     * Shown only under CONVERSIONS. customEventType starts at PURCHASE and goes to layering
     * together with the pixel.
     */
    public static final List<String> CUSTOM_EVENTS = Arrays.asList("PURCHASE", "LEAD", "COMPLETE_REGISTRATION",
            "ADD_TO_CART", "INITIATED_CHECKOUT", "ADD_PAYMENT_INFO", "CONTENT_VIEW", "SEARCH", "ADD_TO_WISHLIST",
            "CONTACT", "SUBSCRIBE", "START_TRIAL", "OTHER");
    /**
     * Opened in WebViewActivity by the help button, and only after the billing gate lets the click
     * through.
     */
    public static final String HELP_URL = "https://help-center.example/hc";
    /**
     * Opened straight from the lead terms button, without the billing gate that the help button
     * passes.
     */
    public static final String LEADS_TOS_URL = "https://www.facebook.com/ads/leadgen/tos";


    /**
     * Root view that anchors every snackbar of this form, including the billing gate's refresh
     * message.
     */
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.campaign_edit_text)
    public EditText campaign_edit_text;
    @BindView(R.id.campaign_objective_dropdown_frame)
    public LinearLayout campaign_objective_dropdown_frame;
    /**
     * Its selection drives onObjectiveChanged, which refills the goal spinner and shows only the
     * promoted-object frames that objective needs.
     */
    @BindView(R.id.campaign_objective_dropdown)
    public Spinner campaign_objective_dropdown;
    /**
     * Tapping the whole row toggles switch_cbo, whose listener then moves the budget between the
     * campaign and the ad set.
     */
    @BindView(R.id.cbo_frame)
    public LinearLayout cbo_frame;
    @BindView(R.id.switch_cbo)
    public SwitchMaterial switch_cbo;
    /**
     * Campaign-level budget, visible only while switch_cbo is on. budget_frame_ad_set is its
     * mirror and is visible only while the switch is off.
     */
    @BindView(R.id.budget_frame)
    public LinearLayout budget_frame;
    @BindView(R.id.budget_dropdown_frame)
    public LinearLayout budget_dropdown_frame;
    @BindView(R.id.budget_dropdown)
    public Spinner budget_dropdown;
    @BindView(R.id.budget_edit_text)
    public EditText budget_edit_text;
    @BindView(R.id.ad_set_edit_text)
    public EditText ad_set_edit_text;
    @BindView(R.id.optimization_goal_dropdown_frame)
    public LinearLayout optimization_goal_dropdown_frame;
    @BindView(R.id.optimization_goal_dropdown)
    public Spinner optimization_goal_dropdown;
    @BindView(R.id.pixel_dropdown_frame)
    public LinearLayout pixel_dropdown_frame;
    @BindView(R.id.pixel_dropdown)
    public Spinner pixel_dropdown;
    @BindView(R.id.object_store_dropdown_frame)
    public LinearLayout object_store_dropdown_frame;
    @BindView(R.id.object_store_dropdown)
    public Spinner object_store_dropdown;
    @BindView(R.id.custom_event_dropdown_frame)
    public LinearLayout custom_event_dropdown_frame;
    @BindView(R.id.custom_event_dropdown)
    public Spinner custom_event_dropdown;
    @BindView(R.id.page_dropdown_frame)
    public LinearLayout page_dropdown_frame;
    @BindView(R.id.page_dropdown)
    public Spinner page_dropdown;
    @BindView(R.id.apps_dropdown_frame)
    public LinearLayout apps_dropdown_frame;
    @BindView(R.id.apps_dropdown)
    public Spinner apps_dropdown;
    /**
     * Visible only for a lifetime budget. The picked days land in startTime and endTime.
     */
    @BindView(R.id.start_end_date_frame)
    public LinearLayout start_end_date_frame;
    @BindView(R.id.start_date_dropdown_frame)
    public LinearLayout start_date_dropdown_frame;
    @BindView(R.id.start_date_tv)
    public TextView start_date_tv;
    @BindView(R.id.end_date_dropdown_frame)
    public LinearLayout end_date_dropdown_frame;
    @BindView(R.id.end_date_tv)
    public TextView end_date_tv;
    /**
     * Follows start_end_date_frame: the time zone matters only when dates are sent.
     */
    @BindView(R.id.timeZone_full_frame)
    public LinearLayout timeZone_full_frame;
    @BindView(R.id.timeZone_dropdown_frame)
    public LinearLayout timeZone_dropdown_frame;
    @BindView(R.id.timeZone_dropdown)
    public Spinner timeZone_dropdown;
    @BindView(R.id.help_button)
    public ImageView help_button;
    @BindView(R.id.status_dropdown_frame)
    public LinearLayout status_dropdown_frame;
    @BindView(R.id.status_dropdown)
    public Spinner status_dropdown;
    @BindView(R.id.gender_dropdown_frame)
    public LinearLayout gender_dropdown_frame;
    @BindView(R.id.gender_dropdown)
    public Spinner gender_dropdown;
    @BindView(R.id.age_min_dropdown_frame)
    public LinearLayout age_min_dropdown_frame;
    @BindView(R.id.age_min_dropdown)
    public Spinner age_min_dropdown;
    @BindView(R.id.age_max_dropdown_frame)
    public LinearLayout age_max_dropdown_frame;
    @BindView(R.id.age_max_dropdown)
    public Spinner age_max_dropdown;
    @BindView(R.id.location_dropdown_frame)
    public LinearLayout location_dropdown_frame;
    @BindView(R.id.location_tv)
    public TextView location_tv;
    @BindView(R.id.budget_frame_ad_set)
    public LinearLayout budget_frame_ad_set;
    @BindView(R.id.budget_dropdown_frame_ad_set)
    public LinearLayout budget_dropdown_frame_ad_set;
    @BindView(R.id.budget_dropdown_ad_set)
    public Spinner budget_dropdown_ad_set;
    @BindView(R.id.budget_edit_text_ad_set)
    public EditText budget_edit_text_ad_set;
    @BindView(R.id.layering_button)
    public FrameLayout layering_button;
    @BindView(R.id.just_add_button)
    public FrameLayout just_add_button;
    @BindView(R.id.stats_button)
    public FrameLayout stats_button;
    /**
     * Visible only for LEAD_GENERATION. leads_tos_value is rewritten on each page pick from that
     * page's leadgen_tos_accepted.
     */
    @BindView(R.id.leads_tos_frame)
    public LinearLayout leads_tos_frame;
    @BindView(R.id.leads_tos_value)
    public TextView leads_tos_value;
    @BindView(R.id.leads_tos_guideline)
    public TextView leads_tos_guideline;
    @BindView(R.id.leads_tos_button)
    public ImageView leads_tos_button;
    /**
     * Visible only under REACH. Leaving REACH also unchecks checkbox, so the cap never stays
     * enabled while hidden.
     */
    @BindView(R.id.freq_cap_full_layout)
    public LinearLayout freq_cap_full_layout;
    @BindView(R.id.freq_cap_frame)
    public LinearLayout freq_cap_frame;
    /**
     * Turns the frequency cap on. Its listener keeps frequencyCapEnabled and the visibility of the
     * interval and frequency spinners in step with the check.
     */
    @BindView(R.id.checkbox)
    public CheckBox checkbox;
    @BindView(R.id.interval_and_frequency_dropdown_layout)
    public LinearLayout interval_and_frequency_dropdown_layout;
    @BindView(R.id.interval_dropdown_frame)
    public LinearLayout interval_dropdown_frame;
    @BindView(R.id.interval_dropdown)
    public Spinner interval_dropdown;
    @BindView(R.id.frequency_dropdown_frame)
    public LinearLayout frequency_dropdown_frame;
    @BindView(R.id.frequency_dropdown)
    public Spinner frequency_dropdown;

    /**
     * Taken from getActivity in onCreateView. Dialogs, date pickers and the cast to
     * AddToAdSetActivity in handleClick all use it.
     */
    public Activity context;
    /**
     * A new client per created view. Its requestQueue carries the edge loads, and it also fetches
     * countries and creates the campaign.
     */
    public AdAccountFetcher apiClient;
    /**
     * Built on AddToAdSetActivity.getInstance rather than on this fragment's own activity.
     */
    public FirebaseEventLogger eventLogger;
    /**
     * The ad account the campaign is created in.
     */
    public AdAccountModel adAccountId;
    /**
     * Picks which interest list the arguments filled. The other list keeps its empty starting
     * value, and buildTargeting and currentInterestCount read only the chosen one.
     */
    public Boolean isPageModel = false;
    /**
     * Filled from the arguments when isPageModel is false. Each entry's id becomes one interest in
     * the targeting.
     */
    public ArrayList<InterestModel> interests = new ArrayList<>();
    /**
     * Filled when isPageModel is true. Each entry counts as an interest through its interest id.
     */
    public ArrayList<PagePlusInterestModel> pagePlusInterests = new ArrayList<>();
    /**
     * Every country the picker offers, filled by loadCountries, possibly later, from a network
     * callback.
     */
    public ArrayList<CountryModel> countries = new ArrayList<>();
    /**
     * Replaced as a whole by the country dialog's callback. validateCommon requires it to be
     * non-empty.
     */
    public ArrayList<CountryModel> selectedCountries = new ArrayList<>();
    /**
     * A new dialog on each tap of the location row, built over the shared countries list.
     */
    public CountryDialog countryDialog;
    /**
     * Created per justAdd attempt; the campaign callbacks dismiss it or show the failure in it.
     */
    public LoadingDialog loadingDialog;
    /**
     * Kept in a field after show; it is not read again in this class.
     */
    public AlertDialog confirmDialog;

    /**
     * Set once the campaign exists; the ad set goes into it. Both are kept, so a second just add
     * (after the ad set step failed or was cancelled) creates only the ad set.
     */
    public String campaignId;
    /**
     * Read from the campaign field when the campaign is posted. The dialog and the cancel snackbar
     * use this kept name, not the field's later text.
     */
    public String campaignName;
    /**
     * Starts at LINK_CLICKS. The objective spinner's replayed first option sets it again during
     * setUpDropdowns.
     */
    public String objective = OBJECTIVES.get(0);
    /**
     * Mirrors switch_cbo. It decides which budget field is read, validated and sent.
     */
    public boolean usesCampaignBudget = false;
    public String campaignBudgetType = BUDGET_TYPES.get(0);
    public String adSetBudgetType = BUDGET_TYPES.get(0);
    /**
     * Reset to the first goal of the objective each time onObjectiveChanged runs, so a goal from
     * an earlier objective never carries over.
     */
    public String optimizationGoal;
    public String status = STATUSES.get(0);
    public String gender = GENDERS.get(0);
    /**
     * Ages are kept as the spinner strings and parsed only when the targeting is built or
     * validated.
     */
    public String ageMin = "18";
    /**
     * setUpDropdowns sets this again by hand to the last age option after the spinner's replay
     * handed on "18".
     */
    public String ageMax = "65";
    /**
     * Null until the pixel edge answers with rows. Under CONVERSIONS, validateCommon rejects a
     * null pixel.
     */
    public String pixelId;
    public String customEventType = CUSTOM_EVENTS.get(0);
    /**
     * Set from the first loaded page at once by setOptions' replay, and again on each pick.
     */
    public String pageId;
    /**
     * Null until an app is picked from the loaded edge. validateCommon needs it under
     * APP_INSTALLS.
     */
    public AppModel selectedApp;
    /**
     * The URL stored under the picked store key of the picked app. It is null when the app has no
     * usable store.
     */
    public String objectStoreUrl;
    /**
     * Start and end as "yyyy-MM-dd'T'HH:mm:ss"; timeSuffix is the picked UTC offset ("+0530"), sent
     * right after them.
     */
    public String startTime;
    public String endTime;
    /**
     * Starts as the device's current offset, chosen in setUpDropdowns after the spinner replay.
     */
    public String timeSuffix;
    /**
     * Follows checkbox. onObjectiveChanged unchecks the box when the objective is not REACH, which
     * clears this through the listener.
     */
    public boolean frequencyCapEnabled = false;
    /**
     * Parsed from the 1 to 90 interval spinner, so it always lies in that range once the spinner
     * is filled.
     */
    public int intervalDays = 1;
    /**
     * Same range and parsing as intervalDays, from the frequency spinner.
     */
    public int maxFrequency = 1;

    /**
     * Rows of the Graph edges, each a JSON object carrying at least id and name. An empty list
     * means not yet loaded or loaded with no rows, which is why onObjectiveChanged fetches again
     * while it is empty.
     */
    public ArrayList<JSONObject> pixels = new ArrayList<>();
    public ArrayList<JSONObject> pages = new ArrayList<>();
    public ArrayList<JSONObject> apps = new ArrayList<>();
    /**
     * Keys of the picked app's object_store_urls, minus the canvas entries. Rebuilt on every app
     * pick.
     */
    public ArrayList<String> objectStores = new ArrayList<>();
    /**
     * The picked app's store map, or an empty object when the app has none.
     */
    public JSONObject objectStoreUrls = new JSONObject();

    public NewCampaignNAdSetFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_campaign_n_ad_set, container, false);
        // Binding must happen before any @BindView field below is touched, including the input
        // filters and the spinners.
        ButterKnife.bind(this, view);
        context = getActivity();
        apiClient = new AdAccountFetcher(getContext());
        // Screen events go through this logger in onResume.
        eventLogger = new FirebaseEventLogger(AddToAdSetActivity.getInstance());

        // Without arguments, adAccountId stays null and both interest lists stay empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            adAccountId = bundle.getParcelable(getString(R.string.keyAdAccModelSingle));
            isPageModel = bundle.getBoolean(getString(R.string.isPageModel));
            // Only one list is read from the arguments, so the other keeps its empty starting
            // value.
            if (isPageModel) {
                pagePlusInterests = bundle.getParcelableArrayList(getString(R.string.keyPagePlusInterestModelArrayList));
            } else {
                interests = bundle.getParcelableArrayList(getString(R.string.keyInterestModelArrayList));
            }
        }

        // Budgets take up to 9 digits before the point and 2 after it.
        budget_edit_text.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(10, 3)});
        budget_edit_text_ad_set.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(10, 3)});

        // Starts the country load before the spinners exist. The list may fill later, and the
        // location dialog shows whatever it holds when it opens.
        loadCountries(this, apiClient, countries);
        // Runs after binding and after the arguments, since replayed first values call
        // onObjectiveChanged, and that method may load edges through adAccountId.
        setUpDropdowns();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not just the first show.
        eventLogger.analytics.logEvent("screen_new_campaign_n_adSet", null);
    }

    // ---- dropdowns ----

    public final void setUpDropdowns() {
        // Every setOptions call hands its first option to its listener at once. So objective is
        // set and onObjectiveChanged runs here, before the switch and checkbox listeners further
        // down exist.
        setOptions(campaign_objective_dropdown, OBJECTIVES, value -> {
            objective = value;
            onObjectiveChanged();
        });
        // The campaign budget type and the ad set budget type are kept apart. updateBudgetViews
        // reads whichever one the CBO switch selects.
        setOptions(budget_dropdown, BUDGET_TYPES, value -> {
            campaignBudgetType = value;
            updateBudgetViews();
        });
        setOptions(budget_dropdown_ad_set, BUDGET_TYPES, value -> {
            adSetBudgetType = value;
            updateBudgetViews();
        });
        setOptions(status_dropdown, STATUSES, value -> status = value);
        setOptions(gender_dropdown, GENDERS, value -> gender = value);
        setOptions(age_min_dropdown, ageOptions(), value -> ageMin = value);
        // The max spinner gets its own list so its last index can be chosen: 18 to 65 gives 48
        // entries, so index 47 holds "65".
        ArrayList<String> ages = ageOptions();
        setOptions(age_max_dropdown, ages, value -> ageMax = value);
        // setSelection moves the spinner off the first option. ageMax is also set by hand, so the
        // field is right even before the spinner reports the new selection.
        age_max_dropdown.setSelection(ages.size() - 1);
        ageMax = ages.get(ages.size() - 1);
        setOptions(custom_event_dropdown, CUSTOM_EVENTS, value -> customEventType = value);
        // Options are strings "1" to "90", so parseInt never fails on them.
        setOptions(interval_dropdown, numberOptions(1, 90), value -> intervalDays = Integer.parseInt(value));
        setOptions(frequency_dropdown, numberOptions(1, 90), value -> maxFrequency = Integer.parseInt(value));
        // The replay hands on the first offset, "-1200", so timeSuffix is overwritten with the
        // device's offset just after.
        ArrayList<String> offsets = timeZoneOptions();
        setOptions(timeZone_dropdown, offsets, value -> timeSuffix = value);
        timeSuffix = currentOffset();
        // indexOf gives -1 for an offset the table lacks. Math.max then shows index 0 while
        // timeSuffix keeps the device value.
        timeZone_dropdown.setSelection(Math.max(0, offsets.indexOf(timeSuffix)));

        // Material theme colours are turned off so that the two selector colour lists below tint
        // the thumb and the track.
        switch_cbo.setUseMaterialThemeColors(false);
        switch_cbo.setThumbTintList(AppCompatResources.getColorStateList(requireContext(), R.color.thumb_selector));
        switch_cbo.setTrackTintList(AppCompatResources.getColorStateList(requireContext(), R.color.track_selector));
        // Each toggle moves the budget between campaign and ad set and shows or hides the dates.
        switch_cbo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            usesCampaignBudget = isChecked;
            updateBudgetViews();
        });
        // The interval and frequency spinners keep their values while hidden, but
        // frequencyCapEnabled decides whether they count.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            frequencyCapEnabled = isChecked;
            interval_and_frequency_dropdown_layout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        // Hidden at start to match the unchecked box, because the listener reacts only to a
        // change.
        interval_and_frequency_dropdown_layout.setVisibility(View.GONE);
        // Brings the frames in line with the starting fields. With CBO off and Daily, the ad set
        // budget shows and the dates and time zone are hidden.
        updateBudgetViews();
        // With the default LINK_CLICKS objective this hides every promoted-object frame, the lead
        // terms row and the frequency cap.
        onObjectiveChanged();
    }

    /**
     * The objective decides the optimization goals offered and which promoted object the ad set
     * needs: a pixel and event for conversions, an app and its store for app installs, a page for
     * page likes, lead generation and reach. The frequency cap is offered for reach only.
     */
    public final void onObjectiveChanged() {
        ArrayList<String> goals = optimizationGoals(objective);
        // setOptions would hand on the same first goal. Setting it first keeps the field valid
        // even if the spinner is refilled with no items.
        optimizationGoal = goals.get(0);
        setOptions(optimization_goal_dropdown, goals, value -> optimizationGoal = value);
        boolean conversions = objective.equals("CONVERSIONS");
        boolean appInstalls = objective.equals("APP_INSTALLS");
        // REACH counts as needing a page here, so validateCommon asks for a page under REACH as
        // well.
        boolean needsPage = objective.equals("PAGE_LIKES") || objective.equals("LEAD_GENERATION") || objective.equals("REACH");
        pixel_dropdown_frame.setVisibility(conversions ? View.VISIBLE : View.GONE);
        custom_event_dropdown_frame.setVisibility(conversions ? View.VISIBLE : View.GONE);
        apps_dropdown_frame.setVisibility(appInstalls ? View.VISIBLE : View.GONE);
        object_store_dropdown_frame.setVisibility(appInstalls ? View.VISIBLE : View.GONE);
        page_dropdown_frame.setVisibility(needsPage ? View.VISIBLE : View.GONE);
        leads_tos_frame.setVisibility(objective.equals("LEAD_GENERATION") ? View.VISIBLE : View.GONE);
        freq_cap_full_layout.setVisibility(objective.equals("REACH") ? View.VISIBLE : View.GONE);
        // Unchecking fires the checkbox listener, which clears frequencyCapEnabled and hides the
        // interval and frequency spinners.
        if (!objective.equals("REACH")) {
            checkbox.setChecked(false);
        }
        // Each edge is fetched only while its list is empty. Switching objectives back and forth
        // reuses loaded rows, while an edge that answered empty is asked again next time.
        if (conversions && pixels.isEmpty()) {
            loadPixels();
        }
        if (appInstalls && apps.isEmpty()) {
            loadApps();
        }
        if (needsPage && pages.isEmpty()) {
            loadPages();
        }
    }

    /**
     * With campaign budget optimisation the budget is asked for at the campaign, otherwise at the
     * ad set. Dates and time zone are asked for only when that budget is a lifetime one.
     */
    public final void updateBudgetViews() {
        // Example: with CBO on and a campaign budget of Lifetime, budget_frame shows, the ad set
        // budget hides, and dates and time zone show, whatever the ad set's own budget type says.
        budget_frame.setVisibility(usesCampaignBudget ? View.VISIBLE : View.GONE);
        budget_frame_ad_set.setVisibility(usesCampaignBudget ? View.GONE : View.VISIBLE);
        boolean lifetime = "Lifetime".equals(usesCampaignBudget ? campaignBudgetType : adSetBudgetType);
        start_end_date_frame.setVisibility(lifetime ? View.VISIBLE : View.GONE);
        timeZone_full_frame.setVisibility(lifetime ? View.VISIBLE : View.GONE);
    }

    public final void loadPixels() {
        // fetchEdge calls the block only for a non-empty answer. Picks arrive as names and are
        // mapped back to rows by indexOf, so two rows with the same name both resolve to the first
        // one.
        fetchEdge(this, apiClient, adAccountId.getId() + "/adspixels?fields=id,name", pixels, () -> {
            ArrayList<String> names = names(pixels);
            pixelId = pixels.isEmpty() ? null : pixels.get(0).optString("id");
            setOptions(pixel_dropdown, names, value -> pixelId = pixels.get(names.indexOf(value)).optString("id"));
        }, "No pixels found in this ad account.");
    }

    public final void loadPages() {
        // leadgen_tos_accepted comes with each page, so the lead terms row updates on each pick
        // without another request.
        fetchEdge(this, apiClient, adAccountId.getId() + "/promote_pages?fields=id,name,leadgen_tos_accepted", pages, () -> {
            ArrayList<String> names = names(pages);
            setOptions(page_dropdown, names, value -> {
                JSONObject page = pages.get(names.indexOf(value));
                pageId = page.optString("id");
                // optBoolean gives false for a missing field, which is shown as Not accepted.
                leads_tos_value.setText(page.optBoolean("leadgen_tos_accepted") ? "Accepted" : "Not accepted");
            });
        }, "No pages found for this ad account.");
    }

    public final void loadApps() {
        fetchEdge(this, apiClient, adAccountId.getId() + "/advertisable_applications?fields=id,name,object_store_urls", apps, () -> {
            ArrayList<String> names = names(apps);
            setOptions(apps_dropdown, names, value -> {
                JSONObject app = apps.get(names.indexOf(value));
                // A fresh AppModel per pick, holding only the app's id and name.
                selectedApp = new AppModel();
                selectedApp.setId(app.optString("id"));
                selectedApp.setName(app.optString("name"));
                // An app without object_store_urls gets an empty object. Its store list then stays
                // empty and objectStoreUrl null, which validateCommon rejects under APP_INSTALLS.
                objectStoreUrls = app.optJSONObject("object_store_urls") != null ? app.optJSONObject("object_store_urls") : new JSONObject();
                objectStores = new ArrayList<>();
                // names() returns null for an empty JSONObject, hence the null test inside the
                // loop condition.
                JSONArray keys = objectStoreUrls.names();
                for (int i = 0; keys != null && i < keys.length(); i++) {
                    objectStores.add(keys.optString(i));
                }
                // A canvas app is played on Facebook, not installed from a store.
                objectStores.removeIf(FbCanvasPredicate.INSTANCE::test);
                // The first remaining store is taken at once, so a just-picked app never pairs
                // with the previous app's URL.
                objectStoreUrl = objectStores.isEmpty() ? null : objectStoreUrls.optString(objectStores.get(0));
                // With no stores left, setOptions hands nothing on, and the null set just above
                // stands.
                setOptions(object_store_dropdown, objectStores, store -> objectStoreUrl = objectStoreUrls.optString(store));
            });
        }, "No apps found for this ad account.");
    }

    // ---- clicks ----

    @OnClick(R.id.campaign_objective_dropdown_frame)
    public void setCampaign_objective_dropdown_frame() {
        // The frames only forward taps: each opens its spinner, and the setOptions listener of
        // that spinner updates the field.
        campaign_objective_dropdown.performClick();
    }

    @OnClick(R.id.cbo_frame)
    public void setCbo_frame() {
        // Flipping the switch by code still fires its change listener, so the budget frames
        // follow.
        switch_cbo.setChecked(!switch_cbo.isChecked());
    }

    @OnClick(R.id.budget_dropdown_frame)
    public void setBudget_dropdown_frame() {
        budget_dropdown.performClick();
    }

    @OnClick(R.id.optimization_goal_dropdown_frame)
    public void setOptimization_goal_dropdown_frame() {
        optimization_goal_dropdown.performClick();
    }

    @OnClick(R.id.pixel_dropdown_frame)
    public void setPixel_dropdown_frame() {
        pixel_dropdown.performClick();
    }

    @OnClick(R.id.object_store_dropdown_frame)
    public void setObject_store_dropdown_frame() {
        object_store_dropdown.performClick();
    }

    @OnClick(R.id.custom_event_dropdown_frame)
    public void setCustom_event_dropdown_frame() {
        custom_event_dropdown.performClick();
    }

    @OnClick(R.id.page_dropdown_frame)
    public void setPage_dropdown_frame() {
        page_dropdown.performClick();
    }

    @OnClick(R.id.apps_dropdown_frame)
    public void setApps_dropdown_frame() {
        apps_dropdown.performClick();
    }

    @OnClick(R.id.start_date_dropdown_frame)
    public void setStart_date_dropdown_frame() {
        // Start gets midnight and end gets the last second of the day. Picking the same day for
        // both gives an end after the start, which the string compare in validateCommon accepts.
        pickDate(context, start_date_tv, "T00:00:00", value -> startTime = value);
    }

    @OnClick(R.id.end_date_dropdown_frame)
    public void setEnd_date_dropdown_frame() {
        pickDate(context, end_date_tv, "T23:59:59", value -> endTime = value);
    }

    @OnClick(R.id.timeZone_dropdown_frame)
    public void setTimeZone_dropdown_frame() {
        timeZone_dropdown.performClick();
    }

    @OnClick(R.id.status_dropdown_frame)
    public void setStatus_dropdown_frame() {
        status_dropdown.performClick();
    }

    @OnClick(R.id.gender_dropdown_frame)
    public void setGender_dropdown_frame() {
        gender_dropdown.performClick();
    }

    @OnClick(R.id.age_min_dropdown_frame)
    public void setAge_min_dropdown_frame() {
        age_min_dropdown.performClick();
    }

    @OnClick(R.id.age_max_dropdown_frame)
    public void setAge_max_dropdown_frame() {
        age_max_dropdown.performClick();
    }

    @OnClick(R.id.location_dropdown_frame)
    public void setLocation_dropdown_frame() {
        // The callback replaces selectedCountries and writes the picked names, separated by
        // commas, into location_tv.
        countryDialog = new CountryDialog(context, countries, countryModels -> {
            selectedCountries = countryModels;
            location_tv.setText(countryNames(countryModels));
        });
        countryDialog.show();
    }

    @OnClick(R.id.budget_dropdown_frame_ad_set)
    public void setBudget_dropdown_frame_ad_set() {
        budget_dropdown_ad_set.performClick();
    }

    @OnClick(R.id.interval_dropdown_frame)
    public void setInterval_dropdown_frame() {
        interval_dropdown.performClick();
    }

    @OnClick(R.id.frequency_dropdown_frame)
    public void setFrequency_dropdown_frame() {
        frequency_dropdown.performClick();
    }

    @OnClick(R.id.leads_tos_button)
    public void setLeads_tos_button() {
        // Opens the lead terms straight away, from this button's view.
        openWebPage(this, leads_tos_button, LEADS_TOS_URL);
    }

    @OnClick(R.id.help_button)
    public void setHelp_button() {
        // All four action buttons pass isPaywall as true, so they run once the gate allows.
        checkBillingThenClick(true, "help_button");
    }

    @OnClick(R.id.layering_button)
    public void setLayering_button() {
        checkBillingThenClick(true, "layering_button");
    }

    @OnClick(R.id.just_add_button)
    public void setJust_add_button() {
        checkBillingThenClick(true, "just_add_button");
    }

    @OnClick(R.id.stats_button)
    public void setStats_button() {
        checkBillingThenClick(true, "stats_button");
    }

    /**
     * The same gate as the sibling screens: an ended period re-checks the subscription first and
     * the click runs once the check has answered.
     */
    public final void checkBillingThenClick(boolean isPaywall, String viewId) {
        // The click is wrapped as a Runnable so it can run either at once or after the
        // subscription check answers.
        checkBillingThenClick(this, main_layout, isPaywall, () -> handleClick(viewId));
    }

    public final void handleClick(String viewId) {
        switch (viewId) {
            case "help_button":
                openWebPage(this, help_button, HELP_URL);
                break;
            case "stats_button":
                // Stats validates without forCreate: names, budget, dates and the promoted object
                // are not asked for, only ages and locations.
                if (validate(false)) {
                    showStats(this, adAccountId, buildTargeting(), optimizationGoal);
                }
                break;
            case "layering_button":
                // Layering needs at least two interests, counted from whichever list isPageModel
                // selects.
                if (currentInterestCount() < 2) {
                    showSnackbar(getString(R.string.layering_at_least_2));
                } else if (validate(true)) {
                    ((AddToAdSetActivity) context).openLayeringFragment(layering_button, "layering_fragment_tag", null, null, adAccountId, 1,
                            AppTextOf(campaign_edit_text), AppTextOf(ad_set_edit_text), objective, usesCampaignBudget,
                            usesCampaignBudget ? campaignBudgetType : adSetBudgetType,
                            AppTextOf(usesCampaignBudget ? budget_edit_text : budget_edit_text_ad_set),
                            startTime, endTime, timeSuffix, optimizationGoal, status, gender, ageMin, ageMax, selectedCountries,
                            pixelId, customEventType, selectedApp, objectStoreUrl, pageId, frequencyCapEnabled, intervalDays, maxFrequency);
                }
                // Layering receives the budget type and amount of the active level only. The ad
                // set name goes with the campaign name.
                break;
            case "just_add_button":
                // Validation runs before every just add, even when a kept campaign means only the
                // ad set is left.
                if (validate(true)) {
                    justAdd();
                }
                break;
        }
    }

    /**
     * Creates the campaign (a kept campaign from an earlier try is reused), then asks before the
     * ad set goes into it.
     */
    public final void justAdd() {
        // A campaign kept from an earlier try skips the create and goes straight to the ad set
        // question.
        if (campaignId != null) {
            showConfirmDialog();
            return;
        }
        // Fixed here from the field, so later edits to the field don't change what the dialog or
        // the snackbar says.
        campaignName = AppTextOf(campaign_edit_text);
        loadingDialog = new LoadingDialog(context, 0, true);
        loadingDialog.show();
        try {
            JSONObject campaign = new JSONObject();
            campaign.put("name", campaignName);
            campaign.put("objective", objective);
            // Always created PAUSED, whatever the status spinner holds.
            campaign.put("status", "PAUSED");
            // An empty special_ad_categories array is sent with every campaign.
            campaign.put("special_ad_categories", new JSONArray());
            if (usesCampaignBudget) {
                // Sent in cents: "12.50" parses to 12.5, times 100 gives 1250.
                int cents = (int) (Float.parseFloat(AppTextOf(budget_edit_text)) * 100.0f);
                // The key follows the campaign budget type, so Daily sends daily_budget and
                // Lifetime sends lifetime_budget.
                campaign.put("Lifetime".equals(campaignBudgetType) ? "lifetime_budget" : "daily_budget", cents);
                // A bid strategy is sent only with a campaign budget; without CBO the campaign
                // carries neither budget nor bid strategy.
                campaign.put("bid_strategy", "LOWEST_COST_WITHOUT_CAP");
            }
            apiClient.createCampaign(adAccountId, campaign, new JSONObject(), new AdAccountFetcher.CampaignCreationListener() {
                @Override
                public void onCampaignCreated(String id) {
                    // The id is kept before the dialog, so a No, or a failed ad set step, leaves
                    // it for the next just add.
                    campaignId = id;
                    loadingDialog.dismissDialog();
                    showConfirmDialog();
                }

                @Override
                public void onCreationFailed(String id, String error) {
                    // A failure that still reports an id keeps it, so a retry asks about the ad
                    // set instead of posting a second campaign.
                    if (id != null && !id.isEmpty()) {
                        campaignId = id;
                    }
                    // The loading dialog switches to showing the error text rather than being
                    // dismissed.
                    loadingDialog.showError(error, 1, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void showConfirmDialog() {
        // The answer may arrive after the activity started finishing; in that case no dialog is
        // shown.
        if (context == null || context.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CalenderStyle);
        builder.setTitle("Just Add?");
        builder.setIcon(R.drawable.plan_circle_icon);
        // Not cancelable, so only Yes or No closes it.
        builder.setCancelable(false);
        builder.setMessage("Campaign " + campaignName + " is ready. Add all keywords together in one layer in a new ad set?");
        builder.setNegativeButton(R.string.no, new CampaignDialogCancelListener(this));
        // Both button listeners receive this fragment, since the step they start reads its fields
        // and kept campaign id.
        builder.setPositiveButton(R.string.yes, new CampaignCreateClickListener(this));
        confirmDialog = builder.create();
        confirmDialog.show();
    }

    /**
     * No to the ad set: the campaign stays (its id is kept for the next just add), and the user is
     * told it is still empty.
     */
    public static void onDialogCancelled(NewCampaignNAdSetFragment fragment) {
        // The kept campaignName is used, so the message names the campaign that was actually
        // created.
        fragment.showSnackbar("Campaign " + fragment.campaignName + " was created without an ad set.");
    }

    /**
     * The targeting of the one ad set just add makes: ages, gender, every interest (a page stands
     * for its interest) and the chosen countries.
     */
    public final JSONObject buildTargeting() {
        // Uses the form's current fields; the stats sheet and the ad set step get the same
        // targeting.
        return buildTargeting(ageMin, ageMax, gender, interests, pagePlusInterests, isPageModel, selectedCountries);
    }

    public final int currentInterestCount() {
        // Counts only the list selected by isPageModel.
        return isPageModel ? pagePlusInterests.size() : interests.size();
    }

    /**
     * forCreate asks for everything a create needs: names, budget, dates and promoted object.
     * Stats needs only the targeting (ages and locations).
     */
    public final boolean validate(boolean forCreate) {
        // Checks run top to bottom and only the first failure is shown, so the user fixes one
        // field at a time.
        if (forCreate && AppTextOf(campaign_edit_text).isEmpty()) {
            showSnackbar("Please enter a campaign name.");
            return false;
        }
        if (forCreate && AppTextOf(ad_set_edit_text).isEmpty()) {
            showSnackbar("Please enter an ad set name.");
            return false;
        }
        // Checks the budget on screen: the campaign's with CBO, the ad set's without.
        if (forCreate && !validBudget(AppTextOf(usesCampaignBudget ? budget_edit_text : budget_edit_text_ad_set))) {
            showSnackbar("Please enter a budget.");
            return false;
        }
        // Stats passes a null budget type, which skips the dates, and an objective that matches no
        // case of validateCommon's switch.
        String message = validateCommon(forCreate ? (usesCampaignBudget ? campaignBudgetType : adSetBudgetType) : null, startTime, endTime,
                ageMin, ageMax, selectedCountries, forCreate ? objective : "", pixelId, pageId, selectedApp, objectStoreUrl);
        if (message != null) {
            showSnackbar(message);
            return false;
        }
        return true;
    }

    public final void showSnackbar(String message) {
        showSnackbar(context, main_layout, message);
    }

    // ---- shared by the ad set forms ----

    public interface ValueListener {
        /**
         * Receives the text of the picked option. Numeric spinners parse it back to a number.
         */
        void onValue(String value);
    }

    /**
     * Fills the spinner with options; each pick is handed to listener, and the first option is
     * handed on at once so the field never stays empty.
     */
    public static void setOptions(Spinner spinner, List<String> options, ValueListener listener) {
        // The listener indexes the same list the adapter shows, so a position always maps to the
        // string on screen.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), R.layout.spinner_item, options);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onValue(options.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // An empty list hands nothing on and leaves the field as it was. A spinner filled with no
        // stores is one such case.
        if (!options.isEmpty()) {
            listener.onValue(options.get(0));
        }
    }

    public static ArrayList<String> ageOptions() {
        // 18 to 65 inclusive, 48 entries, as strings.
        return numberOptions(18, 65);
    }

    public static ArrayList<String> numberOptions(int from, int to) {
        ArrayList<String> options = new ArrayList<>();
        // Both ends are included: numberOptions(1, 90) gives 90 entries.
        for (int i = from; i <= to; i++) {
            options.add(String.valueOf(i));
        }
        return options;
    }

    /**
     * UTC offsets as the Graph API takes them after a time ("-0500", "+0530").
     */
    public static ArrayList<String> timeZoneOptions() {
        ArrayList<String> options = new ArrayList<>();
        // Steps of 15 minutes from -720 to +840 keep the whole hours plus the listed quarter and
        // half hours, 36 entries in all. For example, 330 becomes "+0530" and -210 becomes
        // "-0330".
        for (int minutes = -12 * 60; minutes <= 14 * 60; minutes += 15) {
            if (minutes % 60 == 0 || minutes == 210 || minutes == 270 || minutes == 330 || minutes == 345 || minutes == 390
                    || minutes == 525 || minutes == 570 || minutes == -210 || minutes == -570) {
                options.add(formatOffset(minutes));
            }
        }
        return options;
    }

    public static String currentOffset() {
        // getOffset takes the current instant, so a daylight saving shift in force now is
        // included. Dividing by 60000 turns milliseconds into minutes.
        int minutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        return formatOffset(minutes);
    }

    public static String formatOffset(int minutes) {
        // Hours and minutes come from the absolute value and the sign is put back in front: -570
        // gives 09 and 30, so "-0930". Locale.US keeps the digits ASCII.
        int abs = Math.abs(minutes);
        return String.format(Locale.US, "%s%02d%02d", minutes < 0 ? "-" : "+", abs / 60, abs % 60);
    }

    /**
     * The optimization goals the Graph API takes for each objective, the usual one first.
     */
    public static ArrayList<String> optimizationGoals(String objective) {
        // Each call builds a new list. An objective without a case, LINK_CLICKS among them, gets
        // the default list.
        switch (objective) {
            case "CONVERSIONS":
                return new ArrayList<>(Arrays.asList("OFFSITE_CONVERSIONS", "LINK_CLICKS", "LANDING_PAGE_VIEWS", "IMPRESSIONS", "REACH"));
            case "REACH":
                return new ArrayList<>(Arrays.asList("REACH", "IMPRESSIONS"));
            case "VIDEO_VIEWS":
                return new ArrayList<>(Arrays.asList("THRUPLAY", "TWO_SECOND_CONTINUOUS_VIDEO_VIEWS"));
            case "APP_INSTALLS":
                return new ArrayList<>(Arrays.asList("APP_INSTALLS", "LINK_CLICKS", "OFFSITE_CONVERSIONS"));
            case "BRAND_AWARENESS":
                return new ArrayList<>(Arrays.asList("AD_RECALL_LIFT"));
            case "EVENT_RESPONSES":
                return new ArrayList<>(Arrays.asList("EVENT_RESPONSES"));
            case "PAGE_LIKES":
                return new ArrayList<>(Arrays.asList("PAGE_LIKES"));
            case "POST_ENGAGEMENT":
                return new ArrayList<>(Arrays.asList("POST_ENGAGEMENT", "IMPRESSIONS", "REACH"));
            case "LEAD_GENERATION":
                return new ArrayList<>(Arrays.asList("LEAD_GENERATION"));
            default:
                return new ArrayList<>(Arrays.asList("LINK_CLICKS", "LANDING_PAGE_VIEWS", "IMPRESSIONS", "REACH"));
        }
    }

    public static JSONObject buildTargeting(String ageMin, String ageMax, String gender, ArrayList<InterestModel> interests,
                                            ArrayList<PagePlusInterestModel> pagePlusInterests, boolean isPageModel,
                                            ArrayList<CountryModel> countries) {
        JSONObject targeting = new JSONObject();
        try {
            // Ages go as integers parsed from the spinner strings; a non-number lands in the catch
            // below.
            targeting.put("age_min", Integer.valueOf(ageMin));
            targeting.put("age_max", Integer.valueOf(ageMax));
            JSONArray genders = new JSONArray();
            // Men put 1 and Women put 2. Any other name, All included, puts 0.
            switch (gender) {
                case "Men":
                    genders.put(1);
                    break;
                case "Women":
                    genders.put(2);
                    break;
                default:
                    genders.put(0);
                    break;
            }
            targeting.put("genders", genders);
            JSONArray interestArray = new JSONArray();
            // All interests sit in a single flexible_spec entry, the one layer the confirm dialog
            // speaks of.
            if (isPageModel) {
                for (PagePlusInterestModel page : pagePlusInterests) {
                    // For page entries, the interest id stands in for the page.
                    interestArray.put(new JSONObject().put("id", page.getInterest_id()));
                }
            } else {
                for (InterestModel interest : interests) {
                    interestArray.put(new JSONObject().put("id", interest.getId()));
                }
            }
            JSONObject segment = new JSONObject();
            segment.put("interests", interestArray);
            targeting.put("flexible_spec", new JSONArray().put(segment));
            JSONArray codes = new JSONArray();
            // Null or empty countries give an empty countries array. validateCommon stops that
            // case before a create.
            if (countries != null) {
                for (CountryModel country : countries) {
                    codes.put(country.getCountry_code());
                }
            }
            targeting.put("geo_locations", new JSONObject().put("countries", codes));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return targeting;
    }

    public static boolean validBudget(String budget) {
        try {
            // Rejects empty, non-numeric, zero and negative text; "0.5" passes.
            return !budget.isEmpty() && Float.parseFloat(budget) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The checks the three forms share; the message of the first one failed, or null. A null
     * budget type skips the dates, an objective without a promoted object skips that check.
     */
    public static String validateCommon(String budgetType, String startTime, String endTime, String ageMin, String ageMax,
                                        ArrayList<CountryModel> countries, String objective, String pixelId, String pageId,
                                        AppModel app, String objectStoreUrl) {
        // Dates are required only for a lifetime budget. A null type, as stats passes, skips this
        // block.
        if ("Lifetime".equals(budgetType)) {
            if (startTime == null || endTime == null) {
                return "Please choose the start and end dates.";
            }
            // Both times share one fixed format, so comparing the strings orders them by date and
            // time; equal times fail as well.
            if (endTime.compareTo(startTime) <= 0) {
                return "The end date must come after the start date.";
            }
        }
        // Ages are compared as numbers. A minimum equal to the maximum passes.
        if (Integer.parseInt(ageMin) > Integer.parseInt(ageMax)) {
            return "The minimum age can't be above the maximum age.";
        }
        // Every caller must pick at least one location, stats included.
        if (countries == null || countries.isEmpty()) {
            return "Please select at least one location.";
        }
        // Objectives without a case here need no promoted object and pass.
        switch (objective) {
            case "CONVERSIONS":
                if (pixelId == null) {
                    return "Please choose a pixel.";
                }
                break;
            case "APP_INSTALLS":
                if (app == null || objectStoreUrl == null) {
                    return "Please choose an app and its store.";
                }
                break;
            case "PAGE_LIKES":
            case "LEAD_GENERATION":
            case "REACH":
                if (pageId == null) {
                    return "Please choose a page.";
                }
                break;
        }
        return null;
    }

    /**
     * Text is trimmed, so a name of only spaces counts as empty in validate.
     */
    public static String AppTextOf(EditText editText) {
        return String.valueOf(editText.getText()).trim();
    }

    /**
     * Two countries give their names joined by ", ". An empty list gives an empty string.
     */
    public static String countryNames(ArrayList<CountryModel> countryModels) {
        StringBuilder names = new StringBuilder();
        for (CountryModel country : countryModels) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(country.getName());
        }
        return names.toString();
    }

    public static ArrayList<String> names(ArrayList<JSONObject> rows) {
        ArrayList<String> names = new ArrayList<>();
        for (JSONObject row : rows) {
            // A row without a name shows its id instead.
            names.add(row.optString("name", row.optString("id")));
        }
        return names;
    }

    /**
     * Countries come from UserSessionManager's cache, fetched once when empty; the cached
     * selection flags are cleared as the sibling screens do.
     */
    public static void loadCountries(Fragment fragment, AdAccountFetcher fetcher, ArrayList<CountryModel> into) {
        // A null or empty cache triggers one fetch. Its success fills both the cache and into; an
        // error or an empty answer leaves into empty.
        if (UserSessionManager.countries == null || UserSessionManager.countries.isEmpty()) {
            fetcher.fetchCountries(new AdAccountFetcher.CountriesCallback() {
                @Override
                public void onError(Exception error) {
                }

                @Override
                public void onSuccess(ArrayList<CountryModel> countryModels) {
                    // The fresh list is cached first, so the next screen copies it instead of
                    // fetching again.
                    UserSessionManager.setCountries(countryModels);
                    into.clear();
                    into.addAll(countryModels);
                }

                @Override
                public void onEmpty() {
                }
            });
        } else {
            // into gets the same model objects as the cache, so clearing their selected flags also
            // resets them for any screen that reads the cache.
            into.clear();
            into.addAll(UserSessionManager.countries);
            for (CountryModel country : into) {
                if (country.getSelected()) {
                    country.setSelected(false);
                }
            }
        }
    }

    /**
     * Reads one Graph edge of the ad account (its "data" rows) into rows, then runs onLoaded; an
     * empty answer or a failure shows emptyMessage.
     */
    public static void fetchEdge(Fragment fragment, AdAccountFetcher fetcher, String path, ArrayList<JSONObject> rows,
                                 Runnable onLoaded, String emptyMessage) {
        // The URL is AdAccountFetcher.GRAPH followed by the edge path and its fields. The token
        // comes from Session at request time.
        GraphJsonRequest request = new GraphJsonRequest(fetcher, Request.Method.GET, AdAccountFetcher.GRAPH + path, null,
                response -> {
                    // Rows are cleared on every answer, so a repeat load replaces rather than
                    // appends.
                    rows.clear();
                    JSONArray data = ((JSONObject) response).optJSONArray("data");
                    // A missing data array leaves rows empty and takes the empty-message path.
                    for (int i = 0; data != null && i < data.length(); i++) {
                        rows.add(data.optJSONObject(i));
                    }
                    // The fragment may be gone before the answer arrives. Rows still fill, but no
                    // view is touched and onLoaded doesn't run.
                    if (fragment.isAdded()) {
                        if (rows.isEmpty()) {
                            showSnackbar(fragment.getActivity(), fragment.getView(), emptyMessage);
                        } else {
                            onLoaded.run();
                        }
                    }
                },
                error -> {
                    // A failed request shows the same empty message as an empty answer.
                    if (fragment.isAdded()) {
                        showSnackbar(fragment.getActivity(), fragment.getView(), emptyMessage);
                    }
                }, Session.getToken());
        // The request runs only once it is added to the fetcher's queue. The callbacks above
        // arrive later.
        fetcher.requestQueue.add(request);
    }

    public static void pickDate(Activity activity, TextView target, String timeOfDay, ValueListener listener) {
        // The picker opens on today.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, R.style.CalenderStyle, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // set keeps the current time of day, but only the date is formatted; timeOfDay
            // supplies the time.
            picked.set(year, month, dayOfMonth);
            // The picker's zero-based month goes straight into Calendar.set, which also counts
            // months from zero, so no shift is needed.
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(picked.getTime());
            target.setText(date);
            listener.onValue(date + timeOfDay);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The minimum is now minus one second, so today stays pickable and earlier days are greyed
        // out.
        dialog.getDatePicker().setMinDate(new Date().getTime() - 1000);
        dialog.show();
    }

    /**
     * The stats sheet for a targeting, as LayeringFragment opens it.
     */
    public static void showStats(Fragment fragment, AdAccountModel adAccount, JSONObject targeting, String optimizationGoal) {
        StatsBottomSheet statsFragment = new StatsBottomSheet();
        Bundle bundleParams = new Bundle();
        bundleParams.putBoolean("viaTargeting", true);
        bundleParams.putString("adAccountId", adAccount.getId());
        // The targeting goes as its JSON text, with viaTargeting set to true, together with the
        // account id and goal.
        bundleParams.putString("targeting", String.valueOf(targeting));
        bundleParams.putString("optimization_goal", optimizationGoal);
        statsFragment.setArguments(bundleParams);
        // Shown through the parent fragment manager under a fixed tag.
        statsFragment.show(fragment.getParentFragmentManager(), "ad_set_stats_fragment_tag");
    }

    /**
     * A help page in WebViewActivity, opened from the tapped view as SplitTestSplitFragment does.
     */
    public static void openWebPage(Fragment fragment, View from, String url) {
        Activity activity = fragment.getActivity();
        Intent webView = new Intent(activity, WebViewActivity.class);
        // Both flags are false for a plain help page.
        webView.putExtra("isViaSplitTest", false);
        webView.putExtra("isForStripePayment", false);
        webView.putExtra(fragment.getString(R.string.web_view_url), url);
        // The tapped view becomes the shared element of the scene transition into WebViewActivity.
        Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(activity, from, fragment.getString(R.string.transition_container)).toBundle();
        fragment.startActivity(webView, bundle);
    }

    /**
     * With no invoice the plan period counts, with one the old period. When it has ended the
     * subscription is checked again (UserSessionManager.checkSubscription) and the click runs
     * after the answer; otherwise it runs at once, and only when isPaywall.
     */
    public static void checkBillingThenClick(Fragment fragment, View anchor, boolean isPaywall, Runnable click) {
        // UserSessionManager.currentUser must be set here, or the read of its invoice flag fails.
        boolean expired = !UserSessionManager.currentUser.isA_invoice_created()
                ? UserSessionManager.isPlanExpired() : UserSessionManager.isOldPeriodExpired();
        if (!expired) {
            // With isPaywall false, a valid period runs nothing. Every caller in this class passes
            // true.
            if (isPaywall) {
                click.run();
            }
            return;
        }
        // The check goes through AddToAdSetActivity's instance. All three outcomes end in
        // onUnchanged, so the click runs once the answer arrives, whatever it was.
        UserSessionManager.checkSubscription(AddToAdSetActivity.getInstance(), false, true, new SubscriptionCallback() {
            @Override
            public void onUpdated(boolean adAccReset, boolean listsReset) {
                // Only an updated subscription shows the refreshed message, and only while the
                // fragment is still added.
                if (fragment.isAdded()) {
                    showSnackbar(fragment.getActivity(), anchor, fragment.getString(R.string.refreshed));
                }
                onUnchanged();
            }

            @Override
            public void onInvoiceCreated() {
                onUnchanged();
            }

            @Override
            public void onUnchanged() {
                if (isPaywall) {
                    click.run();
                }
            }
        });
    }

    public static void showSnackbar(Activity activity, View anchor, String message) {
        // A null activity or anchor returns quietly, which covers answers that arrive after the
        // fragment lost its view.
        if (activity == null || anchor == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_SHORT);
        // The bar gets the theme colour, a slide-up animation, and bold white text in the app
        // font.
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.theme));
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
        snackbar.getView().setAnimation(animation);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        Typeface customFont = FontLoader.getFont(activity, R.font.montserrat_bold);
        textView.setTypeface(customFont);
        textView.setTextColor(activity.getColor(R.color.white));
        snackbar.show();
    }
}
