/*
 * Sets the holder's only field, its check box, by finding the view with the checkbox id in the row
 * view and casting it to CheckBox. The unbind method is empty.
 */
package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

public class TargetingAdapter$PersonViewHolder_ViewBinding implements Unbinder {
  public TargetingAdapter$PersonViewHolder_ViewBinding(TargetingAdapter.PersonViewHolder personViewHolder,
      View view) {
    personViewHolder.checkBox = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.checkbox, "field 'checkBox'"), R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
  }
}
