/*
 * Assigns the four view fields of AddToListAdapter.PersonViewHolder from the row view.
 * ButterKnife.bind finds this class by the holder's binary name with the _ViewBinding suffix.
 */
package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

public class AddToListAdapter$PersonViewHolder_ViewBinding implements Unbinder {
  public AddToListAdapter$PersonViewHolder_ViewBinding(AddToListAdapter.PersonViewHolder target,
      View source) {
    // name and size come from the list_name and list_size ids, and text_group is cast to
    // LinearLayout. All of them match the holder's @BindView annotations.
    target.text_group = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.text_group, "field 'text_group'"), R.id.text_group, "field 'text_group'", LinearLayout.class);
    target.name = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.list_name, "field 'name'"), R.id.list_name, "field 'name'", TextView.class);
    target.size = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.list_size, "field 'size'"), R.id.list_size, "field 'size'", TextView.class);
    target.locked_button = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.locked_button, "field 'locked_button'"), R.id.locked_button, "field 'locked_button'", ImageView.class);
  }

  /**
   * Clears nothing, so the fields stay set.
   */
  @Override
  public void unbind() {
  }
}
