/*
 * Fills the five view fields of a CampaignAdapter.PersonViewHolder from its row view, finding each
 * one by its R.id inside source and casting it to TextView or LinearLayout. ButterKnife.bind in
 * the holder's constructor locates this class by the holder's binary name plus _ViewBinding, which
 * is why the name keeps the $ of the nested class.
 */
package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

public class CampaignAdapter$PersonViewHolder_ViewBinding implements Unbinder {
  public CampaignAdapter$PersonViewHolder_ViewBinding(CampaignAdapter.PersonViewHolder target,
      View source) {
    // These lookups run once per holder, from the PersonViewHolder constructor, so
    // onBindViewHolder only reuses the stored references on every later bind.
    target.campaign_name = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.campaign_name, "field 'campaign_name'"), R.id.campaign_name, "field 'campaign_name'", TextView.class);
    target.campaign_objective = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.campaign_objective, "field 'campaign_objective'"), R.id.campaign_objective, "field 'campaign_objective'", TextView.class);
    target.campaign_status = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.campaign_status, "field 'campaign_status'"), R.id.campaign_status, "field 'campaign_status'", TextView.class);
    target.campaign_budget_strategy = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.campaign_budget_strategy, "field 'campaign_budget_strategy'"), R.id.campaign_budget_strategy, "field 'campaign_budget_strategy'", TextView.class);
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", LinearLayout.class);
  }

  /**
   * unbind leaves every field of the holder as it was assigned.
   */
  @Override
  public void unbind() {
  }
}
