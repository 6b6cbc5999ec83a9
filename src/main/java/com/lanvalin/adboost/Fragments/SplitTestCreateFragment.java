/*
 * Collects the settings for a new campaign and its shared ad set, then passes them with the
 * received interests to the split step. onCreateView binds the views, reads the arguments, starts
 * loading countries and wires every dropdown. Each dropdown listener writes one public field.
 * Objective and budget changes call onObjectiveChanged or updateBudgetViews, which show or hide
 * form sections and fetch pixels, pages or apps the first time they are needed. Next runs the
 * billing check, then validate, then openSplitFragment, which copies the fields and the text boxes
 * into a Bundle.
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

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.Models.AppModel;
import com.lanvalin.adboost.Models.CampaignModel;
import com.lanvalin.adboost.Models.CountryModel;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.R;
import com.lanvalin.adboost.Utils.CountryDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdAccountFetcher;
import unnamed.DecimalDigitsInputFilter;
import unnamed.FirebaseEventLogger;
import unnamed.FragmentTransactionRecord;
import unnamed.ItunesSourcePredicate;

/**
 * The first step of a split test, opened from CampaignFragment's split test button
 * (AddToAdSetActivity.setSplitTestFragment, with the ad account, its campaigns and the 2 to 40
 * interests). It asks for the new campaign and the settings every split ad set shares, the same
 * form as NewCampaignNAdSetFragment, and next hands them all to SplitTestSplitFragment, which
 * divides the interests into ad sets.
 */
