/*
 * Connects each of the twelve view fields of LayeringPageAdapter.PersonViewHolder to its widget in
 * an inflated item_layering_page row. These include the three alternative name views that the
 * adapter chooses between by verification status. ButterKnife.bind in the holder's constructor
 * locates this class by the holder's binary name plus "_ViewBinding" and invokes the (target,
 * View) constructor. unbind has nothing to undo.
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

public class LayeringPageAdapter$PersonViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public LayeringPageAdapter$PersonViewHolder_ViewBinding(LayeringPageAdapter.PersonViewHolder target, View source) {
        // All three name views are bound even though only one is shown per row.
        target.name_unverified = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_name_unverified, "field 'name_unverified'"), R.id.page_name_unverified, "field 'name_unverified'", TextView.class);
        target.name_verified_gray = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_name_verified_gray, "field 'name_verified_gray'"), R.id.page_name_verified_gray, "field 'name_verified_gray'", TextView.class);
        target.name_verified_blue = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_name_verified_blue, "field 'name_verified_blue'"), R.id.page_name_verified_blue, "field 'name_verified_blue'", TextView.class);
        target.audience_size = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_size, "field 'audience_size'"), R.id.page_size, "field 'audience_size'", TextView.class);
        target.page_layer = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_layer, "field 'page_layer'"), R.id.page_layer, "field 'page_layer'", TextView.class);
        target.fan_count = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.fan_count, "field 'fan_count'"), R.id.fan_count, "field 'fan_count'", TextView.class);
        target.path = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_path, "field 'path'"), R.id.page_path, "field 'path'", TextView.class);
        target.topic = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_topic, "field 'topic'"), R.id.page_topic, "field 'topic'", TextView.class);
        target.disambiguation_category = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_category, "field 'disambiguation_category'"), R.id.page_category, "field 'disambiguation_category'", TextView.class);
        target.delete_button = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.delete_button, "field 'delete_button'"), R.id.delete_button, "field 'delete_button'", ImageView.class);
        target.add_to_layer_button = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.add_to_layer_button, "field 'add_to_layer_button'"), R.id.add_to_layer_button, "field 'add_to_layer_button'", ImageView.class);
        target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", LinearLayout.class);
    }

    /**
     * Leaves every field pointing at its view.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Nothing to release.
    }
}
