/*
 * Connects CopyAdsFragment to its inflated layout, the pairing that ButterKnife.bind looks up by
 * class name. The constructor finds each required view by id, casts it to the field's type and
 * stores it on the fragment. The refresh, can't-see-ad and confirm buttons also get click
 * listeners that forward to the fragment's handlers, and each of those handlers goes through
 * requestAction.
 */
package com.lanvalin.adboost.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class CopyAdsFragment_ViewBinding implements Unbinder {
  public CopyAdsFragment_ViewBinding(final CopyAdsFragment target, View source) {
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
    View view;
    // The view variable is looked up once, assigned to the field, then given the listener, so the
    // listener sits on the same view the field holds. The text argument names the field and method
    // that depend on this id.
    view = BindingUtils.findRequiredView(source, R.id.refresh_button, "field 'refresh_button' and method 'setRefresh_button'");
    target.refresh_button = BindingUtils.castView(view, R.id.refresh_button, "field 'refresh_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setRefresh_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.cant_see_ad_button, "field 'cant_see_ad_button' and method 'setCant_see_ad_button'");
    target.cant_see_ad_button = BindingUtils.castView(view, R.id.cant_see_ad_button, "field 'cant_see_ad_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setCant_see_ad_button();
      }
    });
    target.shimmer_loading = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.shimmer_loading, "field 'shimmer_loading'"), R.id.shimmer_loading, "field 'shimmer_loading'", LottieAnimationView.class);
    target.recycler_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.search_not_found_art = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.search_not_found_art, "field 'search_not_found_art'"), R.id.search_not_found_art, "field 'search_not_found_art'", ImageView.class);
    view = BindingUtils.findRequiredView(source, R.id.confirm_button, "field 'confirm_button' and method 'setConfirm_button'");
    target.confirm_button = BindingUtils.castView(view, R.id.confirm_button, "field 'confirm_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setConfirm_button();
      }
    });
  }

  /**
   * unbind does nothing, so the fields and click listeners stay set after it is called.
   */
  @Override
  public void unbind() {
  }
}
