/*
 * Fills SplashActivity's view fields from the inflated layout and forwards the offline refresh
 * button's clicks to it. The constructor finds each required view by id under source, casts it to
 * its field type and assigns it. Only refresh_button_offline also gets a click listener, which
 * calls setRefresh_button_offline on the bound activity.
 */
package com.lanvalin.adboost.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;

import unnamed.ClickListener;
import unnamed.BindingUtils;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    View view;
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
    target.image_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.image_view, "field 'image_view'"), R.id.image_view, "field 'image_view'", ImageView.class);
    target.loading_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.loading_view, "field 'loading_view'"), R.id.loading_view, "field 'loading_view'", LottieAnimationView.class);
    target.offline_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.offline_layout, "field 'offline_layout'"), R.id.offline_layout, "field 'offline_layout'", LinearLayout.class);
    // The same found view fills the button field and receives the listener, so clicks reach the
    // handler on the view the field points to.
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
   * Nothing is released here: the fields and the listener stay assigned after unbind returns.
   */
  @Override
  public void unbind() {
  }
}
