/*
 * Binds the lists screen's views into a ListsFragment. Each id is passed to BindingUtils against
 * the given root, cast to the field's type and stored on the fragment's public field. Only the
 * create button gets a ClickListener, whose doClick calls setList_create_button, and unbind holds
 * no code.
 */
package com.lanvalin.adboost.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class ListsFragment_ViewBinding implements Unbinder {
  public ListsFragment_ViewBinding(final ListsFragment target, View source) {
    // view holds the create button so that one instance is both cast into list_create_button and
    // given the listener. The cast is to FrameLayout, matching the field type declared in
    // ListsFragment.
    View view;
    view = BindingUtils.findRequiredView(source, R.id.list_create_button, "field 'list_create_button' and method 'setList_create_button'");
    target.list_create_button = BindingUtils.castView(view, R.id.list_create_button, "field 'list_create_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setList_create_button();
      }
    });
    target.list_create_edit_text = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.list_create_edit_text, "field 'list_create_edit_text'"), R.id.list_create_edit_text, "field 'list_create_edit_text'", EditText.class);
    target.list_not_found_art = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.list_not_found_art, "field 'list_not_found_art'"), R.id.list_not_found_art, "field 'list_not_found_art'", ImageView.class);
    target.recycler_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
