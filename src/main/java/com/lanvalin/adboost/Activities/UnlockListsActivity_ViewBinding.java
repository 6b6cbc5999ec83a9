/*
 * Wires UnlockListsActivity's views by hand. For each of its fifteen bound fields it finds the
 * view by id in the source view, casts it to the field's type and stores it on the target. The
 * hide/show label, the confirm button and the offline refresh button also get click listeners that
 * call setHide_show, setConfirm_button and setRefresh_button_offline; this is how those clicks
 * reach verifySubscription and checkConnection. Each lookup goes through findRequiredView with a
 * description naming the field, and the method where there is one. unbind has an empty body.
 */
package com.lanvalin.adboost.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class UnlockListsActivity_ViewBinding implements Unbinder {
  public UnlockListsActivity_ViewBinding(final UnlockListsActivity target, View source) {
    // Reused for the three lookups that also need a click listener.
    View view;
    // main_layout is the root for the shared-axis transitions and the snackbar.
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
    target.alert_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.alert_layout, "field 'alert_layout'"), R.id.alert_layout, "field 'alert_layout'", LinearLayout.class);
    view = BindingUtils.findRequiredView(source, R.id.hide_show, "field 'hide_show' and method 'setHide_show'");
    target.hide_show = BindingUtils.castView(view, R.id.hide_show, "field 'hide_show'", TextView.class);
    // target is final so this listener can call setHide_show, which asks verifySubscription(true,
    // "hide_show") to toggle the info panel.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setHide_show();
      }
    });
    target.all_texts_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.all_texts_layout, "field 'all_texts_layout'"), R.id.all_texts_layout, "field 'all_texts_layout'", LinearLayout.class);
    target.shimmer_loading = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.shimmer_loading, "field 'shimmer_loading'"), R.id.shimmer_loading, "field 'shimmer_loading'", LottieAnimationView.class);
    // Gets its adapter and layout manager in onCreate, after this binding has run.
    target.recycler_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.search_not_found_art = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.search_not_found_art, "field 'search_not_found_art'"), R.id.search_not_found_art, "field 'search_not_found_art'", ImageView.class);
    view = BindingUtils.findRequiredView(source, R.id.confirm_button, "field 'confirm_button' and method 'setConfirm_button'");
    target.confirm_button = BindingUtils.castView(view, R.id.confirm_button, "field 'confirm_button'", FrameLayout.class);
    // Clicks go to setConfirm_button, which calls verifySubscription(true, "confirm_button") to
    // start the save path.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setConfirm_button();
      }
    });
    target.total_lists = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.total_lists, "field 'total_lists'"), R.id.total_lists, "field 'total_lists'", TextView.class);
    target.current_plan_allows = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.current_plan_allows, "field 'current_plan_allows'"), R.id.current_plan_allows, "field 'current_plan_allows'", TextView.class);
    target.choose_limit = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.choose_limit, "field 'choose_limit'"), R.id.choose_limit, "field 'choose_limit'", TextView.class);
    // full_layout and offline_layout are the pair that checkConnection switches between.
    target.full_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.full_layout, "field 'full_layout'"), R.id.full_layout, "field 'full_layout'", RelativeLayout.class);
    target.offline_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.offline_layout, "field 'offline_layout'"), R.id.offline_layout, "field 'offline_layout'", LinearLayout.class);
    view = BindingUtils.findRequiredView(source, R.id.refresh_button_offline, "field 'refresh_button_offline' and method 'setRefresh_button_offline'");
    target.refresh_button_offline = BindingUtils.castView(view, R.id.refresh_button_offline, "field 'refresh_button_offline'", Button.class);
    // Clicks go to setRefresh_button_offline, which rechecks connectivity while the offline loader
    // is showing.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setRefresh_button_offline();
      }
    });
    target.loading_view_offline = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.loading_view_offline, "field 'loading_view_offline'"), R.id.loading_view_offline, "field 'loading_view_offline'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
  }
}
