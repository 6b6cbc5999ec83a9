/*
 * Connects the twelve view fields of LikedPageAdapter.PersonViewHolder to widgets in an inflated
 * item_liked_page row. These cover the clickable text group, the three name views chosen by
 * verification status, and the fb and selected buttons the adapter toggles by selection.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name plus
 * "_ViewBinding" and calls its (target, View) constructor. unbind has nothing to undo.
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

public class LikedPageAdapter$PersonViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public LikedPageAdapter$PersonViewHolder_ViewBinding(LikedPageAdapter.PersonViewHolder target, View source) {
        target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", LinearLayout.class);
        target.text_group = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.text_group, "field 'text_group'"), R.id.text_group, "field 'text_group'", LinearLayout.class);
        target.name_unverified = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_name_unverified, "field 'name_unverified'"), R.id.page_name_unverified, "field 'name_unverified'", TextView.class);
        target.name_verified_gray = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_name_verified_gray, "field 'name_verified_gray'"), R.id.page_name_verified_gray, "field 'name_verified_gray'", TextView.class);
        target.name_verified_blue = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_name_verified_blue, "field 'name_verified_blue'"), R.id.page_name_verified_blue, "field 'name_verified_blue'", TextView.class);
        target.audience_size = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_size, "field 'audience_size'"), R.id.page_size, "field 'audience_size'", TextView.class);
        target.fan_count = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.fan_count, "field 'fan_count'"), R.id.fan_count, "field 'fan_count'", TextView.class);
        target.path = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_path, "field 'path'"), R.id.page_path, "field 'path'", TextView.class);
        target.topic = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_topic, "field 'topic'"), R.id.page_topic, "field 'topic'", TextView.class);
        target.disambiguation_category = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_category, "field 'disambiguation_category'"), R.id.page_category, "field 'disambiguation_category'", TextView.class);
        // fb_button and selected_button are both bound, and the adapter shows only one of them at
        // a time.
        target.fb_button = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.fb_button, "field 'fb_button'"), R.id.fb_button, "field 'fb_button'", ImageView.class);
        target.selected_button = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.selected_button, "field 'selected_button'"), R.id.selected_button, "field 'selected_button'", ImageView.class);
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
