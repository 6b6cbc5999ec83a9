/*
 * Assigns the four view fields of AdSetSplitAdapter.PersonViewHolder from the row view.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name with
 * the _ViewBinding suffix.
 */
package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

public class AdSetSplitAdapter$PersonViewHolder_ViewBinding implements Unbinder {
  public AdSetSplitAdapter$PersonViewHolder_ViewBinding(AdSetSplitAdapter.PersonViewHolder target,
      View source) {
    // The name field is bound to the ad_set_name id, matching the holder's @BindView rather than
    // an id called name.
    target.name = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ad_set_name, "field 'name'"), R.id.ad_set_name, "field 'name'", TextView.class);
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", LinearLayout.class);
    target.preview_button = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.preview_button, "field 'preview_button'"), R.id.preview_button, "field 'preview_button'", ImageView.class);
    target.stats_button = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.stats_button, "field 'stats_button'"), R.id.stats_button, "field 'stats_button'", ImageView.class);
  }

  /**
   * Leaves the holder's fields set.
   */
  @Override
  public void unbind() {
  }
}
