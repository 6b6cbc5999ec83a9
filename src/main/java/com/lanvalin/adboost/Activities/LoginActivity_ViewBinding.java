/*
 * Wires the login screen's layout views into a LoginActivity's fields and connects six of them to
 * the activity's click handlers. The constructor looks up each id under the source view, casts the
 * view to the field's type and stores it on the target. For views with a handler, the same
 * reference then gets a listener that calls the target method and ignores the clicked view. The
 * empty unbind leaves fields and listeners in place.
 */
package com.lanvalin.adboost.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Every id looked up here must exist in the source hierarchy with the type named in its cast.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    target.signup_text = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.signup_text, "field 'signup_text'"), R.id.signup_text, "field 'signup_text'", TextView.class);
    View view;
    // The handler string names loginButtonClick, and the listener below calls that method. The
    // other handler bindings pair each field with its own method in the same way.
    view = BindingUtils.findRequiredView(source, R.id.login_button, "field 'login_button' and method 'loginButtonClick'");
    target.login_button = BindingUtils.castView(view, R.id.login_button, "field 'login_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.loginButtonClick();
      }
    });
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
    target.loading_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.loading_view, "field 'loading_view'"), R.id.loading_view, "field 'loading_view'", LottieAnimationView.class);
    target.full_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.full_layout, "field 'full_layout'"), R.id.full_layout, "field 'full_layout'", LinearLayout.class);
    target.offline_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.offline_layout, "field 'offline_layout'"), R.id.offline_layout, "field 'offline_layout'", LinearLayout.class);
    target.update_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.update_layout, "field 'update_layout'"), R.id.update_layout, "field 'update_layout'", LinearLayout.class);
    view = BindingUtils.findRequiredView(source, R.id.update_button, "field 'update_button' and method 'setUpdate_button'");
    target.update_button = BindingUtils.castView(view, R.id.update_button, "field 'update_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setUpdate_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.back_button, "field 'back_button' and method 'setBack_button'");
    // back_button is cast to Button here. The list detail screen binds a view with the same id
    // name as a FrameLayout, so each layout must match the type its own binding expects.
    target.back_button = BindingUtils.castView(view, R.id.back_button, "field 'back_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setBack_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.later_button, "field 'later_button' and method 'setLater_button'");
    target.later_button = BindingUtils.castView(view, R.id.later_button, "field 'later_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setLater_button();
      }
    });
    target.update_message = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.update_message, "field 'update_message'"), R.id.update_message, "field 'update_message'", TextView.class);
    view = BindingUtils.findRequiredView(source, R.id.refresh_button_offline, "field 'refresh_button_offline' and method 'setRefresh_button_offline'");
    target.refresh_button_offline = BindingUtils.castView(view, R.id.refresh_button_offline, "field 'refresh_button_offline'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setRefresh_button_offline();
      }
    });
    // direct_link is a TextView that is still made clickable. Its listener calls setDirect_link,
    // which opens the create-account screen.
    view = BindingUtils.findRequiredView(source, R.id.direct_link, "field 'direct_link' and method 'setDirect_link'");
    target.direct_link = BindingUtils.castView(view, R.id.direct_link, "field 'direct_link'", TextView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setDirect_link();
      }
    });
    target.loading_view_offline = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.loading_view_offline, "field 'loading_view_offline'"), R.id.loading_view_offline, "field 'loading_view_offline'", LottieAnimationView.class);
  }

  /**
   * This method is empty, so after it runs the activity keeps its view references and every
   * listener set above.
   */
  @Override
  public void unbind() {
  }
}
