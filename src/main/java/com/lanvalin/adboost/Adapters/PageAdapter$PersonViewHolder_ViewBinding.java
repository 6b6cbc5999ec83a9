/*
 * Binds the view fields of PageAdapter.PersonViewHolder to the widgets of one inflated row. The
 * constructor does all the work, with one lookup per field in declaration order. For each field,
 * BindingUtils.findRequiredView finds the view with the given resource id inside source, and
 * BindingUtils.castView gives it the field's declared type; both calls carry the same text naming
 * the field. unbind leaves the fields as they were set.
 */
package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

/**
 * ButterKnife.bind(holder, itemView) in PersonViewHolder finds this class by the holder's name
 * with the _ViewBinding suffix, then calls the constructor below.
 */
public class PageAdapter$PersonViewHolder_ViewBinding implements Unbinder {
    public PageAdapter$PersonViewHolder_ViewBinding(PageAdapter.PersonViewHolder holder, View source) {
        // Each id here must match the @BindView id on the same field in PersonViewHolder and must
        // exist in the row layout. The type passed last must match the field's type, for example
        // LinearLayout for main_layout.
        holder.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", LinearLayout.class);

        holder.text_group = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.text_group, "field 'text_group'"), R.id.text_group, "field 'text_group'", LinearLayout.class);

        holder.name_unverified = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_name_unverified, "field 'name_unverified'"), R.id.page_name_unverified, "field 'name_unverified'", TextView.class);

        holder.name_verified_gray = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_name_verified_gray, "field 'name_verified_gray'"), R.id.page_name_verified_gray, "field 'name_verified_gray'", TextView.class);

        holder.name_verified_blue = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_name_verified_blue, "field 'name_verified_blue'"), R.id.page_name_verified_blue, "field 'name_verified_blue'", TextView.class);

        holder.audience_size = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_size, "field 'audience_size'"), R.id.page_size, "field 'audience_size'", TextView.class);

        holder.fan_count = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.fan_count, "field 'fan_count'"), R.id.fan_count, "field 'fan_count'", TextView.class);

        holder.path = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_path, "field 'path'"), R.id.page_path, "field 'path'", TextView.class);

        holder.topic = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_topic, "field 'topic'"), R.id.page_topic, "field 'topic'", TextView.class);

        holder.disambiguation_category = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_category, "field 'disambiguation_category'"), R.id.page_category, "field 'disambiguation_category'", TextView.class);

        // The three buttons are ImageViews; onBindViewHolder shows or hides them according to the
        // page's selected flag.
        holder.fb_button = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.fb_button, "field 'fb_button'"), R.id.fb_button, "field 'fb_button'", ImageView.class);

        holder.likes_button = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.likes_button, "field 'likes_button'"), R.id.likes_button, "field 'likes_button'", ImageView.class);

        holder.selected_button = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.selected_button, "field 'selected_button'"), R.id.selected_button, "field 'selected_button'", ImageView.class);
    }

    /**
     * Releases nothing, so the holder keeps its view references after this call.
     */
    @Override
    public void unbind() {
    }
}
