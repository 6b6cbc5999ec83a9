/*
 * Binds the analytics screen's views onto an AnalyticsFragment. The constructor finds each view in
 * source by resource id, casts it to the field's declared type and assigns it to the fragment's
 * public field. For the three dropdown frames, the stats button, the action frame, the sort button
 * and the switch button it also sets a ClickListener that calls the fragment's matching handler.
 * Views such as the spinners, the ad dropdown frame and the chart button are bound with no
 * listener. All wiring happens once, in the constructor.
 */
package com.lanvalin.adboost.Fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class AnalyticsFragment_ViewBinding implements Unbinder {
  public AnalyticsFragment_ViewBinding(final AnalyticsFragment target, View source) {
    // The description text goes with each lookup and cast so that a failure can name the field
    // involved.
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
    target.selection_dropdown_frame = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.selection_dropdown_frame, "field 'selection_dropdown_frame'"), R.id.selection_dropdown_frame, "field 'selection_dropdown_frame'", LinearLayout.class);
    View view;
    // When a view is both a field and a click source, the same lookup result is cast for the field
    // and then given the listener, so the id is resolved only once.
    view = BindingUtils.findRequiredView(source, R.id.ad_acc_dropdown_frame, "field 'ad_acc_dropdown_frame' and method 'setAd_acc_dropdown_frame'");
    target.ad_acc_dropdown_frame = BindingUtils.castView(view, R.id.ad_acc_dropdown_frame, "field 'ad_acc_dropdown_frame'", LinearLayout.class);
    // The listener captures the final target, so taps always reach the fragment instance given to
    // this constructor.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.setAd_acc_dropdown_frame();
      }
    });
    // The spinner is bound without a click listener; taps on its frame reach it through the
    // fragment's performClick handlers.
    target.ad_acc_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ad_acc_dropdown, "field 'ad_acc_dropdown'"), R.id.ad_acc_dropdown, "field 'ad_acc_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.campaign_dropdown_frame, "field 'campaign_dropdown_frame' and method 'setCampaign_dropdown_frame'");
    target.campaign_dropdown_frame = BindingUtils.castView(view, R.id.campaign_dropdown_frame, "field 'campaign_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.setCampaign_dropdown_frame();
      }
    });
    target.campaign_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.campaign_dropdown, "field 'campaign_dropdown'"), R.id.campaign_dropdown, "field 'campaign_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.ad_set_dropdown_frame, "field 'ad_set_dropdown_frame' and method 'setAd_set_dropdown_frame'");
    target.ad_set_dropdown_frame = BindingUtils.castView(view, R.id.ad_set_dropdown_frame, "field 'ad_set_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.setAd_set_dropdown_frame();
      }
    });
    target.ad_set_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ad_set_dropdown, "field 'ad_set_dropdown'"), R.id.ad_set_dropdown, "field 'ad_set_dropdown'", Spinner.class);
    // Bound only as a field; a tap on this frame has no handler.
    target.ad_dropdown_frame = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ad_dropdown_frame, "field 'ad_dropdown_frame'"), R.id.ad_dropdown_frame, "field 'ad_dropdown_frame'", LinearLayout.class);
    target.ad_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ad_dropdown, "field 'ad_dropdown'"), R.id.ad_dropdown, "field 'ad_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.show_stats_button, "field 'show_stats_button' and method 'setShow_stats_button'");
    target.show_stats_button = BindingUtils.castView(view, R.id.show_stats_button, "field 'show_stats_button'", FrameLayout.class);
    // The stats button calls setShow_stats_button, which expects an account and an ad to be chosen
    // already.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.setShow_stats_button();
      }
    });
    target.shimmer_loading = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.shimmer_loading, "field 'shimmer_loading'"), R.id.shimmer_loading, "field 'shimmer_loading'", LottieAnimationView.class);
    target.recycler_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.action_plus_button_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.action_plus_button_layout, "field 'action_plus_button_layout'"), R.id.action_plus_button_layout, "field 'action_plus_button_layout'", LinearLayout.class);
    view = BindingUtils.findRequiredView(source, R.id.action_dropdown_frame, "field 'action_dropdown_frame' and method 'setAction_dropdown_frame'");
    target.action_dropdown_frame = BindingUtils.castView(view, R.id.action_dropdown_frame, "field 'action_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.setAction_dropdown_frame();
      }
    });
    target.action_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.action_dropdown, "field 'action_dropdown'"), R.id.action_dropdown, "field 'action_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.sort_button, "field 'sort_button' and method 'setSort_button'");
    target.sort_button = BindingUtils.castView(view, R.id.sort_button, "field 'sort_button'", ImageView.class);
    // Calls setSort_button, which sorts by whatever metric the action spinner last selected.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.setSort_button();
      }
    });
    // Bound as a field only; no click handler is installed for the chart button.
    target.chart_button = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.chart_button, "field 'chart_button'"), R.id.chart_button, "field 'chart_button'", ImageView.class);
    view = BindingUtils.findRequiredView(source, R.id.switch_button, "field 'switch_button' and method 'setSwitch_button'");
    target.switch_button = BindingUtils.castView(view, R.id.switch_button, "field 'switch_button'", ImageView.class);
    // Calls setSwitch_button, which brings the selection dropdowns back and hides the results.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.setSwitch_button();
      }
    });
  }

  /**
   * Nothing is released; the bound fields and listeners stay in place after unbind.
   */
  @Override
  public void unbind() {
  }
}
