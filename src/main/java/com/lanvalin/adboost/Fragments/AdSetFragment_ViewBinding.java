/*
 * Binds the views of an ad set screen onto an AdSetFragment. The constructor looks up each view in
 * the inflated source by resource id, casts it to the field's type and stores it in the fragment's
 * public field. For the four FrameLayout buttons it also installs a ClickListener whose doClick
 * calls the fragment's matching setter-named handler. Everything is wired once, at construction,
 * and the listeners keep the target fragment they were built with.
 */
package com.lanvalin.adboost.Fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class AdSetFragment_ViewBinding implements Unbinder {
  public AdSetFragment_ViewBinding(final AdSetFragment target, View source) {
    // The text argument names the field being bound, so the lookup and cast can report which
    // binding a view belongs to.
    target.shimmer_loading = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.shimmer_loading, "field 'shimmer_loading'"), R.id.shimmer_loading, "field 'shimmer_loading'", LottieAnimationView.class);
    target.recycler_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
    target.search_not_found_art = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.search_not_found_art, "field 'search_not_found_art'"), R.id.search_not_found_art, "field 'search_not_found_art'", ImageView.class);
    View view;
    // The one View found here serves both as the field value and as the click source, so the
    // lookup is done once and reused.
    view = BindingUtils.findRequiredView(source, R.id.create_ad_set_button, "field 'create_ad_set_button' and method 'setCreate_ad_set_button'");
    target.create_ad_set_button = BindingUtils.castView(view, R.id.create_ad_set_button, "field 'create_ad_set_button'", FrameLayout.class);
    // The anonymous listener captures the final target, so a click always reaches the fragment
    // passed to this constructor.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.setCreate_ad_set_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.layering_button, "field 'layering_button' and method 'setLayering_button'");
    target.layering_button = BindingUtils.castView(view, R.id.layering_button, "field 'layering_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.setLayering_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.stats_button, "field 'stats_button' and method 'setStats_button'");
    target.stats_button = BindingUtils.castView(view, R.id.stats_button, "field 'stats_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.setStats_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.just_add_button, "field 'just_add_button' and method 'setJust_add_button'");
    target.just_add_button = BindingUtils.castView(view, R.id.just_add_button, "field 'just_add_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.setJust_add_button();
      }
    });
  }

  /**
   * Nothing is released here; the fields and listeners set in the constructor stay in place after
   * unbind.
   */
  @Override
  public void unbind() {
  }
}
