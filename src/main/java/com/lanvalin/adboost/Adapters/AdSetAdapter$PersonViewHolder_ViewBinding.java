/*
 * Assigns the seven view fields of AdSetAdapter.PersonViewHolder from the row view passed in.
 * ButterKnife.bind, called in the holder's constructor, locates this class by the holder's binary
 * name with the _ViewBinding suffix, so renaming either side breaks that lookup.
 */
package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

public class AdSetAdapter$PersonViewHolder_ViewBinding implements Unbinder {
  public AdSetAdapter$PersonViewHolder_ViewBinding(AdSetAdapter.PersonViewHolder target,
      View source) {
    target.ad_set_name = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ad_set_name, "field 'ad_set_name'"), R.id.ad_set_name, "field 'ad_set_name'", TextView.class);
    target.ad_set_goal = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ad_set_goal, "field 'ad_set_goal'"), R.id.ad_set_goal, "field 'ad_set_goal'", TextView.class);
    target.ad_set_status = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ad_set_status, "field 'ad_set_status'"), R.id.ad_set_status, "field 'ad_set_status'", TextView.class);
    target.stats_button_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.stats_button_layout, "field 'stats_button_layout'"), R.id.stats_button_layout, "field 'stats_button_layout'", LinearLayout.class);
    target.selected_button_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.selected_button_layout, "field 'selected_button_layout'"), R.id.selected_button_layout, "field 'selected_button_layout'", LinearLayout.class);
    target.text_group = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.text_group, "field 'text_group'"), R.id.text_group, "field 'text_group'", LinearLayout.class);
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", LinearLayout.class);
  }

  /**
   * Does nothing, so the holder's view references stay set after unbinding.
   */
  @Override
  public void unbind() {
  }
}
