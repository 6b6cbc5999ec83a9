/*
 * Binds the main layout, text group, name and size texts, and the lock toggle button of a
 * ListSwapAdapter.PersonViewHolder to children of a row view. Each child is found by resource id
 * and cast to its widget class when the object is built. unbind does nothing.
 */
package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

public class ListSwapAdapter$PersonViewHolder_ViewBinding implements Unbinder {
    /**
     * Empty, because the constructor keeps no reference to release.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }

    /**
     * Each line finds the child with a "field '...'" label and casts it with the same id and label
     * to the field's class. A row layout lacking any of these ids fails at this point, not later
     * at bind time.
     */
    public ListSwapAdapter$PersonViewHolder_ViewBinding(ListSwapAdapter.PersonViewHolder personViewHolder, View view) {
        personViewHolder.name = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.list_name, "field 'name'"), R.id.list_name, "field 'name'", TextView.class);
        personViewHolder.size = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.list_size, "field 'size'"), R.id.list_size, "field 'size'", TextView.class);
        personViewHolder.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", LinearLayout.class);
        personViewHolder.text_group = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.text_group, "field 'text_group'"), R.id.text_group, "field 'text_group'", LinearLayout.class);
        personViewHolder.locked_unlock_button = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.locked_unlock_button, "field 'locked_unlock_button'"), R.id.locked_unlock_button, "field 'locked_unlock_button'", ImageView.class);
    }
}
