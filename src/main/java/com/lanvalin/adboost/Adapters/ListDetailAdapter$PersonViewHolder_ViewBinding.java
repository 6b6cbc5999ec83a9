/*
 * Wires each view field of a ListDetailAdapter.PersonViewHolder to a child of the given row view.
 * Each child is looked up by its resource id and cast to the field's widget type. All of the work
 * happens once, in the constructor. unbind keeps no state and does nothing, so the holder keeps
 * its view references after it is called.
 */
package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

public class ListDetailAdapter$PersonViewHolder_ViewBinding implements Unbinder {
    /**
     * Empty because the constructor stores no reference to the holder or the view, so there is
     * nothing to release.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }

    /**
     * Every line follows one pattern. findRequiredView gets the row view, an id and a "field
     * '...'" label. Its result goes to castView with the same id, the same label and the target
     * class. Five TextView ids fill the text fields, three ImageView ids fill the buttons and two
     * LinearLayout ids fill the containers. When editing a line, keep the id, the label and the
     * class in step with the field it assigns.
     */
    public ListDetailAdapter$PersonViewHolder_ViewBinding(ListDetailAdapter.PersonViewHolder personViewHolder, View view) {
        personViewHolder.name = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.interest_name, "field 'name'"), R.id.interest_name, "field 'name'", TextView.class);
        personViewHolder.audience_size = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.interest_size, "field 'audience_size'"), R.id.interest_size, "field 'audience_size'", TextView.class);
        personViewHolder.path = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.interest_path, "field 'path'"), R.id.interest_path, "field 'path'", TextView.class);
        personViewHolder.topic = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.interest_topic, "field 'topic'"), R.id.interest_topic, "field 'topic'", TextView.class);
        personViewHolder.disambiguation_category = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.interest_category, "field 'disambiguation_category'"), R.id.interest_category, "field 'disambiguation_category'", TextView.class);
        personViewHolder.google_button = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.google_button, "field 'google_button'"), R.id.google_button, "field 'google_button'", ImageView.class);
        personViewHolder.sugg_button = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.sugg_button, "field 'sugg_button'"), R.id.sugg_button, "field 'sugg_button'", ImageView.class);
        personViewHolder.selected_button = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.selected_button, "field 'selected_button'"), R.id.selected_button, "field 'selected_button'", ImageView.class);
        personViewHolder.text_group = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.text_group, "field 'text_group'"), R.id.text_group, "field 'text_group'", LinearLayout.class);
        personViewHolder.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", LinearLayout.class);
    }
}
