/*
 * Binds only ChartDialog's main_layout field, to the RelativeLayout with ID main_layout in the
 * given source view; unbind clears nothing.
 */
package com.lanvalin.adboost.Utils;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

public class ChartDialog_ViewBinding implements Unbinder {
  public ChartDialog_ViewBinding(ChartDialog target, View source) {
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
