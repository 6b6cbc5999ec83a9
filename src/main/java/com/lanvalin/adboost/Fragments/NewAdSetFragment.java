/*
 * Collects the settings for one new ad set in an existing campaign and sends them to a reach
 * estimate, a layering screen or a confirmed create. onCreateView reads the launch arguments,
 * decides from the campaign's budgets whether the campaign or the ad set holds the budget, and
 * then wires every spinner so that each pick writes into a public field. The campaign objective
 * decides which sections show and which ad account lists (pixels, pages, apps) are fetched. Every
 * action button first passes a billing check, then handleClick validates the fields and uses them;
 * for just add, the fragment itself is handed to CreateAdSetClickListener.
 */
package com.lanvalin.adboost.Fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.Models.AppModel;
import com.lanvalin.adboost.Models.CampaignModel;
import com.lanvalin.adboost.Models.CountryModel;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.R;
import com.lanvalin.adboost.Utils.CountryDialog;
import com.lanvalin.adboost.Utils.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdAccountFetcher;
import unnamed.CreateAdSetClickListener;
import unnamed.DecimalDigitsInputFilter;
import unnamed.FirebaseEventLogger;
import unnamed.GooglePlayPredicate;
import unnamed.ITunesStorePredicate;

/**
 * The form for a new ad set in an existing campaign, opened from AdSetFragment's create ad set
 * button (AddToAdSetActivity.openNewAdSetFragment, with the ad account, the campaign and, for a
 * campaign with a budget, the optimization goal its ad sets must share). The campaign's objective
 * decides the promoted object asked for, and its budget (if any) replaces the ad set's. Stats shows
 * the reach of the form's targeting, layering hands the form to LayeringFragment (via 2), and just
 * add creates the ad set with every interest in it once confirmed (CreateAdSetClickListener).
 */
public class NewAdSetFragment extends Fragment {

    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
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
    @BindView(R.id.leads_tos_frame)
    public LinearLayout leads_tos_frame;
    @BindView(R.id.leads_tos_value)
    public TextView leads_tos_value;
    @BindView(R.id.leads_tos_guideline)
    public TextView leads_tos_guideline;
    @BindView(R.id.leads_tos_button)
    public ImageView leads_tos_button;
    @BindView(R.id.freq_cap_full_layout)
    public LinearLayout freq_cap_full_layout;
    @BindView(R.id.freq_cap_frame)
    public LinearLayout freq_cap_frame;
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
     * Set from getActivity() in onCreateView and used as the parent for dialogs and pickers, so it
     * is null until the view is created.
     */
    public Activity context;
    public AdAccountFetcher adsApi;
    public FirebaseEventLogger eventLogger;
    public AdAccountModel adAccount;
    public CampaignModel campaign;
    /**
     * Chooses which argument list holds the keywords. When true, pagePlusInterests is filled and
     * interests stays empty; when false, it is the other way round.
     */
    public Boolean isPageModel = false;
    public ArrayList<InterestModel> interests = new ArrayList<>();
    public ArrayList<PagePlusInterestModel> pagePlusInterests = new ArrayList<>();
    public ArrayList<CountryModel> countries = new ArrayList<>();
    /**
     * Empty until the country dialog returns a pick. Each pick replaces the whole list, and
     * validation and targeting read it.
     */
    public ArrayList<CountryModel> selectedCountries = new ArrayList<>();
    public CountryDialog countryDialog;
    public LoadingDialog loadingDialog;
    public AlertDialog createDialog;

