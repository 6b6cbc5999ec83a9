/*
 * Wires TutorialActivity's views by hand: it finds the get-started button, the button's layout and
 * the scroll view in the source view, casts each to its field type and stores it on the target.
 * Clicks on the button are routed to setGet_started_button. unbind has an empty body, so the
 * target keeps its view references.
 */
package com.lanvalin.adboost.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class TutorialActivity_ViewBinding implements Unbinder {
  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    View view;
    // The description string names both the field and the method that depend on this view.
    view = BindingUtils.findRequiredView(source, R.id.get_started_button, "field 'get_started_button' and method 'setGet_started_button'");
    target.get_started_button = BindingUtils.castView(view, R.id.get_started_button, "field 'get_started_button'", Button.class);
    // target is final so the listener can still call into the activity after the constructor has
    // returned.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setGet_started_button();
      }
    });
    target.get_started_button_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.get_started_button_layout, "field 'get_started_button_layout'"), R.id.get_started_button_layout, "field 'get_started_button_layout'", LinearLayout.class);
    target.scrollView = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
  }
}
