/*
 * Wires the list detail screen's layout views into the fields of a ListDetailActivity and hooks
 * its buttons to that activity's handler methods. All the work happens in the constructor: it
 * looks up each view by id under the source view, casts it to the field's declared type and stores
 * it on the target. For views that have a handler, the same view reference is then given a click
 * listener that calls the matching target method. Each lookup passes a text naming the target
 * field and, where one is bound, the handler method. unbind leaves everything in place.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class ListDetailActivity_ViewBinding implements Unbinder {
  /**
   * The handler listeners capture target itself, so a click always reaches the activity passed
   * here. The source view must already contain every id looked up below.
   */
  public ListDetailActivity_ViewBinding(ListDetailActivity target, View source) {
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
    // The layout id is text_view, not subtitle_tv, so renaming that view in the layout means
    // changing both id arguments here.
    target.subtitle_tv = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.text_view, "field 'subtitle_tv'"), R.id.text_view, "field 'subtitle_tv'", TextView.class);
    target.button_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.button_layout, "field 'button_layout'"), R.id.button_layout, "field 'button_layout'", LinearLayout.class);
    target.button_layout2 = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.button_layout2, "field 'button_layout2'"), R.id.button_layout2, "field 'button_layout2'", LinearLayout.class);
    // The same local is reused for each view that gets a handler. The field is filled from it
    // before the listener is attached, so the field and the clickable view are one object.
    View view;
    view = BindingUtils.findRequiredView(source, R.id.delete_button, "field 'delete_button' and method 'setDelete_button'");
    target.delete_button = BindingUtils.castView(view, R.id.delete_button, "field 'delete_button'", Button.class);
    // The click calls setDelete_button on the target and ignores the clicked view argument. The
    // other listeners below follow the same pattern, each with its own method.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setDelete_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.copy_to_list_button, "field 'copy_to_list_button' and method 'setCopy_to_list_button'");
    target.copy_to_list_button = BindingUtils.castView(view, R.id.copy_to_list_button, "field 'copy_to_list_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setCopy_to_list_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.move_to_list_button, "field 'move_to_list_button' and method 'setMove_to_list_button'");
    target.move_to_list_button = BindingUtils.castView(view, R.id.move_to_list_button, "field 'move_to_list_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setMove_to_list_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.select_all_button, "field 'select_all_button' and method 'setSelect_all_button'");
    target.select_all_button = BindingUtils.castView(view, R.id.select_all_button, "field 'select_all_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setSelect_all_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.add_to_adset_button, "field 'add_to_adset_button' and method 'setAdd_to_adset_button'");
    target.add_to_adset_button = BindingUtils.castView(view, R.id.add_to_adset_button, "field 'add_to_adset_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setAdd_to_adset_button();
      }
    });
    // From here on, plain field bindings are interleaved with handler bindings in layout order. A
    // field's position in this list does not affect the result, because no lookup depends on
    // another.
    target.list_not_found_art = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.list_not_found_art, "field 'list_not_found_art'"), R.id.list_not_found_art, "field 'list_not_found_art'", ImageView.class);
    target.shimmer_loading = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.shimmer_loading, "field 'shimmer_loading'"), R.id.shimmer_loading, "field 'shimmer_loading'", LottieAnimationView.class);
    target.recycler_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = BindingUtils.findRequiredView(source, R.id.floating_action_button, "field 'floatingActionButton' and method 'setFloatingActionButton'");
    target.floatingActionButton = BindingUtils.castView(view, R.id.floating_action_button, "field 'floatingActionButton'", FloatingActionButton.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setFloatingActionButton();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.back_button, "field 'back_button' and method 'setBack_button'");
    // back_button is cast to FrameLayout here, so the layout must declare that id as a FrameLayout
    // or a subclass of it.
    target.back_button = BindingUtils.castView(view, R.id.back_button, "field 'back_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setBack_button();
      }
    });
    target.full_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.full_layout, "field 'full_layout'"), R.id.full_layout, "field 'full_layout'", RelativeLayout.class);
    target.offline_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.offline_layout, "field 'offline_layout'"), R.id.offline_layout, "field 'offline_layout'", LinearLayout.class);
    view = BindingUtils.findRequiredView(source, R.id.refresh_button_offline, "field 'refresh_button_offline' and method 'setRefresh_button_offline'");
    target.refresh_button_offline = BindingUtils.castView(view, R.id.refresh_button_offline, "field 'refresh_button_offline'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setRefresh_button_offline();
      }
    });
    // countTv is the one id in this file that uses camelCase. The field and id names match
    // exactly.
    target.countTv = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.countTv, "field 'countTv'"), R.id.countTv, "field 'countTv'", TextView.class);
    target.loading_view_offline = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.loading_view_offline, "field 'loading_view_offline'"), R.id.loading_view_offline, "field 'loading_view_offline'", LottieAnimationView.class);
  }

  /**
   * This method is empty, so fields and click listeners set by the constructor stay on the target
   * after it runs.
   */
  @Override
  public void unbind() {
  }
}