    /**
     * The campaign's objective; it is not chosen here.
     */
    public String objective;
    /**
     * The goal the campaign's other ad sets use when the campaign has the budget; null leaves the
     * goal free.
     */
    public String optimizationGoalFixed;
    /**
     * True when the campaign carries the budget (campaign budget optimisation); its type is
     * campaignBudgetType, and the ad set then asks for none.
     */
    public boolean useCampaignBudget = false;
    /**
     * Only read while useCampaignBudget is true. onCreateView overwrites this with "Lifetime" or
     * "Daily" before the views use it.
     */
    public String campaignBudgetType = NewCampaignNAdSetFragment.BUDGET_TYPES.get(0);
    public String adSetBudgetType = NewCampaignNAdSetFragment.BUDGET_TYPES.get(0);
    /**
     * Has no default here; it is set only by the optimization goal spinner's listener, and stats
     * and create both read it.
     */
    public String optimizationGoal;
    public String status = NewCampaignNAdSetFragment.STATUSES.get(0);
    public String gender = NewCampaignNAdSetFragment.GENDERS.get(0);
    /**
     * These defaults last only until setUpDropdowns runs: ageMax is then set to the last age
     * option, and the age spinners' listeners overwrite both.
     */
    public String ageMin = "18";
    public String ageMax = "65";
    /**
     * pixelId, pageId and selectedApp stay null until their fetched list is loaded and an entry is
     * picked. validateCommon receives them, together with objective, to check what the objective
     * needs.
     */
    public String pixelId;
    public String customEventType = NewCampaignNAdSetFragment.CUSTOM_EVENTS.get(0);
    public String pageId;
    public AppModel selectedApp;
    public String objectStoreUrl;
    /**
     * Start and end as "yyyy-MM-dd'T'HH:mm:ss"; timeSuffix is the picked UTC offset, sent right
     * after them.
     */
    public String startDate;
    public String endDate;
    public String timeSuffix;
    /**
     * Frequency capping is only offered for the REACH objective. The interval and the count come
     * from spinners of 1 to 90, parsed into these ints.
     */
    public boolean frequencyCapEnabled = false;
    public int frequencyIntervalDays = 1;
    public int maxFrequency = 1;

    /**
     * Filled by fetchEdge from the ad account's edges. A dropdown's names list keeps the same
     * order as its list here, so a picked name's index finds its JSON object.
     */
    public ArrayList<JSONObject> pixels = new ArrayList<>();
    public ArrayList<JSONObject> pages = new ArrayList<>();
    public ArrayList<JSONObject> apps = new ArrayList<>();
    public ArrayList<String> objectStores = new ArrayList<>();
    /**
     * Starts empty so that optString on it has an object to read before any app is picked; each
     * app pick replaces it with that app's store map.
     */
    public JSONObject objectStoreUrls = new JSONObject();

