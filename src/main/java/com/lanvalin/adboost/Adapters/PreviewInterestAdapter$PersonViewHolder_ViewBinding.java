/*
 * Binds the seven view fields of PreviewInterestAdapter.PersonViewHolder to the widgets of one
 * inflated row. For each field, BindingUtils.findRequiredView finds the view by resource id in
 * source and BindingUtils.castView gives it the field's type, with text naming the field. unbind
 * does nothing.
 */
package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

public class PreviewInterestAdapter$PersonViewHolder_ViewBinding implements Unbinder {
    public PreviewInterestAdapter$PersonViewHolder_ViewBinding(PreviewInterestAdapter.PersonViewHolder holder, View source) {
        holder.name = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interest_name, "field 'name'"), R.id.interest_name, "field 'name'", TextView.class);

        holder.audience_size = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interest_size, "field 'audience_size'"), R.id.interest_size, "field 'audience_size'", TextView.class);

        holder.interest_layer = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interest_layer, "field 'interest_layer'"), R.id.interest_layer, "field 'interest_layer'", TextView.class);

        holder.path = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interest_path, "field 'path'"), R.id.interest_path, "field 'path'", TextView.class);

        holder.topic = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interest_topic, "field 'topic'"), R.id.interest_topic, "field 'topic'", TextView.class);

        holder.disambiguation_category = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interest_category, "field 'disambiguation_category'"), R.id.interest_category, "field 'disambiguation_category'", TextView.class);

        holder.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", LinearLayout.class);
    }

    /**
     * Releases nothing, so the fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
