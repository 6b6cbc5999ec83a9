/*
 * Shows an analytics screen where the user picks an ad account, an ad and a metric, then sorts
 * keyword results by that metric. onCreateView inflates the layout, binds views, parses a fixed
 * JSON array of ad accounts into models, and fills the account and metric spinners. Spinner
 * choices arrive through onItemSelected, which stores the selected names and, for an account,
 * starts a fetch with a blocking progress dialog. Button handlers then swap between the selection
 * dropdowns and the results view. The host activity is captured in onViewCreated, so the snackbar
 * and dialog code only works after that callback has run.
 */
package com.lanvalin.adboost.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.Models.AdModel;
import com.lanvalin.adboost.Models.KeywordModel;
import com.lanvalin.adboost.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AdAccountCallback;
import unnamed.AdAccountFetcher;
import unnamed.AppUiHelpers;
import unnamed.ClicksComparator;
import androidx.core.content.ContextCompat;
import unnamed.CpcComparator;
import unnamed.CppComparator;
import unnamed.CpmComparator;
import unnamed.CpucComparator;
import unnamed.CtrComparator;
import unnamed.FontLoader;
import unnamed.FrequencyComparator;
import unnamed.ImpressionsComparator;
import unnamed.JsonParser;
import unnamed.ReachDescendingComparator;
import com.google.android.material.transition.MaterialSharedAxis;
import unnamed.Session;
import unnamed.SpendComparator;
import unnamed.TotalActionsComparator;
import unnamed.TotalUniqueActionsComparator;
import androidx.transition.TransitionManager;
import unnamed.UctrComparator;
import unnamed.UniqueClicksComparator;
import unnamed.UniqueImpressionsComparator;

