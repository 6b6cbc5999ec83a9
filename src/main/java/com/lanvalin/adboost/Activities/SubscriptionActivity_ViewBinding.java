/*
 * Wires SubscriptionActivity's views and click handlers from a given root view. The constructor
 * looks up each id, casts the view to the field's declared type and stores it directly in the
 * activity's public fields, so those fields must stay public and their types must match the
 * layout. For the six clickable buttons, the same looked-up view is both stored and given a
 * ClickListener that forwards to the matching activity method. unbind leaves the fields and
 * listeners in place.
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

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class SubscriptionActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup's description text names the field, and for clickable views also the handler
   * method. The same field text goes to castView together with the id and the expected class.
   */
  public SubscriptionActivity_ViewBinding(SubscriptionActivity target, View source) {
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"),
        R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
    target.loading_circle = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.loading_circle, "field 'loading_circle'"),
        R.id.loading_circle, "field 'loading_circle'", LottieAnimationView.class);
    target.silver_shield = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.silver_shield, "field 'silver_shield'"),
        R.id.silver_shield, "field 'silver_shield'", ImageView.class);
    target.gold_shield = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.gold_shield, "field 'gold_shield'"),
        R.id.gold_shield, "field 'gold_shield'", ImageView.class);
    target.emerald_shield = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.emerald_shield, "field 'emerald_shield'"),
        R.id.emerald_shield, "field 'emerald_shield'", ImageView.class);
    target.ruby_shield = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ruby_shield, "field 'ruby_shield'"),
        R.id.ruby_shield, "field 'ruby_shield'", ImageView.class);
    target.plan_value_text_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.plan_value_text_view, "field 'plan_value_text_view'"),
        R.id.plan_value_text_view, "field 'plan_value_text_view'", TextView.class);
    target.renewal_value_text_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.renewal_value_text_view, "field 'renewal_value_text_view'"),
        R.id.renewal_value_text_view, "field 'renewal_value_text_view'", TextView.class);
    target.date_value_text_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.date_value_text_view, "field 'date_value_text_view'"),
        R.id.date_value_text_view, "field 'date_value_text_view'", TextView.class);
    target.searches_value_text_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.searches_value_text_view, "field 'searches_value_text_view'"),
        R.id.searches_value_text_view, "field 'searches_value_text_view'", TextView.class);
    target.clicks_value_text_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.clicks_value_text_view, "field 'clicks_value_text_view'"),
        R.id.clicks_value_text_view, "field 'clicks_value_text_view'", TextView.class);
    target.list_value_text_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.list_value_text_view, "field 'list_value_text_view'"),
        R.id.list_value_text_view, "field 'list_value_text_view'", TextView.class);
    target.zip_value_text_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.zip_value_text_view, "field 'zip_value_text_view'"),
        R.id.zip_value_text_view, "field 'zip_value_text_view'", TextView.class);
    target.swap_value_text_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.swap_value_text_view, "field 'swap_value_text_view'"),
        R.id.swap_value_text_view, "field 'swap_value_text_view'", TextView.class);
    target.plan_action_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.plan_action_layout, "field 'plan_action_layout'"),
        R.id.plan_action_layout, "field 'plan_action_layout'", LinearLayout.class);
    // One View variable is reused for every clickable button, so each such id is looked up once
    // and that view serves both the field and its listener.
    View view;
    view = BindingUtils.findRequiredView(source, R.id.cancel_subscription_button, "field 'cancel_subscription_button' and method 'setCancel_subscription_button'");
    target.cancel_subscription_button = BindingUtils.castView(view, R.id.cancel_subscription_button, "field 'cancel_subscription_button'", Button.class);
    // Each anonymous listener captures target, so a button holds a reference to the activity for
    // as long as the listener stays attached.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setCancel_subscription_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.renew_subscription_button, "field 'renew_subscription_button' and method 'setRenew_subscription_button'");
    target.renew_subscription_button = BindingUtils.castView(view, R.id.renew_subscription_button, "field 'renew_subscription_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setRenew_subscription_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.withdraw_button, "field 'withdraw_button' and method 'setWithdraw_button'");
    target.withdraw_button = BindingUtils.castView(view, R.id.withdraw_button, "field 'withdraw_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setWithdraw_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.update_payment_method_button, "field 'update_payment_method_button' and method 'setUpdate_payment_method_button'");
    target.update_payment_method_button = BindingUtils.castView(view, R.id.update_payment_method_button, "field 'update_payment_method_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setUpdate_payment_method_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.upgrade_button, "field 'upgrade_button' and method 'setUpgrade_button'");
    target.upgrade_button = BindingUtils.castView(view, R.id.upgrade_button, "field 'upgrade_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setUpgrade_button();
      }
    });
    // full_layout and offline_layout are the pair that updateConnectionLayout toggles, so both are
    // looked up as required views.
    target.full_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.full_layout, "field 'full_layout'"),
        R.id.full_layout, "field 'full_layout'", RelativeLayout.class);
    target.offline_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.offline_layout, "field 'offline_layout'"),
        R.id.offline_layout, "field 'offline_layout'", LinearLayout.class);
    // The refresh button sits in the offline layout and is wired like the action buttons,
    // forwarding taps to setRefresh_button_offline.
    view = BindingUtils.findRequiredView(source, R.id.refresh_button_offline, "field 'refresh_button_offline' and method 'setRefresh_button_offline'");
    target.refresh_button_offline = BindingUtils.castView(view, R.id.refresh_button_offline, "field 'refresh_button_offline'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setRefresh_button_offline();
      }
    });
    target.loading_view_offline = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.loading_view_offline, "field 'loading_view_offline'"),
        R.id.loading_view_offline, "field 'loading_view_offline'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
  }
}