public class SplitTestCreateFragment extends Fragment {

    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.campaign_edit_text)
    public EditText campaign_edit_text;
    @BindView(R.id.campaign_objective_dropdown_frame)
    public LinearLayout campaign_objective_dropdown_frame;
    @BindView(R.id.campaign_objective_dropdown)
    public Spinner campaign_objective_dropdown;
    /**
     * Tapping this row flips switch_cbo, which decides whether the budget is typed at campaign
     * level or ad set level.
     */
    @BindView(R.id.cbo_frame)
    public LinearLayout cbo_frame;
    @BindView(R.id.switch_cbo)
    public SwitchMaterial switch_cbo;
    /**
     * Shown only while the campaign budget switch is on; budget_frame_ad_set is shown in every
     * other case, so exactly one budget row is visible.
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
     * Visible only when the active budget type is "Lifetime", together with the time zone row.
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
    @BindView(R.id.next_button)
    public FrameLayout next_button;
    /**
     * Shown only for LEAD_GENERATION. leads_tos_value shows whether the picked page has accepted
     * lead ads terms.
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
     * Shown only for the REACH objective; outside REACH the checkbox is also forced off.
     */
    @BindView(R.id.freq_cap_full_layout)
    public LinearLayout freq_cap_full_layout;
    @BindView(R.id.freq_cap_frame)
    public LinearLayout freq_cap_frame;
    /**
     * Turns the frequency cap on or off and shows or hides the interval and frequency dropdowns.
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
     * The host Activity. openSplitFragment casts it to AddToAdSetActivity, so the fragment must be
     * hosted there.
     */
    public Activity context;
    /**
     * Used for the country list and for the pixel, page and app lookups.
     */
    public AdAccountFetcher apiClient;
    public FirebaseEventLogger eventLogger;
    /**
     * Read from the arguments; its id starts every request path in loadPixels, loadPages and
     * loadApps.
     */
    public AdAccountModel adAccount;
    /**
     * The ad account's campaigns, passed on to the split test's later steps.
     */
    public ArrayList<CampaignModel> campaignModels = new ArrayList<>();
    /**
     * Decides which of interests or pagePlusInterests is read from the arguments and forwarded;
     * the other list stays empty.
     */
    public Boolean isPageModel = false;
    public ArrayList<InterestModel> interests = new ArrayList<>();
    public ArrayList<PagePlusInterestModel> pagePlusInterests = new ArrayList<>();
    /**
     * Filled by loadCountries and offered by the location dialog; selectedCountries is replaced as
     * a whole each time the dialog returns.
     */
    public ArrayList<CountryModel> countries = new ArrayList<>();
    public ArrayList<CountryModel> selectedCountries = new ArrayList<>();
    public CountryDialog countryDialog;

    /**
     * Each default is the first entry of its option list, the item a freshly filled Spinner shows
     * at position 0.
     */
    public String objective = NewCampaignNAdSetFragment.OBJECTIVES.get(0);
    public boolean usesCampaignBudget = false;
    public String campaignBudgetType = NewCampaignNAdSetFragment.BUDGET_TYPES.get(0);
    public String adSetBudgetType = NewCampaignNAdSetFragment.BUDGET_TYPES.get(0);
    /**
     * Set to the first goal of the current objective in onObjectiveChanged, so it is never null
     * once the dropdowns are set up.
     */
    public String optimizationGoal;
    public String status = NewCampaignNAdSetFragment.STATUSES.get(0);
    public String gender = NewCampaignNAdSetFragment.GENDERS.get(0);
    /**
     * ageMax is overwritten in setUpDropdowns with the last age option, so this literal only lasts
     * until then.
     */
    public String ageMin = "18";
    public String ageMax = "65";
    /**
     * pixelId, pageId, selectedApp and objectStoreUrl stay null until the user picks one;
     * validateCommon receives them with the objective.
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
    public String startTime;
    public String endTime;
    public String timeSuffix;
    /**
     * intervalDays and maxFrequency start at 1, the lower bound passed to numberOptions for both
     * dropdowns.
     */
    public boolean frequencyCapEnabled = false;
    public int intervalDays = 1;
    public int maxFrequency = 1;

    /**
     * Raw JSON rows from the lookups. An empty list is what triggers a fetch, so after a
     * successful load, switching objectives back and forth reuses it.
     */
    public ArrayList<JSONObject> pixels = new ArrayList<>();
    public ArrayList<JSONObject> pages = new ArrayList<>();
    public ArrayList<JSONObject> apps = new ArrayList<>();
    /**
     * objectStores holds the keys of objectStoreUrls in dropdown order, and both are rebuilt each
     * time an app is picked.
     */
    public ArrayList<String> objectStores = new ArrayList<>();
    public JSONObject objectStoreUrls = new JSONObject();

    public SplitTestCreateFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the view itself.
        View view = inflater.inflate(R.layout.fragment_split_test_create, container, false);
        // Must run before anything touches the bound views, including the filters and
        // setUpDropdowns below.
        ButterKnife.bind(this, view);
        context = getActivity();
        apiClient = new AdAccountFetcher(getContext());
        // The logger is built from the activity's shared instance rather than from context.
        eventLogger = new FirebaseEventLogger(AddToAdSetActivity.getInstance());

        Bundle bundle = getArguments();
        // Without arguments, adAccount stays null and both interest lists stay empty.
        if (bundle != null) {
            adAccount = bundle.getParcelable(getString(R.string.keyAdAccModelSingle));
            campaignModels = bundle.getParcelableArrayList(getString(R.string.keyCampaignModelArrayList));
            isPageModel = bundle.getBoolean(getString(R.string.isPageModel));
            // Only the list that matches isPageModel is read.
            if (isPageModel) {
                pagePlusInterests = bundle.getParcelableArrayList(getString(R.string.keyPagePlusInterestModelArrayList));
            } else {
                interests = bundle.getParcelableArrayList(getString(R.string.keyInterestModelArrayList));
            }
        }

        // Budgets take up to 9 digits before the point and 2 after it.
        budget_edit_text.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(10, 3)});
        budget_edit_text_ad_set.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(10, 3)});

        // Fills countries for the location dialog.
        NewCampaignNAdSetFragment.loadCountries(this, apiClient, countries);
        // Runs after the arguments are read because its closing onObjectiveChanged call may start
        // lookups that need adAccount.
        setUpDropdowns();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, including a return from the split step through the back stack.
        eventLogger.analytics.logEvent("screen_split_test_create", null);
    }

    // ---- dropdowns ----

    public final void setUpDropdowns() {
        // Each setOptions call attaches a list and a listener that writes one field. The objective
        // and budget listeners also refresh which sections are visible.
        NewCampaignNAdSetFragment.setOptions(campaign_objective_dropdown, NewCampaignNAdSetFragment.OBJECTIVES, value -> {
            objective = value;
            onObjectiveChanged();
        });
        NewCampaignNAdSetFragment.setOptions(budget_dropdown, NewCampaignNAdSetFragment.BUDGET_TYPES, value -> {
            campaignBudgetType = value;
            updateBudgetViews();
        });
        NewCampaignNAdSetFragment.setOptions(budget_dropdown_ad_set, NewCampaignNAdSetFragment.BUDGET_TYPES, value -> {
            adSetBudgetType = value;
            updateBudgetViews();
        });
        NewCampaignNAdSetFragment.setOptions(status_dropdown, NewCampaignNAdSetFragment.STATUSES, value -> status = value);
        NewCampaignNAdSetFragment.setOptions(gender_dropdown, NewCampaignNAdSetFragment.GENDERS, value -> gender = value);
        NewCampaignNAdSetFragment.setOptions(age_min_dropdown, NewCampaignNAdSetFragment.ageOptions(), value -> ageMin = value);
        // Age max keeps its own list so that the last index is known. The field is also set
        // directly, so it is correct even before any selection callback runs. For example, with 48
        // options the dropdown starts at index 47.
        ArrayList<String> ages = NewCampaignNAdSetFragment.ageOptions();
        NewCampaignNAdSetFragment.setOptions(age_max_dropdown, ages, value -> ageMax = value);
        age_max_dropdown.setSelection(ages.size() - 1);
        ageMax = ages.get(ages.size() - 1);
        NewCampaignNAdSetFragment.setOptions(custom_event_dropdown, NewCampaignNAdSetFragment.CUSTOM_EVENTS, value -> customEventType = value);
        // The options are number strings and are parsed back into ints here.
        NewCampaignNAdSetFragment.setOptions(interval_dropdown, NewCampaignNAdSetFragment.numberOptions(1, 90), value -> intervalDays = Integer.parseInt(value));
        NewCampaignNAdSetFragment.setOptions(frequency_dropdown, NewCampaignNAdSetFragment.numberOptions(1, 90), value -> maxFrequency = Integer.parseInt(value));
        ArrayList<String> offsets = NewCampaignNAdSetFragment.timeZoneOptions();
        // The time zone list is set first, then timeSuffix is set to the device's current offset.
        NewCampaignNAdSetFragment.setOptions(timeZone_dropdown, offsets, value -> timeSuffix = value);
        timeSuffix = NewCampaignNAdSetFragment.currentOffset();
        // indexOf returns -1 when the current offset is not in the list; Math.max clamps that to
        // 0, so the Spinner shows the first entry while timeSuffix still holds the current offset.
        timeZone_dropdown.setSelection(Math.max(0, offsets.indexOf(timeSuffix)));

        // The default Material colours are turned off so that the two selectors below give the
        // thumb and track colours.
        switch_cbo.setUseMaterialThemeColors(false);
        switch_cbo.setThumbTintList(AppCompatResources.getColorStateList(requireContext(), R.color.thumb_selector));
        switch_cbo.setTrackTintList(AppCompatResources.getColorStateList(requireContext(), R.color.track_selector));
        switch_cbo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            usesCampaignBudget = isChecked;
            updateBudgetViews();
        });
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            frequencyCapEnabled = isChecked;
            interval_and_frequency_dropdown_layout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        // Hidden at the start to match the unchecked checkbox, since the listener only runs on a
        // change.
        interval_and_frequency_dropdown_layout.setVisibility(View.GONE);
        // One first pass so the visible sections match the default budget type and objective
        // before any pick.
        updateBudgetViews();
        onObjectiveChanged();
    }

    /**
     * As in NewCampaignNAdSetFragment: the objective decides the goals offered and the promoted
     * object asked for; the frequency cap is for reach only.
     */
    public final void onObjectiveChanged() {
        // The goal list is rebuilt and the field reset to its first entry, so a goal from the
        // previous objective is never kept.
        ArrayList<String> goals = NewCampaignNAdSetFragment.optimizationGoals(objective);
        optimizationGoal = goals.get(0);
        NewCampaignNAdSetFragment.setOptions(optimization_goal_dropdown, goals, value -> optimizationGoal = value);
        boolean conversions = objective.equals("CONVERSIONS");
        boolean appInstalls = objective.equals("APP_INSTALLS");
        boolean needsPage = objective.equals("PAGE_LIKES") || objective.equals("LEAD_GENERATION") || objective.equals("REACH");
        pixel_dropdown_frame.setVisibility(conversions ? View.VISIBLE : View.GONE);
        custom_event_dropdown_frame.setVisibility(conversions ? View.VISIBLE : View.GONE);
        apps_dropdown_frame.setVisibility(appInstalls ? View.VISIBLE : View.GONE);
        object_store_dropdown_frame.setVisibility(appInstalls ? View.VISIBLE : View.GONE);
        page_dropdown_frame.setVisibility(needsPage ? View.VISIBLE : View.GONE);
        leads_tos_frame.setVisibility(objective.equals("LEAD_GENERATION") ? View.VISIBLE : View.GONE);
        freq_cap_full_layout.setVisibility(objective.equals("REACH") ? View.VISIBLE : View.GONE);
        // Unchecking fires the checkbox listener, which clears frequencyCapEnabled and hides the
        // dropdowns, so no cap is forwarded for other objectives.
        if (!objective.equals("REACH")) {
            checkbox.setChecked(false);
        }
        // Each lookup runs only while its cache is empty; an empty result leaves it empty, so it
        // is tried again on the next objective change.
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

    public final void updateBudgetViews() {
        budget_frame.setVisibility(usesCampaignBudget ? View.VISIBLE : View.GONE);
        budget_frame_ad_set.setVisibility(usesCampaignBudget ? View.GONE : View.VISIBLE);
        // Uses the type of whichever budget level is active. With CBO on, campaign type "Lifetime"
        // and ad set type daily, the dates are shown.
        boolean lifetime = "Lifetime".equals(budgetType());
        start_end_date_frame.setVisibility(lifetime ? View.VISIBLE : View.GONE);
        timeZone_full_frame.setVisibility(lifetime ? View.VISIBLE : View.GONE);
    }

    public final String budgetType() {
        return usesCampaignBudget ? campaignBudgetType : adSetBudgetType;
    }

    public final String budgetText() {
        // Reads the text box of the active level, the same one updateBudgetViews leaves visible.
        return NewCampaignNAdSetFragment.AppTextOf(usesCampaignBudget ? budget_edit_text : budget_edit_text_ad_set);
    }

    public final void loadPixels() {
        // fetchEdge fills pixels and then runs the callback that builds the dropdown from their
        // names.
        NewCampaignNAdSetFragment.fetchEdge(this, apiClient, adAccount.getId() + "/adspixels?fields=id,name", pixels, () -> {
            ArrayList<String> names = NewCampaignNAdSetFragment.names(pixels);
            // names follows the order of pixels, so the index of the picked name leads back to its
            // JSON row; with two identical names, indexOf returns the first.
            NewCampaignNAdSetFragment.setOptions(pixel_dropdown, names, value -> pixelId = pixels.get(names.indexOf(value)).optString("id"));
        }, "No pixels found in this ad account.");
    }

    public final void loadPages() {
        // leadgen_tos_accepted is requested so the terms row can reflect the picked page.
        NewCampaignNAdSetFragment.fetchEdge(this, apiClient, adAccount.getId() + "/promote_pages?fields=id,name,leadgen_tos_accepted", pages, () -> {
            ArrayList<String> names = NewCampaignNAdSetFragment.names(pages);
            NewCampaignNAdSetFragment.setOptions(page_dropdown, names, value -> {
                JSONObject page = pages.get(names.indexOf(value));
                pageId = page.optString("id");
                // Only the text changes; the terms button stays available whichever page is
                // picked.
                leads_tos_value.setText(page.optBoolean("leadgen_tos_accepted") ? "Accepted" : "Not accepted");
            });
        }, "No pages found for this ad account.");
    }

    /**
     * The app's stores by key; the iTunes store is picked first when the app is there.
     */
    public final void loadApps() {
        // Picking an app fills selectedApp and rebuilds the store list from that app's
        // object_store_urls.
        NewCampaignNAdSetFragment.fetchEdge(this, apiClient, adAccount.getId() + "/advertisable_applications?fields=id,name,object_store_urls", apps, () -> {
            ArrayList<String> names = NewCampaignNAdSetFragment.names(apps);
            NewCampaignNAdSetFragment.setOptions(apps_dropdown, names, value -> {
                JSONObject app = apps.get(names.indexOf(value));
                selectedApp = new AppModel();
                selectedApp.setId(app.optString("id"));
                selectedApp.setName(app.optString("name"));
                // An app with no object_store_urls gets an empty object, so names() returns null,
                // the loop is skipped and the store list is empty.
                objectStoreUrls = app.optJSONObject("object_store_urls") != null ? app.optJSONObject("object_store_urls") : new JSONObject();
                objectStores = new ArrayList<>();
                JSONArray keys = objectStoreUrls.names();
                for (int i = 0; keys != null && i < keys.length(); i++) {
                    objectStores.add(keys.optString(i));
                }
                // Each store key leads to its URL, which is what is validated and forwarded.
                NewCampaignNAdSetFragment.setOptions(object_store_dropdown, objectStores, store -> objectStoreUrl = objectStoreUrls.optString(store));
                // Selects the "itunes" key only when ItunesSourcePredicate matches an entry.
                if (objectStores.stream().anyMatch(ItunesSourcePredicate.INSTANCE)) {
                    object_store_dropdown.setSelection(objectStores.indexOf("itunes"));
                }
            });
        }, "No apps found for this ad account.");
    }

    // ---- clicks ----

    @OnClick(R.id.campaign_objective_dropdown_frame)
    public void setCampaign_objective_dropdown_frame() {
        // The whole row opens the Spinner, so the small dropdown arrow does not have to be hit
        // exactly.
        campaign_objective_dropdown.performClick();
    }

    @OnClick(R.id.cbo_frame)
    public void setCbo_frame() {
        // Setting the checked state fires the switch listener, which updates usesCampaignBudget
        // and the budget rows.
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
        // The start date gets the "T00:00:00" suffix and the end date gets "T23:59:59", so the
        // range covers whole days; the label and the field are both set.
        NewCampaignNAdSetFragment.pickDate(context, start_date_tv, "T00:00:00", value -> startTime = value);
    }

    @OnClick(R.id.end_date_dropdown_frame)
    public void setEnd_date_dropdown_frame() {
        NewCampaignNAdSetFragment.pickDate(context, end_date_tv, "T23:59:59", value -> endTime = value);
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
        // A new dialog is built on each tap with the full country list; its callback replaces the
        // selection and shows the chosen names.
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
        // Opens the lead ads terms page.
        NewCampaignNAdSetFragment.openWebPage(this, leads_tos_button, NewCampaignNAdSetFragment.LEADS_TOS_URL);
    }

    @OnClick(R.id.help_button)
    public void setHelp_button() {
        // Help and Next both go through the billing check with isPaywall set to true; handleClick
        // runs only from its callback.
        checkBillingThenClick(true, "help_button");
    }

    @OnClick(R.id.next_button)
    public void setNext_button() {
        checkBillingThenClick(true, "next_button");
    }

    public final void checkBillingThenClick(boolean isPaywall, String viewId) {
        NewCampaignNAdSetFragment.checkBillingThenClick(this, main_layout, isPaywall, () -> handleClick(viewId));
    }

    public final void handleClick(String viewId) {
        // The case strings must match the viewId values passed by the click handlers above.
        switch (viewId) {
            case "help_button":
                NewCampaignNAdSetFragment.openWebPage(this, help_button, NewCampaignNAdSetFragment.HELP_URL);
                break;
            case "next_button":
                if (validate()) {
                    openSplitFragment();
                }
                break;
        }
    }

    public final boolean validate() {
        // Checks run in order and stop at the first failure, so only one snackbar message is shown
        // at a time.
        if (NewCampaignNAdSetFragment.AppTextOf(campaign_edit_text).isEmpty()) {
            showSnackbar("Please enter a campaign name.");
            return false;
        }
        if (NewCampaignNAdSetFragment.AppTextOf(ad_set_edit_text).isEmpty()) {
            showSnackbar("Please enter an ad set name.");
            return false;
        }
        // Only the budget box of the active level is checked.
        if (!NewCampaignNAdSetFragment.validBudget(budgetText())) {
            showSnackbar("Please enter a budget.");
            return false;
        }
        // validateCommon returns null when everything passes, or otherwise the message to show, so
        // the shared rules stay the same as on the single campaign form.
        String message = NewCampaignNAdSetFragment.validateCommon(budgetType(), startTime, endTime, ageMin, ageMax,
                selectedCountries, objective, pixelId, pageId, selectedApp, objectStoreUrl);
        if (message != null) {
            showSnackbar(message);
            return false;
        }
        return true;
    }

    /**
     * Hands every choice to SplitTestSplitFragment under the keys it reads, the way that screen
     * hands them on to SplitTestAdFragment.
     */
    public final void openSplitFragment() {
        // The new screen is stored on the activity so it can refer to it later.
        AddToAdSetActivity activity = (AddToAdSetActivity) context;
        activity.splitTestSplitFragment = new SplitTestSplitFragment();
        // Fresh transitions are set on both sides, and the exit transition animates this screen
        // away.
        activity.splitTestSplitFragment.setSharedElementEnterTransition(activity.createFragmentTransition());
        activity.splitTestSplitFragment.setSharedElementReturnTransition(activity.createFragmentTransition());
        activity.splitTestSplitFragment.setExitTransition(new MaterialContainerTransform());

        // Each key comes from a string resource, so the receiving screen must read the same
        // resource names.
        Bundle args = new Bundle();
        args.putParcelable(getString(R.string.keyAdAccModelSingle), adAccount);
        args.putParcelableArrayList(getString(R.string.keyCampaignModelArrayList), campaignModels);
        args.putString(getString(R.string.campaignName), NewCampaignNAdSetFragment.AppTextOf(campaign_edit_text));
        args.putString(getString(R.string.adSetName), NewCampaignNAdSetFragment.AppTextOf(ad_set_edit_text));
        args.putString(getString(R.string.objectiveSelected), objective);
        args.putBoolean(getString(R.string.cboOn), usesCampaignBudget);
        args.putString(getString(R.string.budgetChosen), budgetType());
        // This is the raw text of the active budget box; budgetChosen shows which level it belongs
        // to through cboOn.
        args.putString(getString(R.string.budget120), budgetText());
        // The dates may be null for non-Lifetime budgets, and Bundle.putString accepts null.
        args.putString(getString(R.string.startDate), startTime);
        args.putString(getString(R.string.endDate), endTime);
        args.putString(getString(R.string.timezone), timeSuffix);
        args.putString(getString(R.string.optimizationSelected), optimizationGoal);
        args.putString(getString(R.string.statusSelected), status);
        args.putString(getString(R.string.genderSelected), gender);
        args.putString(getString(R.string.ageMin), ageMin);
        args.putString(getString(R.string.ageMax), ageMax);
        args.putParcelableArrayList(getString(R.string.selectedCountryModelsArrayList), selectedCountries);
        args.putString(getString(R.string.pixelSelected), pixelId);
        args.putString(getString(R.string.customEventSelected), customEventType);
        args.putParcelable(getString(R.string.appSelected), selectedApp);
        args.putString(getString(R.string.objectStoreSelected), objectStoreUrl);
        args.putString(getString(R.string.pageSelected), pageId);
        args.putBoolean(getString(R.string.isPageModel), isPageModel);
        // As on arrival, only the list that matches isPageModel is forwarded.
        if (isPageModel) {
            args.putParcelableArrayList(getString(R.string.keyPagePlusInterestModelArrayList), pagePlusInterests);
        } else {
            args.putParcelableArrayList(getString(R.string.keyInterestModelArrayList), interests);
        }
        // The cap values are sent even when the cap is off; isFrequencyCapEnabled tells the next
        // screen whether to use them.
        args.putBoolean(getString(R.string.isFrequencyCapEnabled), frequencyCapEnabled);
        args.putInt(getString(R.string.intervalSelected), intervalDays);
        args.putInt(getString(R.string.frequencySelected), maxFrequency);
        activity.splitTestSplitFragment.setArguments(args);

        // next_button is the shared element, under the transition name the next screen must use.
        FragmentTransactionRecord transaction = new FragmentTransactionRecord(activity.fragmentManager);
        transaction.setReorderingAllowed(true);
        transaction.addSharedElement(next_button, "fragment_container_transform_split");
        transaction.replace(R.id.main_frame, activity.splitTestSplitFragment, "split_test_split_fragment_tag");
        // Going back returns to this screen with the form as it was left.
        transaction.addToBackStack("split_test_split_fragment_tag");
        transaction.commit();
    }

    public final void showSnackbar(String message) {
        // Every validation message goes through here and is anchored to main_layout.
        NewCampaignNAdSetFragment.showSnackbar(context, main_layout, message);
    }
}
