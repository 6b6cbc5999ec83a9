/*
 * Fills the four view fields of a LayerAdapter.PersonViewHolder, one TextView, one LinearLayout
 * and two ImageView buttons, by R.id from the row; ButterKnife.bind in the holder's constructor
 * finds this class by the holder's binary name plus _ViewBinding.
 */
package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

public class LayerAdapter$PersonViewHolder_ViewBinding implements Unbinder {
  public LayerAdapter$PersonViewHolder_ViewBinding(LayerAdapter.PersonViewHolder target,
      View source) {
    // The name field is read from R.id.layer_name, an id that differs from the field name; the
    // quoted description uses the field name.
    target.name = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.layer_name, "field 'name'"), R.id.layer_name, "field 'name'", TextView.class);
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", LinearLayout.class);
    target.delete_button = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.delete_button, "field 'delete_button'"), R.id.delete_button, "field 'delete_button'", ImageView.class);
    target.preview_button = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.preview_button, "field 'preview_button'"), R.id.preview_button, "field 'preview_button'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
