/*
 * Assigns CountryDialog's main_layout, recycler_view and confirm_button fields from views found by
 * ID through BindingUtils and cast to the declared types. It also forwards confirm clicks to
 * setConfirm_button; unbind does nothing.
 */
package com.lanvalin.adboost.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class CountryDialog_ViewBinding implements Unbinder {
  public CountryDialog_ViewBinding(final CountryDialog target, View source) {
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
    target.recycler_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    View view;
    // A single lookup serves both the field assignment and the click listener, so the bound button
    // is the view that reports clicks.
    view = BindingUtils.findRequiredView(source, R.id.confirm_button, "field 'confirm_button' and method 'setConfirm_button'");
    target.confirm_button = BindingUtils.castView(view, R.id.confirm_button, "field 'confirm_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setConfirm_button();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
