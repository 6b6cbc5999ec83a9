/*
 * Binds the split step's views the same way as the create form. Each widget is found in the source
 * view by id, cast to its expected class and stored on the target fragment. Only ad_set_text_view,
 * interests_text_view, next_button and help_button also get click listeners, each calling a
 * no-argument fragment method.
 */
package com.lanvalin.adboost.Fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

import unnamed.ClickListener;
import unnamed.BindingUtils;

public class SplitTestSplitFragment_ViewBinding implements Unbinder {
  /**
   * target is final so the anonymous listeners can capture it, and every lookup below searches
   * source.
   */
  public SplitTestSplitFragment_ViewBinding(final SplitTestSplitFragment target, View source) {
    View view;
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
    target.interests_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interests_layout, "field 'interests_layout'"), R.id.interests_layout, "field 'interests_layout'", LinearLayout.class);
    // The interests section (_in suffix) and the ad-set section (_ly suffix) each store a
    // LottieAnimationView and a RecyclerView under distinct ids, so the two sections never share a
    // widget.
    target.shimmer_loading_in = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.shimmer_loading_in, "field 'shimmer_loading_in'"), R.id.shimmer_loading_in, "field 'shimmer_loading_in'", LottieAnimationView.class);
    target.recycler_view_in = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recycler_view_in, "field 'recycler_view_in'"), R.id.recycler_view_in, "field 'recycler_view_in'", RecyclerView.class);
    target.ad_set_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ad_set_layout, "field 'ad_set_layout'"), R.id.ad_set_layout, "field 'ad_set_layout'", LinearLayout.class);
    // The Slider is stored without a listener here, so any change handling for it is set up by the
    // fragment.
    target.seek_bar_ad_set = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.seek_bar_ad_set, "field 'seek_bar_ad_set'"), R.id.seek_bar_ad_set, "field 'seek_bar_ad_set'", Slider.class);
    target.ad_set_tv = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ad_set_tv, "field 'ad_set_tv'"), R.id.ad_set_tv, "field 'ad_set_tv'", TextView.class);
    target.shimmer_loading_ly = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.shimmer_loading_ly, "field 'shimmer_loading_ly'"), R.id.shimmer_loading_ly, "field 'shimmer_loading_ly'", LottieAnimationView.class);
    target.recycler_view_ly = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recycler_view_ly, "field 'recycler_view_ly'"), R.id.recycler_view_ly, "field 'recycler_view_ly'", RecyclerView.class);
    // Both text views are stored and made clickable. Each forwards to its own handler,
    // setAd_set_text_view or setInterests_text_view, and ignores the clicked view.
    view = BindingUtils.findRequiredView(source, R.id.ad_set_text_view, "field 'ad_set_text_view' and method 'setAd_set_text_view'");
    target.ad_set_text_view = BindingUtils.castView(view, R.id.ad_set_text_view, "field 'ad_set_text_view'", TextView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setAd_set_text_view();
      }
    });
    target.tab_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'"), R.id.tab_layout, "field 'tab_layout'", LinearLayout.class);
    view = BindingUtils.findRequiredView(source, R.id.interests_text_view, "field 'interests_text_view' and method 'setInterests_text_view'");
    target.interests_text_view = BindingUtils.castView(view, R.id.interests_text_view, "field 'interests_text_view'", TextView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setInterests_text_view();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.next_button, "field 'next_button' and method 'setNext_button'");
    target.next_button = BindingUtils.castView(view, R.id.next_button, "field 'next_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setNext_button();
      }
    });
    // The switch is only stored; no listener is attached to it here.
    target.switch_no_overlap = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.switch_no_overlap, "field 'switch_no_overlap'"), R.id.switch_no_overlap, "field 'switch_no_overlap'", SwitchMaterial.class);
    view = BindingUtils.findRequiredView(source, R.id.help_button, "field 'help_button' and method 'setHelp_button'");
    target.help_button = BindingUtils.castView(view, R.id.help_button, "field 'help_button'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setHelp_button();
      }
    });
  }

  /**
   * The body is empty, so calling it leaves the fields and listeners set by the constructor in
   * place.
   */
  @Override
  public void unbind() {
  }
}
