/*
 * Wires a session screen's views into its activity's fields and routes its button clicks back to
 * that activity. The constructor finds each required view by id under source, casts it to the
 * field's declared widget type and stores it on the target. For each button it also attaches a
 * click listener that calls the matching handler on the same target. All of this happens once, at
 * construction, so the target's layout must already be inflated under source.
 */
package com.lanvalin.adboost.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;

import unnamed.ClickListener;
import unnamed.BindingUtils;

public class SessionActivity_ViewBinding implements Unbinder {
  public SessionActivity_ViewBinding(SessionActivity target, View source) {
    View view;
    // Each lookup passes a description naming the field, so a missing or wrongly typed view can be
    // reported against the field it was meant for.
    target.full_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.full_layout, "field 'full_layout'"), R.id.full_layout, "field 'full_layout'", LinearLayout.class);
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
    target.shield = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.shield, "field 'shield'"), R.id.shield, "field 'shield'", ImageView.class);
    target.plan_name = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.plan_name, "field 'plan_name'"), R.id.plan_name, "field 'plan_name'", TextView.class);
    // The found view is kept in a local so the same instance both fills the button field and
    // receives the click listener; its description names the field and the handler it drives.
    view = BindingUtils.findRequiredView(source, R.id.change_button, "field 'change_button' and method 'setChange_button'");
    target.change_button = BindingUtils.castView(view, R.id.change_button, "field 'change_button'", Button.class);
    // The listener captures the target, so a click on change_button calls setChange_button on the
    // bound activity, passing nothing from the clicked view.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setChange_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.hc_button, "field 'hc_button' and method 'setHc_button'");
    target.hc_button = BindingUtils.castView(view, R.id.hc_button, "field 'hc_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setHc_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.support_button, "field 'support_button' and method 'setSupport_button'");
    target.support_button = BindingUtils.castView(view, R.id.support_button, "field 'support_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setSupport_button();
      }
    });
    // offline_layout is a plain container with no handler, so it is only looked up and cast.
    target.offline_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.offline_layout, "field 'offline_layout'"), R.id.offline_layout, "field 'offline_layout'", LinearLayout.class);
    view = BindingUtils.findRequiredView(source, R.id.coupon_button, "field 'coupon_button' and method 'setCoupon_button'");
    target.coupon_button = BindingUtils.castView(view, R.id.coupon_button, "field 'coupon_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setCoupon_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.subscribe_button, "field 'subscribe_button' and method 'setSubscribe_button'");
    target.subscribe_button = BindingUtils.castView(view, R.id.subscribe_button, "field 'subscribe_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setSubscribe_button();
      }
    });
    // The local view is reassigned for each button, but each listener is attached right after its
    // own lookup, so it stays on its own button.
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
   * unbind clears nothing: the target's fields and the click listeners stay in place after it
   * returns.
   */
  @Override
  public void unbind() {
  }
}
