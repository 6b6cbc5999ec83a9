/*
 * Wires a LoadingDialog to the views inside source: each required view is found by id, cast to its
 * expected widget type and stored in a field of target. Six views, the three Lottie animations and
 * the three FrameLayout buttons, also get a click listener that calls the matching setter on
 * target. The three TextViews and the RelativeLayout are only stored. All wiring happens in the
 * constructor, so every target field is set once it returns.
 */
package com.lanvalin.adboost.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;

import unnamed.ClickListener;
import unnamed.BindingUtils;

public class LoadingDialog_ViewBinding implements Unbinder {
  /**
   * The local view is reused for each lookup that needs a listener, so the listener is attached to
   * the view just found before the next lookup replaces it.
   */
  public LoadingDialog_ViewBinding(final LoadingDialog target, View source) {
    View view;
    // The description names both the field and the method because this view serves both, while the
    // text views below name only the field.
    view = BindingUtils.findRequiredView(source, R.id.loading_view, "field 'loadingView' and method 'setLoadingView'");
    target.loadingView = BindingUtils.castView(view, R.id.loading_view, "field 'loadingView'", LottieAnimationView.class);
    // The listener captures the final target, so a click always calls setLoadingView on the dialog
    // passed to this constructor.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {target.setLoadingView();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.success_view, "field 'successView' and method 'setSuccessView'");
    target.successView = BindingUtils.castView(view, R.id.success_view, "field 'successView'", LottieAnimationView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {target.setSuccessView();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.failed_view, "field 'failedView' and method 'setFailedView'");
    target.failedView = BindingUtils.castView(view, R.id.failed_view, "field 'failedView'", LottieAnimationView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {target.setFailedView();
      }
    });
    // Text views take no listener, so the lookup goes straight into castView without being kept in
    // view.
    target.loadingText = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.loading_text, "field 'loadingText'"), R.id.loading_text, "field 'loadingText'", TextView.class);
    target.successText = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.success_text, "field 'successText'"), R.id.success_text, "field 'successText'", TextView.class);
    target.failedText = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.failed_text, "field 'failedText'"), R.id.failed_text, "field 'failedText'", TextView.class);
    view = BindingUtils.findRequiredView(source, R.id.awesome_button, "field 'awesomeButton' and method 'setAwesomeButton'");
    target.awesomeButton = BindingUtils.castView(view, R.id.awesome_button, "field 'awesomeButton'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {target.setAwesomeButton();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.copy_ad_button, "field 'copy_ad_button' and method 'setCopy_ad_button'");
    target.copy_ad_button = BindingUtils.castView(view, R.id.copy_ad_button, "field 'copy_ad_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {target.setCopy_ad_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.failed_button, "field 'failedButton' and method 'setFailedButton'");
    target.failedButton = BindingUtils.castView(view, R.id.failed_button, "field 'failedButton'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {target.setFailedButton();
      }
    });
    // The root layout is stored last and gets no listener.
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
  }

  /**
   * Clears nothing, so target keeps its view fields and all six listeners stay attached.
   */
  @Override
  public void unbind() {
  }
}
