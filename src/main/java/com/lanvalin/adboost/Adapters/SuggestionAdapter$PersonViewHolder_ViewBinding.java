/*
 * Fills the ten view fields of a suggestion row's holder: five text views, three image views and
 * two linear layouts. Each field is set by finding a required child of the row view by its
 * resource id and casting it to that field's widget type. All the work happens in the constructor,
 * so every field is set as soon as the binding is built. Nothing is undone later, because unbind
 * is empty and the holder keeps its references.
 */
package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

public class SuggestionAdapter$PersonViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup passes the same id twice, once to find the view and once to cast it, along with
   * the field's name, so the name travels with both steps.
   */
  public SuggestionAdapter$PersonViewHolder_ViewBinding(SuggestionAdapter.PersonViewHolder personViewHolder,
      View view) {
    personViewHolder.name = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.interest_name, "field 'name'"), R.id.interest_name, "field 'name'", TextView.class);
    personViewHolder.audience_size = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.interest_size, "field 'audience_size'"), R.id.interest_size, "field 'audience_size'", TextView.class);
    personViewHolder.path = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.interest_path, "field 'path'"), R.id.interest_path, "field 'path'", TextView.class);
    personViewHolder.topic = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.interest_topic, "field 'topic'"), R.id.interest_topic, "field 'topic'", TextView.class);
    // The category field takes its view from the interest_category id, not from an id named after
    // the field.
    personViewHolder.disambiguation_category = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.interest_category, "field 'disambiguation_category'"), R.id.interest_category, "field 'disambiguation_category'", TextView.class);
    personViewHolder.google_button = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.google_button, "field 'google_button'"), R.id.google_button, "field 'google_button'", ImageView.class);
    personViewHolder.google_translate_button = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.google_translate_button, "field 'google_translate_button'"), R.id.google_translate_button, "field 'google_translate_button'", ImageView.class);
    // The selected marker is bound like the two buttons beside it. Which of them shows is decided
    // when a row is bound, not here.
    personViewHolder.selected_button = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.selected_button, "field 'selected_button'"), R.id.selected_button, "field 'selected_button'", ImageView.class);
    personViewHolder.text_group = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.text_group, "field 'text_group'"), R.id.text_group, "field 'text_group'", LinearLayout.class);
    personViewHolder.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", LinearLayout.class);
  }

  /**
   * Nothing is released here, so the holder keeps the views it was given for as long as it exists.
   */
  @Override
  public void unbind() {
  }
}
