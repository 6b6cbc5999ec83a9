/*
 * Connects Onb8's next button to its field and forwards each click to setNext_button.
 */
package com.lanvalin.adboost.Fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class Onb8_ViewBinding implements Unbinder {
  public Onb8_ViewBinding(Onb8 target, View source) {
    View view;
    view = BindingUtils.findRequiredView(source, R.id.next_button, "field 'next_button' and method 'setNext_button'");
    // The same lookup result is stored and then given the listener, so the field and the click
    // refer to one widget.
    target.next_button = BindingUtils.findRequiredViewAsType(view, R.id.next_button, "field 'next_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setNext_button();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
