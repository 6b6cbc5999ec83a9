/*
 * Assigns the two view fields of AddToLayerAdapter.PersonViewHolder. ButterKnife.bind finds this
 * class through the holder's binary name with the _ViewBinding suffix.
 */
package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

public class AddToLayerAdapter$PersonViewHolder_ViewBinding implements Unbinder {
  public AddToLayerAdapter$PersonViewHolder_ViewBinding(AddToLayerAdapter.PersonViewHolder target,
      View source) {
    // name is bound to the layer_name id, and main_layout is cast to RelativeLayout. Both match
    // the holder's @BindView annotations.
    target.name = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.layer_name, "field 'name'"), R.id.layer_name, "field 'name'", TextView.class);
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
