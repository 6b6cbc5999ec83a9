/*
 * Fills the eleven view fields of an InterestAdapter.PersonViewHolder from its
 * item_interest_search row: five TextViews, four ImageView buttons and two LinearLayouts, each
 * found by R.id inside source and cast to its field type. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's binary name plus _ViewBinding, so runs once per
 * holder.
 */
package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

public class InterestAdapter$PersonViewHolder_ViewBinding implements Unbinder {
  public InterestAdapter$PersonViewHolder_ViewBinding(InterestAdapter.PersonViewHolder target,
      View source) {
    // Several ids differ from their field names, as here name comes from R.id.interest_name,
    // audience_size from interest_size and disambiguation_category from interest_category; the
    // quoted description always uses the field name.
    target.name = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interest_name, "field 'name'"), R.id.interest_name, "field 'name'", TextView.class);
    target.audience_size = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interest_size, "field 'audience_size'"), R.id.interest_size, "field 'audience_size'", TextView.class);
    target.path = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interest_path, "field 'path'"), R.id.interest_path, "field 'path'", TextView.class);
    target.topic = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interest_topic, "field 'topic'"), R.id.interest_topic, "field 'topic'", TextView.class);
    target.disambiguation_category = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interest_category, "field 'disambiguation_category'"), R.id.interest_category, "field 'disambiguation_category'", TextView.class);
    // The four buttons are ImageViews; InterestAdapter toggles their visibility on each bind
    // according to the interest's selection state.
    target.google_button = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.google_button, "field 'google_button'"), R.id.google_button, "field 'google_button'", ImageView.class);
    target.google_translate_button = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.google_translate_button, "field 'google_translate_button'"), R.id.google_translate_button, "field 'google_translate_button'", ImageView.class);
    target.sugg_button = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.sugg_button, "field 'sugg_button'"), R.id.sugg_button, "field 'sugg_button'", ImageView.class);
    target.selected_button = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.selected_button, "field 'selected_button'"), R.id.selected_button, "field 'selected_button'", ImageView.class);
    target.text_group = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.text_group, "field 'text_group'"), R.id.text_group, "field 'text_group'", LinearLayout.class);
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", LinearLayout.class);
  }

  /**
   * unbind leaves all eleven fields as they were assigned.
   */
  @Override
  public void unbind() {
  }
}
