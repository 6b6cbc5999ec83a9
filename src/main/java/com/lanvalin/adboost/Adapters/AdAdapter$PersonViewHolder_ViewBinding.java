/*
 * Fills each view field of AdAdapter.PersonViewHolder from the inflated row view. ButterKnife.bind
 * in the holder's constructor finds this class by the holder's binary name plus the _ViewBinding
 * suffix, so the class name must keep that exact form. Its constructor does all the work, and the
 * holder's views are set only after it returns.
 */
package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

public class AdAdapter$PersonViewHolder_ViewBinding implements Unbinder {
  public AdAdapter$PersonViewHolder_ViewBinding(AdAdapter.PersonViewHolder target,
      View source) {
    target.card_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.card_view, "field 'card_view'"), R.id.card_view, "field 'card_view'", CardView.class);
    target.image = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    target.name = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.campaign = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.campaign, "field 'campaign'"), R.id.campaign, "field 'campaign'", TextView.class);
    target.ad_set = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ad_set, "field 'ad_set'"), R.id.ad_set, "field 'ad_set'", TextView.class);
    target.cta = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.cta, "field 'cta'"), R.id.cta, "field 'cta'", TextView.class);
    target.preview_button = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.preview_button, "field 'preview_button'"), R.id.preview_button, "field 'preview_button'", ImageView.class);
    target.selected_button = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.selected_button, "field 'selected_button'"), R.id.selected_button, "field 'selected_button'", ImageView.class);
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", LinearLayout.class);
  }

  /**
   * Clears nothing, so the holder keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
