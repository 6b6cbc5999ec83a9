package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

/**
 * Assigns the checkBox field from the view with id checkbox. The id and CheckBox class must match
 * TopicAdapter.PersonViewHolder.
 */
public class TopicAdapter$PersonViewHolder_ViewBinding implements Unbinder {
  public TopicAdapter$PersonViewHolder_ViewBinding(TopicAdapter.PersonViewHolder personViewHolder,
      View view) {
    personViewHolder.checkBox = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.checkbox, "field 'checkBox'"), R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
  }
}
