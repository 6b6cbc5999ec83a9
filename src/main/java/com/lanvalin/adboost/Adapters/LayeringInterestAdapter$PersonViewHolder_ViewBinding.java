/*
 * Connects each view field of LayeringInterestAdapter.PersonViewHolder to its widget in an
 * inflated item_layering_interests row. ButterKnife.bind in the holder's constructor finds this
 * class by the holder's binary name plus "_ViewBinding" and calls its (target, View) constructor,
 * so this class name must follow the holder's name and nesting. The constructor does all the work
 * in one pass, and unbind has nothing to undo.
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

public class LayeringInterestAdapter$PersonViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public LayeringInterestAdapter$PersonViewHolder_ViewBinding(LayeringInterestAdapter.PersonViewHolder target, View source) {
        target.name = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interest_name, "field 'name'"), R.id.interest_name, "field 'name'", TextView.class);
        target.audience_size = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interest_size, "field 'audience_size'"), R.id.interest_size, "field 'audience_size'", TextView.class);
        target.interest_layer = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interest_layer, "field 'interest_layer'"), R.id.interest_layer, "field 'interest_layer'", TextView.class);
        target.path = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interest_path, "field 'path'"), R.id.interest_path, "field 'path'", TextView.class);
        target.topic = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interest_topic, "field 'topic'"), R.id.interest_topic, "field 'topic'", TextView.class);
        target.disambiguation_category = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interest_category, "field 'disambiguation_category'"), R.id.interest_category, "field 'disambiguation_category'", TextView.class);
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
