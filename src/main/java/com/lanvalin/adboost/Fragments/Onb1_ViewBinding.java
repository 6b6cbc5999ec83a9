/*
 * Binds Onb1's back and next buttons by id. It stores each button on the fragment and forwards its
 * clicks to setBack_button or setNext_button. unbind leaves both references in place.
 */
package com.lanvalin.adboost.Fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.ClickListener;
import unnamed.BindingUtils;

public class Onb1_ViewBinding implements Unbinder {
  public Onb1_ViewBinding(final Onb1 target, View source) {
    View view;
    // The local view is reused for both buttons. Each listener captures target, so it stays
    // correct after view is reassigned.
    view = BindingUtils.findRequiredView(source, R.id.back_button, "field 'back_button' and method 'setBack_button'");
    target.back_button = BindingUtils.castView(view, R.id.back_button, "field 'back_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setBack_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.next_button, "field 'next_button' and method 'setNext_button'");
    target.next_button = BindingUtils.castView(view, R.id.next_button, "field 'next_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setNext_button();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
