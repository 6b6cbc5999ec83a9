/*
 * Assigns AddToLayerDialog's main_layout, title, recycler_view and cancel_button fields from views
 * in the inflated layout and routes cancel clicks to setCancel_button. Each lookup passes
 * BindingUtils the view ID and a string naming the field, plus the method for the button, then
 * casts the view to the declared type.
 */
package com.lanvalin.adboost.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class AddToLayerDialog_ViewBinding implements Unbinder {
  public AddToLayerDialog_ViewBinding(final AddToLayerDialog target, View source) {
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
    target.title = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.recycler_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    View view;
    // The button view is fetched once and used for both the cast field and the click listener, so
    // they are the same view.
    view = BindingUtils.findRequiredView(source, R.id.cancel_button, "field 'cancel_button' and method 'setCancel_button'");
    target.cancel_button = BindingUtils.castView(view, R.id.cancel_button, "field 'cancel_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setCancel_button();
      }
    });
  }

  /**
   * Leaves every bound field and the click listener in place.
   */
  @Override
  public void unbind() {
  }
}
