/*
 * Wires the views of a layering screen into a LayeringFragment. The constructor passes each id to
 * BindingUtils against the given root, casts the result to the widget type the field declares, and
 * assigns it to the fragment's public field. Eight of the views also get a ClickListener whose
 * doClick calls the matching handler method on the fragment. The fragment must therefore already
 * expose those fields and methods when the binding is built. All of this happens once in the
 * constructor, and unbind holds no code.
 */
package com.lanvalin.adboost.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class LayeringFragment_ViewBinding implements Unbinder {
  /**
   * target is captured by every anonymous listener below, which is why it is final, and source is
   * the root view the ids are given against. The description strings passed with each id name the
   * field and, for clickable views, also the handler, which identifies each binding to
   * BindingUtils.
   */
  public LayeringFragment_ViewBinding(final LayeringFragment target, View source) {
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
    target.interests_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interests_layout, "field 'interests_layout'"), R.id.interests_layout, "field 'interests_layout'", LinearLayout.class);
    // view is reused for every clickable control. The same looked-up instance is cast into the
    // field and receives the click listener, so the field and the listener always refer to one
    // object.
    View view;
    view = BindingUtils.findRequiredView(source, R.id.divide_random_button, "field 'divide_random_button' and method 'setDivide_random_button'");
    target.divide_random_button = BindingUtils.castView(view, R.id.divide_random_button, "field 'divide_random_button'", Button.class);
    // Clicks on this view run the fragment's setDivide_random_button. The clicked view p0 is
    // ignored here, as it is in every listener in this constructor.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDivide_random_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.divide_by_audience_button, "field 'divide_by_audience_button' and method 'setDivide_by_audience_button'");
    target.divide_by_audience_button = BindingUtils.castView(view, R.id.divide_by_audience_button, "field 'divide_by_audience_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDivide_by_audience_button();
      }
    });
    // This animation and the RecyclerView below have their own ids, separate from the _ly pair
    // bound later. Each field receives only the widget of its own id, so mixing up the ids would
    // cross the two pairs.
    target.shimmer_loading_in = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.shimmer_loading_in, "field 'shimmer_loading_in'"), R.id.shimmer_loading_in, "field 'shimmer_loading_in'", LottieAnimationView.class);
    target.recycler_view_in = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recycler_view_in, "field 'recycler_view_in'"), R.id.recycler_view_in, "field 'recycler_view_in'", RecyclerView.class);
    target.layers_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.layers_layout, "field 'layers_layout'"), R.id.layers_layout, "field 'layers_layout'", LinearLayout.class);
    view = BindingUtils.findRequiredView(source, R.id.include_layer_button, "field 'include_layer_button' and method 'setInclude_layer_button'");
    target.include_layer_button = BindingUtils.castView(view, R.id.include_layer_button, "field 'include_layer_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setInclude_layer_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.exclude_layer_button, "field 'exclude_layer_button' and method 'setExclude_layer_button'");
    target.exclude_layer_button = BindingUtils.castView(view, R.id.exclude_layer_button, "field 'exclude_layer_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setExclude_layer_button();
      }
    });
    target.shimmer_loading_ly = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.shimmer_loading_ly, "field 'shimmer_loading_ly'"), R.id.shimmer_loading_ly, "field 'shimmer_loading_ly'", LottieAnimationView.class);
    target.recycler_view_ly = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recycler_view_ly, "field 'recycler_view_ly'"), R.id.recycler_view_ly, "field 'recycler_view_ly'", RecyclerView.class);
    // layer_text_view and interests_text_view are plain TextViews but still get click handlers, so
    // tapping the text itself runs setLayer_text_view and setInterests_text_view.
    view = BindingUtils.findRequiredView(source, R.id.layer_text_view, "field 'layer_text_view' and method 'setLayer_text_view'");
    target.layer_text_view = BindingUtils.castView(view, R.id.layer_text_view, "field 'layer_text_view'", TextView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLayer_text_view();
      }
    });
    target.tab_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'"), R.id.tab_layout, "field 'tab_layout'", LinearLayout.class);
    view = BindingUtils.findRequiredView(source, R.id.interests_text_view, "field 'interests_text_view' and method 'setInterests_text_view'");
    target.interests_text_view = BindingUtils.castView(view, R.id.interests_text_view, "field 'interests_text_view'", TextView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setInterests_text_view();
      }
    });
    // confirm_add_button and stats_button are cast to FrameLayout, not Button, so the fragment
    // fields must be FrameLayout-typed. If the layout element type changes, the class passed here
    // has to change with it.
    view = BindingUtils.findRequiredView(source, R.id.confirm_add_button, "field 'confirm_add_button' and method 'setConfirm_add_button'");
    target.confirm_add_button = BindingUtils.castView(view, R.id.confirm_add_button, "field 'confirm_add_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setConfirm_add_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.stats_button, "field 'stats_button' and method 'setStats_button'");
    target.stats_button = BindingUtils.castView(view, R.id.stats_button, "field 'stats_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStats_button();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
