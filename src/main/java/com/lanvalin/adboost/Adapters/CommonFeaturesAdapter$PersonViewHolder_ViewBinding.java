/*
 * Assigns CommonFeaturesAdapter.PersonViewHolder.name from the R.id.name TextView of the row;
 * ButterKnife.bind in that holder's constructor finds this class by the holder's binary name plus
 * _ViewBinding.
 */
package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

public class CommonFeaturesAdapter$PersonViewHolder_ViewBinding implements Unbinder {
  public CommonFeaturesAdapter$PersonViewHolder_ViewBinding(
      CommonFeaturesAdapter.PersonViewHolder target, View source) {
    target.name = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