public class AnalyticsFragment extends Fragment implements
        AdapterView.OnItemSelectedListener {


    //Activity
    public Activity activity;

    //Utilities
    public ProgressDialog progressDialog;
    /**
     * Not referenced by any code in this class.
     */
    public static final int DEFAULT_INDEX = 0;


    //Views
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.selection_dropdown_frame)
    public LinearLayout selection_dropdown_frame;
    @BindView(R.id.ad_acc_dropdown_frame)
    public LinearLayout ad_acc_dropdown_frame;
    @BindView(R.id.ad_acc_dropdown)
    public Spinner ad_acc_dropdown;
    @BindView(R.id.campaign_dropdown_frame)
    public LinearLayout campaign_dropdown_frame;
    @BindView(R.id.campaign_dropdown)
    public Spinner campaign_dropdown;
    @BindView(R.id.ad_set_dropdown_frame)
    public LinearLayout ad_set_dropdown_frame;
    @BindView(R.id.ad_set_dropdown)
    public Spinner ad_set_dropdown;
    @BindView(R.id.ad_dropdown_frame)
    public LinearLayout ad_dropdown_frame;
    @BindView(R.id.ad_dropdown)
    public Spinner ad_dropdown;
    @BindView(R.id.show_stats_button)
    public FrameLayout show_stats_button;
    @BindView(R.id.shimmer_loading)
    public LottieAnimationView shimmer_loading;
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.action_plus_button_layout)
    public LinearLayout action_plus_button_layout;
    @BindView(R.id.action_dropdown_frame)
    public LinearLayout action_dropdown_frame;
    @BindView(R.id.action_dropdown)
    public Spinner action_dropdown;
    @BindView(R.id.sort_button)
    public ImageView sort_button;
    @BindView(R.id.chart_button)
    public ImageView chart_button;
    @BindView(R.id.switch_button)
    public ImageView switch_button;

    //Variables
    public String selectedAdAccount;
    public String selectedAdAccountId;
    /**
     * Index 0 holds the selectAdAcc prompt and each later entry is an account name, so spinner
     * position p matches adAccounts index p - 1.
     */
    public ArrayList<String> adAccountNames = new ArrayList<>();
    public ArrayList<AdAccountModel> adAccounts;
    /**
     * Order sets the action spinner positions, and each text must equal a case label in
     * setSort_button for that metric to sort anything.
     */
    public String[] metricNames = {"Impressions", "U-Impressions", "Reach", "Frequency", "Clicks", "U-Clicks", "Spend", "CPM", "CPP", "CPC", "CPUC", "CTR", "UCTR", "Total Actions", "Total U-Actions"};
    public String selectedAction;
    public String selectedAd;
    /**
     * Expected to mirror adNames/ads the same way as the account lists: the selectAd prompt first,
     * then ad names offset by one.
     */
    public ArrayList<String> adNames = new ArrayList<>();
    public ArrayList<AdModel> ads;
    /**
     * Sorted in place by setSort_button and emptied by setSwitch_button.
     */
    public ArrayList<KeywordModel> keywords = new ArrayList<>();

    //Services
    public AdAccountFetcher adService;

    public AnalyticsFragment() {
        // Required empty public constructor
    }

    /**
     * Builds a short theme-coloured snackbar over main_layout, animated with slide_up and set in
     * bold Montserrat, then passes it to AppUiHelpers with white as the colour. activity must
     * already be set by onViewCreated.
     */
    public final void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(main_layout, message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.theme));
        // Anchoring keeps the snackbar above whichever bottom bar is showing: the action bar while
        // results are visible, otherwise the activity's bottom_navigation.
        if (action_plus_button_layout.getVisibility() == View.VISIBLE) {
            snackbar.setAnchorView(action_plus_button_layout);
        } else {
            snackbar.setAnchorView(activity.findViewById(R.id.bottom_navigation));
        }
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
        snackbar.getView().setAnimation(animation);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTypeface(FontLoader.getFont(activity, R.font.montserrat_bold));
        AppUiHelpers.setColorAndDismissSnackbar(activity, R.color.white, textView, snackbar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_analytics, container, false);
        // Fills the @BindView fields and wires the @OnClick handlers from rootView; every spinner
        // and button used below depends on this having run.
        ButterKnife.bind(this, rootView);

        adService = new AdAccountFetcher(getContext());
        String jsonResponse = "[" +
                "{\"id\":\"777006451586666\",\"account_id\":\"777006451586666\",\"name\":\"WarmUp Ad Account\",\"account_status\":2,\"business_name\":\"Example Media\",\"business_country_code\":\"USA\",\"currency\":\"USD\"}," +
                "{\"id\":\"852006451586425\",\"account_id\":\"852006451586425\",\"name\":\"Test Ad Account\",\"account_status\":1,\"business_name\":\"Example Business\",\"business_country_code\":\"IN\",\"currency\":\"INR\"}," +
                "{\"id\":\"462006451586854\",\"account_id\":\"462006451586854\",\"name\":\"Live Ad Account\",\"account_status\":1,\"business_name\":\"Example Business\",\"business_country_code\":\"IN\",\"currency\":\"INR\"}," +
                "{\"id\":\"666006451586666\",\"account_id\":\"666006451586666\",\"name\":\"Demo Ad Account\",\"account_status\":2,\"business_name\":\"KKKK\",\"business_country_code\":\"USA\",\"currency\":\"USD\"}" +
                "]";
        // The four account objects in the literal become AdAccountModel instances; wrapping
        // Arrays.asList in a new ArrayList gives a resizable list.
        adAccounts = new ArrayList<>(Arrays.asList(new JsonParser().create().fromJson(jsonResponse, AdAccountModel[].class)));
        // Clearing before adding keeps the prompt at index 0 and stops names from doubling when
        // the view is created again.
        adAccountNames.clear();
        adAccountNames.add(getString(R.string.selectAdAcc));

        // Filling the ad account names for the spinner
        for (AdAccountModel ad_acc_model : adAccounts) {
            adAccountNames.add(ad_acc_model.getName());
        }

        // Spinner on item selected listener
        ad_acc_dropdown.setOnItemSelectedListener(this);

        // Creating adapter for spinner
        ArrayAdapter<String> ad_acc_adapter = new ArrayAdapter<String>(requireActivity().getBaseContext(), R.layout.spinner_item, adAccountNames);
        ad_acc_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        ad_acc_dropdown.setAdapter(ad_acc_adapter);

        // Spinner on item selected listener
        action_dropdown.setOnItemSelectedListener(this);

        // Creating adapter for spinner
        ArrayAdapter<String> action_adapter = new ArrayAdapter<String>(requireActivity().getBaseContext(), R.layout.spinner_item, metricNames);
        action_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        action_dropdown.setAdapter(action_adapter);

        // Spinner on item selected listener
        ad_dropdown.setOnItemSelectedListener(this);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Set after onCreateView, so code running during view creation cannot rely on activity.
        activity = getActivity();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.ad_acc_dropdown:
                selectedAdAccount = adAccountNames.get(position);
                // Position 0 is the prompt, so the spinner's first selection does nothing; for
                // example, picking position 2 takes adAccounts.get(1).
                if (!selectedAdAccount.equals(getString(R.string.selectAdAcc))) {
                    selectedAdAccountId = adAccounts.get(position - 1).getId();
                    // The dialog cannot be cancelled by the user and is left showing once the
                    // fetch starts; this method does not dismiss it on that path.
                    progressDialog = new ProgressDialog(activity, R.style.CalenderStyle);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Searching for Ad Account");
                    progressDialog.show();
                    if (selectedAdAccount.equals(getString(R.string.selectAdAcc))) {
                        ad_dropdown_frame.setVisibility(View.GONE);
                        progressDialog.dismiss();
                    } else {
                        // Passes the session access token and the chosen account id, and hands the
                        // callback this fragment so results can be applied back to it.
                        adService.fetchAdAccounts(Session.getAccessToken(), selectedAdAccountId, new AdAccountCallback(AnalyticsFragment.this));
                    }
                }
                break;

            case R.id.action_dropdown:
                // Only stores the metric name; sorting waits until the sort button is pressed.
                selectedAction = metricNames[position];
                if (!keywords.isEmpty()) {
                    // Refreshing the keyword results always fails here
                    throw new NullPointerException();
                }
                break;

            case R.id.ad_dropdown:
                selectedAd = adNames.get(position);
                // Same prompt rule as the account list: position 0 is skipped and later positions
                // map to ads at position - 1.
                if (!selectedAd.equals(getString(R.string.selectAd))) {
                    String selectedAdId = ads.get(position - 1).getId();
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Each dropdown frame forwards a tap to its spinner, so the whole frame opens the list and not
     * just the spinner itself.
     */
    @OnClick(R.id.ad_acc_dropdown_frame)
    public void setAd_acc_dropdown_frame() {
        ad_acc_dropdown.performClick();
    }

    @OnClick(R.id.campaign_dropdown_frame)
    public void setCampaign_dropdown_frame() {
        campaign_dropdown.performClick();
    }

    @OnClick(R.id.ad_set_dropdown_frame)
    public void setAd_set_dropdown_frame() {
        ad_set_dropdown.performClick();
    }

    /**
     * Both selectedAdAccount and selectedAd must already have been set by spinner selections,
     * because equals is called on each of them.
     */
    @OnClick(R.id.show_stats_button)
    public void setShow_stats_button() {
        if (Boolean.valueOf(!selectedAdAccount.equals(getString(R.string.selectAdAcc)) && !selectedAd.equals(getString(R.string.selectAd)))) {
            // Hides the results, action bar and dropdowns so only the loading animation shows.
            recycler_view.setVisibility(View.GONE);
            action_plus_button_layout.setVisibility(View.GONE);
            selection_dropdown_frame.setVisibility(View.GONE);
            shimmer_loading.setVisibility(View.VISIBLE);
            shimmer_loading.playAnimation();
            // An infinite repeat count keeps the animation looping until other code hides it.
            shimmer_loading.setRepeatCount(LottieDrawable.INFINITE);
        } else {
            showSnackbar(getString(R.string.selectAllFields));
        }
    }

    @OnClick(R.id.action_dropdown_frame)
    public void setAction_dropdown_frame() {
        action_dropdown.performClick();
    }

    @OnClick(R.id.sort_button)
    public void setSort_button() {
        // selectedAction must be set by the action spinner first, because a switch on a null
        // String throws NullPointerException. A name with no matching case leaves keywords
        // unsorted.
        switch (selectedAction) {
            case "Impressions":
                // Each comparator is a shared singleton and List.sort reorders keywords in place,
                // so any adapter reading this list sees the new order.
                keywords.sort(ImpressionsComparator.INSTANCE);
                break;

            case "U-Impressions":
                keywords.sort(UniqueImpressionsComparator.INSTANCE);
                break;

            case "Reach":
                keywords.sort(ReachDescendingComparator.INSTANCE);
                break;

            case "Frequency":
                keywords.sort(FrequencyComparator.INSTANCE);
                break;

            case "Clicks":
                keywords.sort(ClicksComparator.INSTANCE);
                break;

            case "U-Clicks":
                keywords.sort(UniqueClicksComparator.INSTANCE);
                break;

            case "Spend":
                keywords.sort(SpendComparator.INSTANCE);
                break;

            case "CPM":
                keywords.sort(CpmComparator.INSTANCE);
                break;

            case "CPP":
                keywords.sort(CppComparator.INSTANCE);
                break;

            case "CPC":
                keywords.sort(CpcComparator.INSTANCE);
                break;

            case "CPUC":
                keywords.sort(CpucComparator.INSTANCE);
                break;

            case "CTR":
                keywords.sort(CtrComparator.INSTANCE);
                break;

            case "UCTR":
                keywords.sort(UctrComparator.INSTANCE);
                break;

            case "Total Actions":
                keywords.sort(TotalActionsComparator.INSTANCE);
                break;

            case "Total U-Actions":
                keywords.sort(TotalUniqueActionsComparator.INSTANCE);
                break;
        }
        // Refreshing the keyword results always fails here
        throw new NullPointerException();
    }

    @OnClick(R.id.switch_button)
    public void setSwitch_button() {
        // Clearing the keywords drops the earlier results before the dropdowns are shown again.
        keywords.clear();
        MaterialSharedAxis slideVisibility = new MaterialSharedAxis(MaterialSharedAxis.X, false);
        // Must come before the visibility changes so they animate as a backward horizontal slide;
        // a change made before this call would happen with no animation.
        TransitionManager.beginDelayedTransition(main_layout, slideVisibility);
        selection_dropdown_frame.setVisibility(View.VISIBLE); //Visibility Set
        action_plus_button_layout.setVisibility(View.GONE); //Visibility Set
        recycler_view.setVisibility(View.GONE); //Visibility Set
    }
}
