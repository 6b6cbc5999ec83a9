/*
 * Wires WebViewActivity's views: the constructor finds each view in source by id, casts it to the
 * field's type and stores it on the target. It then attaches click listeners that forward to the
 * activity's back and refresh handlers. ButterKnife.bind in the activity's onCreate reaches this
 * constructor through the _ViewBinding naming convention.
 */
package com.lanvalin.adboost.Activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;

import unnamed.ClickListener;
import unnamed.BindingUtils;

public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * All seven views are looked up through findRequiredView. Each lookup passes a string naming the
   * field and, for the two clickable views, also the handler method.
   */
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
    target.webView = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'", WebView.class);
    target.back_button = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.back_button, "field 'back_button' and method 'setBack_button'"), R.id.back_button, "field 'back_button'", FrameLayout.class);
    // The listener captures target, so a click calls setBack_button on the bound activity.
    target.back_button.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View source) {
        target.setBack_button();
      }
    });
    target.full_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.full_layout, "field 'full_layout'"), R.id.full_layout, "field 'full_layout'", RelativeLayout.class);
    target.offline_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.offline_layout, "field 'offline_layout'"), R.id.offline_layout, "field 'offline_layout'", LinearLayout.class);
    target.refresh_button_offline = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.refresh_button_offline, "field 'refresh_button_offline' and method 'setRefresh_button_offline'"), R.id.refresh_button_offline, "field 'refresh_button_offline'", Button.class);
    target.refresh_button_offline.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View source) {
        target.setRefresh_button_offline();
      }
    });
    target.loading_view_offline = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.loading_view_offline, "field 'loading_view_offline'"), R.id.loading_view_offline, "field 'loading_view_offline'", LottieAnimationView.class);
  }

  /**
   * This binding stores no fields, so unbind has no state of its own to clear.
   */
  @Override
  public void unbind() {
  }
}
