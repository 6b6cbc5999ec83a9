/*
 * Wires the text group, the name and size texts, and the delete and locked buttons of a
 * ListFragmentAdapter.PersonViewHolder to children of a row view. Each child is looked up by
 * resource id and cast to its widget class in the constructor. unbind is empty and clears nothing.
 */
package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

public class ListFragmentAdapter$PersonViewHolder_ViewBinding implements Unbinder {
    /**
     * Nothing to clear, because no holder or view reference is kept by this object.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }

    /**
     * Each line finds the child by id with a "field '...'" label, then casts it with the same id
     * and label to the field's class. Keep all three matched to the field name when editing.
     */
    public ListFragmentAdapter$PersonViewHolder_ViewBinding(ListFragmentAdapter.PersonViewHolder personViewHolder, View view) {
        personViewHolder.text_group = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.text_group, "field 'text_group'"), R.id.text_group, "field 'text_group'", LinearLayout.class);
        personViewHolder.name = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.list_name, "field 'name'"), R.id.list_name, "field 'name'", TextView.class);
        personViewHolder.size = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.list_size, "field 'size'"), R.id.list_size, "field 'size'", TextView.class);
        personViewHolder.delete_button = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.delete_button, "field 'delete_button'"), R.id.delete_button, "field 'delete_button'", ImageView.class);
        personViewHolder.locked_button = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.locked_button, "field 'locked_button'"), R.id.locked_button, "field 'locked_button'", ImageView.class);
    }
}
