/*
 * Connects InterestSearchFragment to its inflated layout. The constructor finds each required view
 * by id, casts it to the field's type and stores it on the fragment. Eight views get click
 * listeners that forward to the fragment's matching set handlers, and the search field gets a text
 * watcher that passes every change to setSearch_edit_text. The other views, such as the dropdown,
 * the art images, the loading animation, the list, the layouts and the count text, are only
 * assigned.
 */
package com.lanvalin.adboost.Fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class InterestSearchFragment_ViewBinding implements Unbinder {
  /**
   * Holds the watcher registered on search_edit_text, so the same instance stays reachable after
   * the constructor returns.
   */
  public TextWatcher searchTextWatcher;

  public InterestSearchFragment_ViewBinding(final InterestSearchFragment target, View source) {
    View view;
    // The field subtitle_tv is filled from the view with id text_view, so here the id and the
    // field name differ.
    target.subtitle_tv = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.text_view, "field 'subtitle_tv'"), R.id.text_view, "field 'subtitle_tv'", TextView.class);
    // For views with a handler, view is looked up once, assigned, and then given the listener, so
    // the listener sits on exactly the view the field holds.
    view = BindingUtils.findRequiredView(source, R.id.translate_layout, "field 'translate_layout' and method 'setTranslate_layout'");
    target.translate_layout = BindingUtils.castView(view, R.id.translate_layout, "field 'translate_layout'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setTranslate_layout();
      }
    });
    target.translate_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.translate_dropdown, "field 'translate_dropdown'"), R.id.translate_dropdown, "field 'translate_dropdown'", Spinner.class);
    target.search_inside_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.search_inside_layout, "field 'search_inside_layout'"), R.id.search_inside_layout, "field 'search_inside_layout'", LinearLayout.class);
    view = BindingUtils.findRequiredView(source, R.id.search_button, "field 'search_button' and method 'setSearch_buttonClick'");
    target.search_button = BindingUtils.castView(view, R.id.search_button, "field 'search_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setSearch_buttonClick();
      }
    });
    // The search field is looked up with a handler name like the buttons, but it receives a text
    // watcher instead of a click listener.
    view = BindingUtils.findRequiredView(source, R.id.search_edit_text, "field 'search_edit_text' and method 'setSearch_edit_text'");
    target.search_edit_text = BindingUtils.castView(view, R.id.search_edit_text, "field 'search_edit_text'", EditText.class);
    // Only onTextChanged forwards, giving the fragment the whole current text after each edit; the
    // before and after callbacks are empty. The watcher is registered through a TextView cast,
    // which works because EditText extends TextView.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.setSearch_edit_text(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    view = BindingUtils.findRequiredView(source, R.id.clear_button, "field 'clear_button' and method 'setClear_button'");
    target.clear_button = BindingUtils.castView(view, R.id.clear_button, "field 'clear_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setClear_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.filter_button, "field 'filter_button' and method 'setFilter_button'");
    target.filter_button = BindingUtils.castView(view, R.id.filter_button, "field 'filter_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setFilter_button();
      }
    });
    // add_to_adset_button, select_all_button and add_to_list_button are cast to Button, while the
    // search, clear and filter controls are cast to FrameLayout. The class passed to castView must
    // match the view in the layout for each id.
    view = BindingUtils.findRequiredView(source, R.id.add_to_adset_button, "field 'add_to_adset_button' and method 'setAdd_to_adset_button'");
    target.add_to_adset_button = BindingUtils.castView(view, R.id.add_to_adset_button, "field 'add_to_adset_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setAdd_to_adset_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.select_all_button, "field 'select_all_button' and method 'setSelect_all_button'");
    target.select_all_button = BindingUtils.castView(view, R.id.select_all_button, "field 'select_all_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setSelect_all_button();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.add_to_list_button, "field 'add_to_list_button' and method 'setAdd_to_list_button'");
    target.add_to_list_button = BindingUtils.castView(view, R.id.add_to_list_button, "field 'add_to_list_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setAdd_to_list_button();
      }
    });
    // The views from here to top_layout have no handlers and are only assigned.
    target.search_art = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.search_art, "field 'search_art'"), R.id.search_art, "field 'search_art'", ImageView.class);
    target.search_not_found_art = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.search_not_found_art, "field 'search_not_found_art'"), R.id.search_not_found_art, "field 'search_not_found_art'", ImageView.class);
    target.shimmer_loading = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.shimmer_loading, "field 'shimmer_loading'"), R.id.shimmer_loading, "field 'shimmer_loading'", LottieAnimationView.class);
    target.recycler_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.copy_add_to_list_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.copy_add_to_list_layout, "field 'copy_add_to_list_layout'"), R.id.copy_add_to_list_layout, "field 'copy_add_to_list_layout'", LinearLayout.class);
    target.top_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.top_layout, "field 'top_layout'"), R.id.top_layout, "field 'top_layout'", LinearLayout.class);
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
    // The floating action button follows the same lookup, assign and listen order, forwarding
    // clicks to setFloatingActionButton.
    view = BindingUtils.findRequiredView(source, R.id.floating_action_button, "field 'floatingActionButton' and method 'setFloatingActionButton'");
    target.floatingActionButton = BindingUtils.castView(view, R.id.floating_action_button, "field 'floatingActionButton'", FloatingActionButton.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setFloatingActionButton();
      }
    });
    target.countTv = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.countTv, "field 'countTv'"), R.id.countTv, "field 'countTv'", TextView.class);
  }

  /**
   * unbind does nothing, so the fields, click listeners and text watcher stay attached after it is
   * called.
   */
  @Override
  public void unbind() {
  }
}
