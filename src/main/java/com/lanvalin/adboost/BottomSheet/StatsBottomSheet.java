/*
 * Shows delivery estimates in a bottom sheet, either for one ad set or for a targeting spec under
 * an ad account, depending on the arguments read in onCreate. onCreateView inflates and binds the
 * views and arms pendingChipSelect. onViewCreated expands the sheet and queues a Graph API
 * delivery_estimate GET on networkClient's request queue, with response and error listeners
 * wrapping a callback built from this sheet. The static populateStats fills the reach and
 * active-user figures and adds one checkable chip per nonzero spend point, then swaps the loading
 * animation for the results. showContent, showUnavailable and showNoData switch between the stat
 * rectangles and the unavailable image, and each info icon opens a dialog explaining one figure.
 */
package com.lanvalin.adboost.BottomSheet;

import android.app.AlertDialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.Models.AdSetStatsModel;
import com.lanvalin.adboost.Models.OutcomeCurveModel;
import com.lanvalin.adboost.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdAccountFetcher;
import unnamed.AdSetEstimateCallback;
import unnamed.AdSetsStatsErrorListener;
import unnamed.AdSetEstimateResponseListener;
import unnamed.BottomSheetFragment;
import androidx.core.content.ContextCompat;
import unnamed.GraphJsonRequest;
import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.transition.MaterialSharedAxis;
import unnamed.SpendChipCheckedListener;
import unnamed.StringHelper;
import unnamed.TargetingEstimateCallback;
import unnamed.TargetingEstimateErrorListener;
import unnamed.TargetingEstimateResponseListener;
import androidx.transition.TransitionManager;
import unnamed.UserSessionManager;

