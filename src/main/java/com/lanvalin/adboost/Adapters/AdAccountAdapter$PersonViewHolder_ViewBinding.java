/*
 * Fills the seven view fields of an AdAccountAdapter.PersonViewHolder from its item layout and
 * clears them again on unbind. The constructor looks each id up in source and casts the view to
 * the field's widget type. No click handlers are attached here, so unbind only has fields to null.
 * A second unbind finds target null and throws IllegalStateException.
 */
package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

public class AdAccountAdapter$PersonViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind.
   */
  private AdAccountAdapter.PersonViewHolder target;

  @UiThread
  public AdAccountAdapter$PersonViewHolder_ViewBinding(AdAccountAdapter.PersonViewHolder target,
      View source) {
    this.target = target;

    // name is read from acc_name, the only field here whose id differs from the field name.
    target.name = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.acc_name, "field 'name'"), R.id.acc_name, "field 'name'", TextView.class);
    target.business_manager = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.business_manager, "field 'business_manager'"), R.id.business_manager, "field 'business_manager'", TextView.class);
    target.acc_currency = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.acc_currency, "field 'acc_currency'"), R.id.acc_currency, "field 'acc_currency'", TextView.class);
    target.acc_status = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.acc_status, "field 'acc_status'"), R.id.acc_status, "field 'acc_status'", TextView.class);
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", LinearLayout.class);
    target.text_group = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.text_group, "field 'text_group'"), R.id.text_group, "field 'text_group'", LinearLayout.class);
    // The lock icon is cast to ImageView; the adapter replaces its drawable on every bind.
    target.locked_unlock_zip_button = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.locked_unlock_zip_button, "field 'locked_unlock_zip_button'"), R.id.locked_unlock_zip_button, "field 'locked_unlock_zip_button'", ImageView.class);
  }

  /**
   * Nulling this.target before the fields makes any later call fail fast rather than clear a
   * holder twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdAccountAdapter.PersonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.business_manager = null;
    target.acc_currency = null;
    target.acc_status = null;
    target.main_layout = null;
    target.text_group = null;
    target.locked_unlock_zip_button = null;
  }
}