    public NewAdSetFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before anything below touches them, including the budget filter and
        // setUpDropdowns.
        View view = inflater.inflate(R.layout.fragment_new_ad_set, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        adsApi = new AdAccountFetcher(getContext());
        eventLogger = new FirebaseEventLogger(AddToAdSetActivity.getInstance());

        Bundle bundle = getArguments();
        if (bundle != null) {
            adAccount = bundle.getParcelable(getString(R.string.keyAdAccModelSingle));
            campaign = bundle.getParcelable(getString(R.string.keyCampaignModelSingle));
            optimizationGoalFixed = bundle.getString(getString(R.string.isOptimizationGoalFixed));
            isPageModel = bundle.getBoolean(getString(R.string.isPageModel));
            if (isPageModel) {
                pagePlusInterests = bundle.getParcelableArrayList(getString(R.string.keyPagePlusInterestModelArrayList));
            } else {
                interests = bundle.getParcelableArrayList(getString(R.string.keyInterestModelArrayList));
            }
        }
        // campaign must be read before setUpDropdowns: objective picks the goals and the visible
        // sections, and useCampaignBudget drives updateBudgetViews.
        objective = campaign.getObjective();
        // A positive campaign budget means the campaign carries it; lifetime is checked first.
        if (positive(campaign.getLifetime_budget())) {
            useCampaignBudget = true;
            campaignBudgetType = "Lifetime";
        } else if (positive(campaign.getDaily_budget())) {
            useCampaignBudget = true;
            campaignBudgetType = "Daily";
        }

        // Budgets take up to 9 digits before the point and 2 after it.
        budget_edit_text_ad_set.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(10, 3)});

        // countries is filled by loadCountries and is the list the location dialog offers later.
        NewCampaignNAdSetFragment.loadCountries(this, adsApi, countries);
        // Runs last, because it reads objective, optimizationGoalFixed and the budget owner
        // decided above.
        setUpDropdowns();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        eventLogger.analytics.logEvent("screen_new_adSet", null);
    }

    /**
     * Gives true only for a whole number above zero. For example, "1500" is true, while "0", "-5",
     * null, "12.5" and a value past int range such as "3000000000" are all false, because parseInt
     * throws NumberFormatException and the catch returns false.
     */
    public static boolean positive(String cents) {
        try {
            return cents != null && Integer.parseInt(cents) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ---- dropdowns ----

    public final void setUpDropdowns() {
        // With a fixed goal the spinner offers just that one value, so the new ad set cannot pick
        // a goal that differs from the campaign's other ad sets.
        ArrayList<String> goals = optimizationGoalFixed != null
                ? new ArrayList<>(Arrays.asList(optimizationGoalFixed))
                : NewCampaignNAdSetFragment.optimizationGoals(objective);
        NewCampaignNAdSetFragment.setOptions(optimization_goal_dropdown, goals, value -> optimizationGoal = value);
        // Changing the ad set budget type must re-run updateBudgetViews, because a lifetime budget
        // brings in the date and time zone rows.
        NewCampaignNAdSetFragment.setOptions(budget_dropdown_ad_set, NewCampaignNAdSetFragment.BUDGET_TYPES, value -> {
            adSetBudgetType = value;
            updateBudgetViews();
        });
        NewCampaignNAdSetFragment.setOptions(status_dropdown, NewCampaignNAdSetFragment.STATUSES, value -> status = value);
        NewCampaignNAdSetFragment.setOptions(gender_dropdown, NewCampaignNAdSetFragment.GENDERS, value -> gender = value);
        NewCampaignNAdSetFragment.setOptions(age_min_dropdown, NewCampaignNAdSetFragment.ageOptions(), value -> ageMin = value);
        ArrayList<String> ages = NewCampaignNAdSetFragment.ageOptions();
        NewCampaignNAdSetFragment.setOptions(age_max_dropdown, ages, value -> ageMax = value);
        // The maximum age starts at the last, highest option. ageMax is assigned directly as well,
        // so the field matches the shown selection before the spinner's listener reports it.
        age_max_dropdown.setSelection(ages.size() - 1);
        ageMax = ages.get(ages.size() - 1);
        NewCampaignNAdSetFragment.setOptions(custom_event_dropdown, NewCampaignNAdSetFragment.CUSTOM_EVENTS, value -> customEventType = value);
        NewCampaignNAdSetFragment.setOptions(interval_dropdown, NewCampaignNAdSetFragment.numberOptions(1, 90), value -> frequencyIntervalDays = Integer.parseInt(value));
        NewCampaignNAdSetFragment.setOptions(frequency_dropdown, NewCampaignNAdSetFragment.numberOptions(1, 90), value -> maxFrequency = Integer.parseInt(value));
        ArrayList<String> offsets = NewCampaignNAdSetFragment.timeZoneOptions();
        NewCampaignNAdSetFragment.setOptions(timeZone_dropdown, offsets, value -> timeSuffix = value);
        // The device's current offset is the default. If indexOf cannot find it in the list it
        // returns -1, and Math.max turns that into the first entry.
        timeSuffix = NewCampaignNAdSetFragment.currentOffset();
        timeZone_dropdown.setSelection(Math.max(0, offsets.indexOf(timeSuffix)));

        // The interval and frequency row follows the checkbox. It starts hidden to match
        // frequencyCapEnabled being false.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            frequencyCapEnabled = isChecked;
            interval_and_frequency_dropdown_layout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        interval_and_frequency_dropdown_layout.setVisibility(View.GONE);
        // Called once here, so the budget and date rows match the budget owner before the user
        // picks anything.
        updateBudgetViews();

        // Each objective shows only the promoted object it needs: a pixel and an event for
        // CONVERSIONS, an app and a store for APP_INSTALLS, a page for PAGE_LIKES, LEAD_GENERATION
        // and REACH. The lead terms row shows only for LEAD_GENERATION and frequency capping only
        // for REACH.
        boolean conversions = "CONVERSIONS".equals(objective);
        boolean appInstalls = "APP_INSTALLS".equals(objective);
        boolean needsPage = "PAGE_LIKES".equals(objective) || "LEAD_GENERATION".equals(objective) || "REACH".equals(objective);
        pixel_dropdown_frame.setVisibility(conversions ? View.VISIBLE : View.GONE);
        custom_event_dropdown_frame.setVisibility(conversions ? View.VISIBLE : View.GONE);
        apps_dropdown_frame.setVisibility(appInstalls ? View.VISIBLE : View.GONE);
        object_store_dropdown_frame.setVisibility(appInstalls ? View.VISIBLE : View.GONE);
        page_dropdown_frame.setVisibility(needsPage ? View.VISIBLE : View.GONE);
        leads_tos_frame.setVisibility("LEAD_GENERATION".equals(objective) ? View.VISIBLE : View.GONE);
        freq_cap_full_layout.setVisibility("REACH".equals(objective) ? View.VISIBLE : View.GONE);
        // Only the lists that a visible section uses are fetched, so other objectives make no such
        // requests.
        if (conversions) {
            loadPixels();
        }
        if (appInstalls) {
            loadApps();
        }
        if (needsPage) {
            loadPages();
        }
    }

    /**
     * The ad set asks for a budget only when the campaign has none. Dates and time zone are asked
     * for when the budget that applies is a lifetime one.
     */
    public final void updateBudgetViews() {
        // For example, a campaign with a daily budget hides the ad set budget and the dates. A
        // campaign without a budget whose ad set picks Lifetime shows the budget, the dates and
        // the time zone.
        budget_frame_ad_set.setVisibility(useCampaignBudget ? View.GONE : View.VISIBLE);
        boolean lifetime = "Lifetime".equals(useCampaignBudget ? campaignBudgetType : adSetBudgetType);
        start_end_date_frame.setVisibility(lifetime ? View.VISIBLE : View.GONE);
        timeZone_full_frame.setVisibility(lifetime ? View.VISIBLE : View.GONE);
    }

    public final void loadPixels() {
        // The spinner is built in the callback, after pixels has been filled. The picked name is
        // matched back to its pixel by its index in names, and the pixel's id is stored.
        NewCampaignNAdSetFragment.fetchEdge(this, adsApi, adAccount.getId() + "/adspixels?fields=id,name", pixels, () -> {
            ArrayList<String> names = NewCampaignNAdSetFragment.names(pixels);
            NewCampaignNAdSetFragment.setOptions(pixel_dropdown, names, value -> pixelId = pixels.get(names.indexOf(value)).optString("id"));
        }, "No pixels found in this ad account.");
    }

    public final void loadPages() {
        // leadgen_tos_accepted is requested along with the page, so the lead terms row can show
        // its status as soon as a page is picked.
        NewCampaignNAdSetFragment.fetchEdge(this, adsApi, adAccount.getId() + "/promote_pages?fields=id,name,leadgen_tos_accepted", pages, () -> {
            ArrayList<String> names = NewCampaignNAdSetFragment.names(pages);
            NewCampaignNAdSetFragment.setOptions(page_dropdown, names, value -> {
                JSONObject page = pages.get(names.indexOf(value));
                pageId = page.optString("id");
                // optBoolean gives false when the field is missing, so such a page reads "Not
                // accepted".
                leads_tos_value.setText(page.optBoolean("leadgen_tos_accepted") ? "Accepted" : "Not accepted");
            });
        }, "No pages found for this ad account.");
    }

    /**
     * The stores are shown by name, iTunes for the "itunes" key; Google Play is picked first when
     * the app is there.
     */
    public final void loadApps() {
        NewCampaignNAdSetFragment.fetchEdge(this, adsApi, adAccount.getId() + "/advertisable_applications?fields=id,name,object_store_urls", apps, () -> {
            ArrayList<String> names = NewCampaignNAdSetFragment.names(apps);
            // Each app pick rebuilds the store list and its spinner from scratch, so the stores
            // always belong to the app currently picked.
            NewCampaignNAdSetFragment.setOptions(apps_dropdown, names, value -> {
                JSONObject app = apps.get(names.indexOf(value));
                selectedApp = new AppModel();
                selectedApp.setId(app.optString("id"));
                selectedApp.setName(app.optString("name"));
                objectStoreUrls = app.optJSONObject("object_store_urls") != null ? app.optJSONObject("object_store_urls") : new JSONObject();
                objectStores = new ArrayList<>();
                // names() gives null for an object with no keys, for example an app without
                // object_store_urls; the loop's null check then leaves objectStores empty.
                JSONArray keys = objectStoreUrls.names();
                for (int i = 0; keys != null && i < keys.length(); i++) {
                    String key = keys.optString(i);
                    objectStores.add(key.equals("itunes") ? "iTunes" : key);
                }
                NewCampaignNAdSetFragment.setOptions(object_store_dropdown, objectStores,
                        store -> objectStoreUrl = objectStoreUrls.optString(ITunesStorePredicate.INSTANCE.test(store) ? "itunes" : store));
                if (objectStores.stream().anyMatch(GooglePlayPredicate.INSTANCE)) {
                    // The selection moves to the "google_play" entry, which replaces the first
                    // store's default.
                    object_store_dropdown.setSelection(objectStores.indexOf("google_play"));
                }
            });
        }, "No apps found for this ad account.");
    }

    // ---- clicks ----

    @OnClick(R.id.optimization_goal_dropdown_frame)
    public void setOptimization_goal_dropdown_frame() {
        // The whole row's frame is clickable. It opens its spinner with performClick, and the
        // handlers below do the same for their own rows.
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
        // A start date is sent at the beginning of its day and an end date at its end. Picking one
        // day for both therefore covers that day from 00:00:00 to 23:59:59.
        NewCampaignNAdSetFragment.pickDate(context, start_date_tv, "T00:00:00", value -> startDate = value);
    }

    @OnClick(R.id.end_date_dropdown_frame)
    public void setEnd_date_dropdown_frame() {
        NewCampaignNAdSetFragment.pickDate(context, end_date_tv, "T23:59:59", value -> endDate = value);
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
        // A new dialog is built on each click from the full countries list. Its result replaces
        // selectedCountries and the label text.
        countryDialog = new CountryDialog(context, countries, countryModels -> {
            selectedCountries = countryModels;
            location_tv.setText(NewCampaignNAdSetFragment.countryNames(countryModels));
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
        NewCampaignNAdSetFragment.openWebPage(this, leads_tos_button, NewCampaignNAdSetFragment.LEADS_TOS_URL);
    }

    @OnClick(R.id.help_button)
    public void setHelp_button() {
        // Every action button goes through the billing check with isPaywall true, and handleClick
        // runs only through its callback.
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

    public final void checkBillingThenClick(boolean isPaywall, String viewId) {
        // The viewId string is carried through the check so that one callback can dispatch all
        // four buttons.
        NewCampaignNAdSetFragment.checkBillingThenClick(this, main_layout, isPaywall, () -> handleClick(viewId));
    }

    public final void handleClick(String viewId) {
        // An id that matches no case does nothing.
        switch (viewId) {
            case "help_button":
                NewCampaignNAdSetFragment.openWebPage(this, help_button, NewCampaignNAdSetFragment.HELP_URL);
                break;
            case "stats_button":
                // Stats validates with forCreate false, so neither a name nor a budget is needed
                // to see the targeting's reach.
                if (validate(false)) {
                    NewCampaignNAdSetFragment.showStats(this, adAccount, buildTargeting(), optimizationGoal);
                }
                break;
            case "layering_button":
                // Layering needs at least two keywords in whichever list isPageModel selects. For
                // example, one page with its interest gets the snackbar and nothing opens.
                if ((isPageModel ? pagePlusInterests.size() : interests.size()) < 2) {
                    showSnackbar(getString(R.string.layering_at_least_2));
                } else if (validate(true)) {
                    ((AddToAdSetActivity) context).openLayeringFragment(layering_button, "layering_fragment_tag", campaign, null, adAccount, 2,
                            campaign.getName(), NewCampaignNAdSetFragment.AppTextOf(ad_set_edit_text), objective, useCampaignBudget,
                            useCampaignBudget ? campaignBudgetType : adSetBudgetType, budgetText(),
                            startDate, endDate, timeSuffix, optimizationGoal, status, gender, ageMin, ageMax, selectedCountries,
                            pixelId, customEventType, selectedApp, objectStoreUrl, pageId, frequencyCapEnabled, frequencyIntervalDays, maxFrequency);
                }
                break;
            case "just_add_button":
                // The confirm dialog is only built while the activity exists and is not finishing,
                // because a dialog cannot be shown for an activity that is closing.
                if (validate(true) && context != null && !context.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CalenderStyle);
                    builder.setTitle("Just Add?");
                    builder.setIcon(R.drawable.plan_circle_icon);
                    builder.setMessage("Are you sure you want to add all keywords together in one layer in a new AdSet of " + campaign.getName() + "?");
                    // A null negative listener just dismisses the dialog. Only the positive button
                    // hands the fragment to CreateAdSetClickListener, which does the create.
                    builder.setNegativeButton(R.string.no, null);
                    builder.setPositiveButton(R.string.yes, new CreateAdSetClickListener(this));
                    // Kept in createDialog, so the dialog stays reachable from the fragment after
                    // it is shown.
                    createDialog = builder.create();
                    createDialog.show();
                }
                break;
        }
    }

    /**
     * The budget that applies, as a plain amount: the ad set's text, or the campaign's budget in
     * whole currency units (its cents divided by 100).
     */
    public final String budgetText() {
        if (!useCampaignBudget) {
            return NewCampaignNAdSetFragment.AppTextOf(budget_edit_text_ad_set);
        }
        // parseInt cannot fail here: this branch runs only when useCampaignBudget is true, which
        // onCreateView set after positive() had already parsed this same string. Integer division
        // drops the cents, so a lifetime budget of "150075" gives "1500".
        String cents = "Lifetime".equals(campaignBudgetType) ? campaign.getLifetime_budget() : campaign.getDaily_budget();
        return String.valueOf(Integer.parseInt(cents) / 100);
    }

    /**
     * The targeting of the one ad set just add makes: ages, gender, every interest (a page stands
     * for its interest) and the chosen countries.
     */
    public final JSONObject buildTargeting() {
        // All of the selection fields are passed along, so stats always estimates exactly what the
        // form shows.
        return NewCampaignNAdSetFragment.buildTargeting(ageMin, ageMax, gender, interests, pagePlusInterests, isPageModel, selectedCountries);
    }

    /**
     * forCreate asks for everything a create needs; stats needs only the targeting.
     */
    public final boolean validate(boolean forCreate) {
        // Checks stop at the first failure, and each failure shows one snackbar. The ad set's own
        // budget is only checked when the campaign holds no budget.
        if (forCreate && NewCampaignNAdSetFragment.AppTextOf(ad_set_edit_text).isEmpty()) {
            showSnackbar("Please enter an ad set name.");
            return false;
        }
        if (forCreate && !useCampaignBudget && !NewCampaignNAdSetFragment.validBudget(NewCampaignNAdSetFragment.AppTextOf(budget_edit_text_ad_set))) {
            showSnackbar("Please enter a budget.");
            return false;
        }
        // For stats, the budget type is null and the objective is an empty string, so only the
        // targeting-related checks can apply. A create passes the budget type that applies and the
        // real objective.
        String message = NewCampaignNAdSetFragment.validateCommon(forCreate ? (useCampaignBudget ? campaignBudgetType : adSetBudgetType) : null,
                startDate, endDate, ageMin, ageMax, selectedCountries, forCreate ? objective : "", pixelId, pageId, selectedApp, objectStoreUrl);
        if (message != null) {
            showSnackbar(message);
            return false;
        }
        return true;
    }

    public final void showSnackbar(String message) {
        // Snackbars are anchored to main_layout, the root bound from the layout.
        NewCampaignNAdSetFragment.showSnackbar(context, main_layout, message);
    }
}
