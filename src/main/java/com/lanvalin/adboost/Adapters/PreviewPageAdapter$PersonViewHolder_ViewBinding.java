/*
 * Binds the ten view fields of PreviewPageAdapter.PersonViewHolder to the widgets of one inflated
 * row, with one lookup per field. BindingUtils.findRequiredView locates each view by resource id
 * in source, and BindingUtils.castView gives it the field's declared type; each call carries text
 * naming the field. unbind does nothing.
 */
package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

public class PreviewPageAdapter$PersonViewHolder_ViewBinding implements Unbinder {
    /**
     * All three name views are bound, but onBindViewHolder shows only one of them at a time,
     * chosen by verification status.
     */
    public PreviewPageAdapter$PersonViewHolder_ViewBinding(PreviewPageAdapter.PersonViewHolder holder, View source) {
        holder.name_unverified = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_name_unverified, "field 'name_unverified'"), R.id.page_name_unverified, "field 'name_unverified'", TextView.class);

        holder.name_verified_gray = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_name_verified_gray, "field 'name_verified_gray'"), R.id.page_name_verified_gray, "field 'name_verified_gray'", TextView.class);

        holder.name_verified_blue = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_name_verified_blue, "field 'name_verified_blue'"), R.id.page_name_verified_blue, "field 'name_verified_blue'", TextView.class);

        holder.audience_size = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_size, "field 'audience_size'"), R.id.page_size, "field 'audience_size'", TextView.class);

        // Unlike PageAdapter's holder, this one adds page_layer and has no button fields. Its id
        // must exist in item_preview_page.
        holder.page_layer = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_layer, "field 'page_layer'"), R.id.page_layer, "field 'page_layer'", TextView.class);

        holder.fan_count = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.fan_count, "field 'fan_count'"), R.id.fan_count, "field 'fan_count'", TextView.class);

        holder.path = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_path, "field 'path'"), R.id.page_path, "field 'path'", TextView.class);

        holder.topic = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_topic, "field 'topic'"), R.id.page_topic, "field 'topic'", TextView.class);

        holder.disambiguation_category = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_category, "field 'disambiguation_category'"), R.id.page_category, "field 'disambiguation_category'", TextView.class);

        // main_layout must be a LinearLayout, because onBindViewHolder starts its transition on
        // it.
        holder.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", LinearLayout.class);
    }

    /**
     * Releases nothing, so the fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
