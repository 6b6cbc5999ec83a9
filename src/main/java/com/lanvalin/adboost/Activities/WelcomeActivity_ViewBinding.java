/*
 * Connects a WelcomeActivity to the views of its inflated layout. The constructor looks up each
 * required view by id in source, casts it to the field's widget type and stores it on the
 * activity. It also hooks five buttons to activity methods through click handlers. The handles of
 * those five clickable views are kept here so unbind can later detach their listeners. unbind
 * clears every field the constructor set, plus the kept handles, and a second call throws.
 */
package com.lanvalin.adboost.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class WelcomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private WelcomeActivity target;

  /**
   * The login view is kept only as a handle: the activity has no field for it, only a click
   * method, yet its listener still has to be removed in unbind.
   */
  private View loginButtonView;

  private View updateButtonView;

  private View signupButtonView;

  private View laterButtonView;

  private View refreshButtonOfflineView;

  /**
   * Must run on the UI thread, and source must be the root that contains every id looked up here.
   * Each description string names the field and method that view serves.
   */
  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // A view that backs both a field and a click method is looked up once, cast into the field,
    // then kept in a handle so unbind can drop its listener.
    view = BindingUtils.findRequiredView(source, R.id.signup_button, "field 'signup_button' and method 'setSignup_button'");
    target.signup_button = BindingUtils.castView(view, R.id.signup_button, "field 'signup_button'", Button.class);
    signupButtonView = view;
    // The anonymous handler captures target, so the view keeps the activity reachable until unbind
    // sets its listener to null.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setSignup_button();
      }
    });
    // Layout containers get fields only, with no click handling, so no handle is kept for them.
    target.full_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.full_layout, "field 'full_layout'"), R.id.full_layout, "field 'full_layout'", RelativeLayout.class);
    target.offline_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.offline_layout, "field 'offline_layout'"), R.id.offline_layout, "field 'offline_layout'", LinearLayout.class);
    target.update_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.update_layout, "field 'update_layout'"), R.id.update_layout, "field 'update_layout'", LinearLayout.class);
    view = BindingUtils.findRequiredView(source, R.id.update_button, "field 'update_button' and method 'setUpdate_button'");
    target.update_button = BindingUtils.castView(view, R.id.update_button, "field 'update_button'", Button.class);
    updateButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setUpdate_button();
      }
    });
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
    view = BindingUtils.findRequiredView(source, R.id.later_button, "field 'later_button' and method 'setLater_button'");
    target.later_button = BindingUtils.castView(view, R.id.later_button, "field 'later_button'", Button.class);
    laterButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setLater_button();
      }
    });
    target.update_message = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.update_message, "field 'update_message'"), R.id.update_message, "field 'update_message'", TextView.class);
    view = BindingUtils.findRequiredView(source, R.id.refresh_button_offline, "field 'refresh_button_offline' and method 'setRefresh_button_offline'");
    target.refresh_button_offline = BindingUtils.castView(view, R.id.refresh_button_offline, "field 'refresh_button_offline'", Button.class);
    refreshButtonOfflineView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setRefresh_button_offline();
      }
    });
    target.loading_view_offline = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.loading_view_offline, "field 'loading_view_offline'"), R.id.loading_view_offline, "field 'loading_view_offline'", LottieAnimationView.class);
    // The login view is only wired to setLogin_button; nothing on the activity receives the view
    // itself.
    view = BindingUtils.findRequiredView(source, R.id.login_button, "method 'setLogin_button'");
    loginButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setLogin_button();
      }
    });
  }

  /**
   * Reads target into a local and nulls the field first, so a repeated call hits the null check
   * and throws IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signup_button = null;
    target.full_layout = null;
    target.offline_layout = null;
    target.update_layout = null;
    target.update_button = null;
    target.main_layout = null;
    target.later_button = null;
    target.update_message = null;
    target.refresh_button_offline = null;
    target.loading_view_offline = null;

    // Each listener is cleared before its handle is dropped; all five handles are non-null here
    // because a completed constructor set every one.
    signupButtonView.setOnClickListener(null);
    signupButtonView = null;
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
    laterButtonView.setOnClickListener(null);
    laterButtonView = null;
    refreshButtonOfflineView.setOnClickListener(null);
    refreshButtonOfflineView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
