/*
 * Assigns CategoryAdapter.PersonViewHolder.checkBox from the R.id.checkbox view of the row;
 * ButterKnife.bind in that holder's constructor finds this class by the holder's binary name plus
 * _ViewBinding.
 */
package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

public class CategoryAdapter$PersonViewHolder_ViewBinding implements Unbinder {
  public CategoryAdapter$PersonViewHolder_ViewBinding(CategoryAdapter.PersonViewHolder target,
      View source) {
    target.checkBox = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.checkbox, "field 'checkBox'"), R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
  }
}
