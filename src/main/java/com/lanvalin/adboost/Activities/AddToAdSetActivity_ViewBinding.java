/*
 * Fills AddToAdSetActivity's view fields. The constructor looks up each required view by id in the
 * given root, casts it to the field's type and stores it, and wires the refresh button's click to
 * setRefresh_button_offline.
 */
package com.lanvalin.adboost.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;

import unnamed.ClickListener;
import unnamed.BindingUtils;

public class AddToAdSetActivity_ViewBinding implements Unbinder {
  public AddToAdSetActivity_ViewBinding(AddToAdSetActivity target, View source) {
    target.main_frame = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_frame, "field 'main_frame'"), R.id.main_frame, "field 'main_frame'", FrameLayout.class);
    target.offline_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.offline_layout, "field 'offline_layout'"), R.id.offline_layout, "field 'offline_layout'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click listener, so the description string names
    // both uses.
    view = BindingUtils.findRequiredView(source, R.id.refresh_button_offline, "field 'refresh_button_offline' and method 'setRefresh_button_offline'");
    target.refresh_button_offline = BindingUtils.castView(view, R.id.refresh_button_offline, "field 'refresh_button_offline'", Button.class);
    view.setOnClickListener(new ClickListener() {
  @Override
  public void doClick(View v) {
    target.setRefresh_button_offline();
  }
});
    target.loading_view_offline = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.loading_view_offline, "field 'loading_view_offline'"), R.id.loading_view_offline, "field 'loading_view_offline'", LottieAnimationView.class);
  }

  /**
   * Does nothing, so the activity keeps its view references and the click listener stays attached.
   */
  public void unbind() {
  }
}