public class StatsBottomSheet extends BottomSheetFragment {
    public AlertDialog alertDialog;
    /**
     * Compared against boxed getter results, which unboxes them, so every comparison first checks
     * the getter for null to avoid a NullPointerException.
     */
    public static final int ZERO = 0;
    /**
     * Created in onCreate, so it exists before onViewCreated adds requests to its requestQueue.
     */
    public AdAccountFetcher networkClient;
    @BindView(R.id.chip_layout)
    public HorizontalScrollView chip_layout;
    @BindView(R.id.rectangle1)
    public RelativeLayout rectangle1;
    @BindView(R.id.rectangle2)
    public RelativeLayout rectangle2;
    @BindView(R.id.rectangle3)
    public RelativeLayout rectangle3;
    @BindView(R.id.unavailable_image)
    public ImageView unavailable_image;
    @BindView(R.id.reach_info)
    public ImageView reach_info;
    @BindView(R.id.spend_info)
    public ImageView spend_info;
    @BindView(R.id.active_info)
    public ImageView active_info;
    @BindView(R.id.loading_view)
    public LottieAnimationView loadingView;
    @BindView(R.id.double_layout)
    public LinearLayout double_layout;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.spend_main_layout)
    public RelativeLayout spend_main_layout;
    @BindView(R.id.reach_value)
    public TextView reach_value;
    @BindView(R.id.reach_value_big)
    public TextView reach_value_big;
    @BindView(R.id.active_value)
    public TextView active_value;
    @BindView(R.id.active_value_big)
    public TextView active_value_big;
    @BindView(R.id.impression_value_spend)
    public TextView impression_value_spend;
    @BindView(R.id.reach_value_spend)
    public TextView reach_value_spend;
    @BindView(R.id.action_value_spend)
    public TextView action_value_spend;
    @BindView(R.id.chipGroup)
    public ChipGroup chipGroup;
    /**
     * Read only when viaTargeting is false and used to build the ad-set estimate URL.
     */
    public String adSetId;
    /**
     * The next three fields are read only when viaTargeting is true; if targetingSpec or
     * optimizationGoal ends up null, onViewCreated shows the no-data state instead of sending a
     * request.
     */
    public String adAccountId;
    public boolean viaTargeting;
    public JSONObject targetingSpec;
    public String optimizationGoal;
    public ArrayList<OutcomeCurveModel> outcomeCurves;
    /**
     * Set to true each time the view is created and cleared after the first chip is checked, so
     * only one chip is selected automatically per view.
     */
    public boolean pendingChipSelect;

    /*__________________Populate Views_____________*/
    public static void populateStats(StatsBottomSheet sheet, AdSetStatsModel statsModel) {
        // Reach prefers the MAU upper bound and falls back to DAU, for example MAU null and DAU
        // 5000 gives "5,000" in the big field; if both are null or zero, both fields show NA.
        if (statsModel.getEstimate_mau_upper_bound() != null && statsModel.getEstimate_mau_upper_bound() != ZERO) {
            // The US locale forces comma grouping whatever the device locale is, so 1234567
            // becomes "1,234,567".
            sheet.reach_value_big.setText(NumberFormat.getNumberInstance(Locale.US).format(statsModel.getEstimate_mau_upper_bound()));
            sheet.reach_value.setText(UserSessionManager.formatCompactCountNoSpace(statsModel.getEstimate_mau_upper_bound()));
        } else if (statsModel.getEstimate_dau() != null && statsModel.getEstimate_dau() != ZERO) {
            sheet.reach_value_big.setText(NumberFormat.getNumberInstance(Locale.US).format(statsModel.getEstimate_dau()));
            sheet.reach_value.setText(UserSessionManager.formatCompactCountNoSpace(statsModel.getEstimate_dau()));
        } else {
            sheet.reach_value_big.setText(R.string.NA);
            sheet.reach_value.setText(R.string.NA);
        }
        // The active-user fields are only written when DAU is nonzero; otherwise they keep
        // whatever text they already had.
        if (statsModel.getEstimate_dau() != null && statsModel.getEstimate_dau() != ZERO) {
            if (statsModel.getEstimate_ready()) {
                sheet.active_value_big.setText(sheet.getString(R.string.ready));
            } else {
                sheet.active_value_big.setText(sheet.getString(R.string.not_ready));
            }
            if (statsModel.getEstimate_mau_upper_bound() != null && statsModel.getEstimate_mau_upper_bound() != ZERO) {
                // Multiplying by 100 before dividing keeps whole-percent precision in long
                // arithmetic, for example DAU 2500 and MAU 10000 gives 250000 / 10000 = 25, shown
                // as "25%"; fractions are truncated.
                long per = 100 * statsModel.getEstimate_dau();
                per = per / statsModel.getEstimate_mau_upper_bound();
                String test = per + "%";
                sheet.active_value.setText(test);
            } else {
                sheet.active_value.setText(R.string.NA);
            }
        }
        // A curve of zero or one point counts as unavailable, which hides the chip row and the
        // rectangles.
        if (statsModel.getDaily_outcomes_curve() != null && statsModel.getDaily_outcomes_curve().size() > 1) {
            for (OutcomeCurveModel curve : statsModel.getDaily_outcomes_curve()) {
                // Zero-spend points get no chip.
                if (curve.getSpend() != ZERO) {
                    Chip chip = new Chip(sheet.chipGroup.getContext(), null);
                    // A generated id gives every chip a distinct id, so chipGroup.check can select
                    // this one.
                    int id = View.generateViewId();
                    chip.setId(id);
                    // The label is the spend divided by 100 as a double, so a spend of 1550 reads
                    // "15.5".
                    chip.setText(String.valueOf(curve.getSpend() / 100.0));
                    chip.setClickable(true);
                    chip.setCheckable(true);
                    chip.setTextColor(ContextCompat.getColor(sheet.requireContext(), R.color.black));
                    chip.setTextSize(16f);
                    chip.setCheckedIconVisible(false);
                    chip.setCloseIconVisible(false);
                    chip.setChipBackgroundColorResource(R.color.chip_selector);
                    sheet.chipGroup.addView(chip);
                    // Checking the first added chip fires the SpendChipCheckedListener set in
                    // onCreateView, so one spend option is already selected when the results
                    // appear.
                    if (sheet.pendingChipSelect) {
                        sheet.chipGroup.check(id);
                        sheet.pendingChipSelect = false;
                    }
                }
            }
            sheet.showContent(true);
        } else {
            sheet.showUnavailable(true);
        }
        // The transition must start before the visibility changes below so that they animate
        // together.
        MaterialSharedAxis fade = new MaterialSharedAxis(MaterialSharedAxis.Y, false);
        TransitionManager.beginDelayedTransition(sheet.main_layout, fade);
        if (sheet.loadingView.isAnimating()) {
            sheet.loadingView.cancelAnimation();
        }
        sheet.loadingView.setVisibility(View.GONE);
        sheet.double_layout.setVisibility(View.VISIBLE);
        sheet.spend_main_layout.setVisibility(View.VISIBLE);
    }

    /**
     * With hideChips false, the chip row keeps its current visibility and only the rectangles and
     * image change.
     */
    public final void showUnavailable(boolean hideChips) {
        MaterialSharedAxis fade = new MaterialSharedAxis(MaterialSharedAxis.X, false);
        TransitionManager.beginDelayedTransition(main_layout, fade);
        if (hideChips) {
            chip_layout.setVisibility(View.GONE);
        }
        rectangle1.setVisibility(View.GONE);
        rectangle2.setVisibility(View.GONE);
        rectangle3.setVisibility(View.GONE);
        unavailable_image.setVisibility(View.VISIBLE);
    }

    /**
     * The opposite of showUnavailable, and showChips false likewise leaves the chip row as it is.
     */
    public final void showContent(boolean showChips) {
        MaterialSharedAxis fade = new MaterialSharedAxis(MaterialSharedAxis.X, false);
        TransitionManager.beginDelayedTransition(main_layout, fade);
        unavailable_image.setVisibility(View.GONE);
        if (showChips) {
            chip_layout.setVisibility(View.VISIBLE);
        }
        rectangle1.setVisibility(View.VISIBLE);
        rectangle2.setVisibility(View.VISIBLE);
        rectangle3.setVisibility(View.VISIBLE);
    }


    /**
     * Used when there is nothing to request: it puts NA in all four reach and active fields and
     * ends the loading state the same way populateStats does.
     */
    public final void showNoData() {
        MaterialSharedAxis fade = new MaterialSharedAxis(MaterialSharedAxis.X, false);
        TransitionManager.beginDelayedTransition(main_layout, fade);
        showUnavailable(true);
        reach_value.setText(getString(R.string.NA));
        reach_value_big.setText(getString(R.string.NA));
        active_value.setText(getString(R.string.NA));
        active_value_big.setText(getString(R.string.NA));
        loadingView.cancelAnimation();
        loadingView.setVisibility(View.GONE);
        double_layout.setVisibility(View.VISIBLE);
        spend_main_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        networkClient = new AdAccountFetcher(getActivity());
        // Without arguments every field keeps its default, so viaTargeting is false and adSetId is
        // null when onViewCreated builds the ad-set URL.
        if (getArguments() != null) {
            try {
                viaTargeting = getArguments().getBoolean("viaTargeting");
                if (viaTargeting) {
                    adAccountId = getArguments().getString("adAccountId");
                    // A JSONException here is only printed, which leaves targetingSpec null, so
                    // onViewCreated falls through to showNoData.
                    targetingSpec = new JSONObject(getArguments().getString("targeting"));
                    optimizationGoal = getArguments().getString("optimization_goal");
                } else {
                    adSetId = getArguments().getString("adset_id");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_stats_ad_set, container, false);
        // Binding has to happen before the listener is attached, because chipGroup is null until
        // then.
        ButterKnife.bind(this, view);
        pendingChipSelect = true;
        chipGroup.setOnCheckedChangeListener(new SpendChipCheckedListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view that was never bound.
        if (loadingView != null && loadingView.isAnimating()) {
            loadingView.cancelAnimation();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);
        // Opening fully expanded and skipping the collapsed state means a drag down goes straight
        // to hidden rather than stopping halfway.
        FrameLayout frameLayout = (FrameLayout) ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setSkipCollapsed(true);
        // The three branches cover targeting mode with a complete spec and goal, ad-set mode, and
        // targeting mode missing a spec or goal.
        if (viaTargeting && targetingSpec != null && optimizationGoal != null) {
            TargetingEstimateCallback callback = new TargetingEstimateCallback(this);
            // The targeting JSON is URL-encoded as a query value, and the optimization goal is
            // appended as is.
            String url = "https://graph.facebook.com/v12.0/" + adAccountId + "/delivery_estimate?targeting_spec=" + Uri.encode(targetingSpec.toString())
                    + "&optimization_goal=" + optimizationGoal;
            Log.e("Fb Ad Set", "url: " + url);
            // Method 0 is GET in Volley's method constants, and the null argument means no request
            // body.
            GraphJsonRequest request = new GraphJsonRequest(networkClient, 0, url, null,
                    new TargetingEstimateResponseListener(networkClient, callback),
                    new TargetingEstimateErrorListener(networkClient, targetingSpec, callback));
            // In Volley's DefaultRetryPolicy these values give a 500000 ms timeout, zero retries
            // and a backoff multiplier of 1.
            request.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1.0F));
            networkClient.requestQueue.add(request);
        } else if (!viaTargeting) {
            AdSetEstimateCallback callback = new AdSetEstimateCallback(this);
            String url = StringHelper.concat("https://graph.facebook.com/v12.0/", adSetId, "/delivery_estimate");
            Log.e("Fb Ad Set", "url: " + url);
            GraphJsonRequest request = new GraphJsonRequest(networkClient, 0, url, null,
                    new AdSetEstimateResponseListener(networkClient, callback),
                    new AdSetsStatsErrorListener(networkClient, adSetId, callback));
            request.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1.0F));
            networkClient.requestQueue.add(request);
        } else
            showNoData();
    }

    @OnClick(R.id.active_info)
    public void setActive_info() {
        // Each info dialog overwrites alertDialog, so the field only holds the most recently shown
        // one.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.CalenderStyle)
                .setTitle(getString(R.string.who_are_active_users))
                .setIcon(R.drawable.plan_circle_icon)
                .setMessage(R.string.what_are_active_users_answer)
                .setPositiveButton(R.string.ok, null);
        alertDialog = builder.create();
        alertDialog.show();
    }

    @OnClick(R.id.reach_info)
    public void setReach_info() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.CalenderStyle)
                .setTitle(getString(R.string.what_is_potential_reach))
                .setIcon(R.drawable.plan_circle_icon)
                .setMessage(R.string.what_is_potential_reach_answer)
                .setPositiveButton(R.string.ok, null);
        alertDialog = builder.create();
        alertDialog.show();
    }

    @OnClick(R.id.spend_info)
    public void setSpend_info() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.CalenderStyle)
                .setTitle(getString(R.string.what_are_spend_estimates))
                .setIcon(R.drawable.plan_circle_icon)
                .setMessage(R.string.what_are_spend_estimates_answer)
                .setPositiveButton(R.string.ok, null);
        alertDialog = builder.create();
        alertDialog.show();
    }
}
