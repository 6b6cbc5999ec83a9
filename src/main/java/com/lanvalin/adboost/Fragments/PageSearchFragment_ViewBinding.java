/*
 * Binds PageSearchFragment's layout to the fragment. The constructor finds each required view,
 * assigns it to the matching field and attaches handlers. Clicks on the search, clear, filter,
 * add-to-adset, select-all and add-to-list buttons and on the floating button each call the
 * fragment method of matching name. A text watcher forwards the search box text on every edit. The
 * fragment gets its widgets only through this class, so the fragment can change its fields or
 * handler names only if matching changes are made here.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class PageSearchFragment_ViewBinding implements Unbinder {
  /**
   * The watcher made in the constructor is kept here, so this binding still holds the instance
   * after it is attached.
   */
  public TextWatcher searchTextWatcher;

  public PageSearchFragment_ViewBinding(PageSearchFragment target, View source) {
    // The layout id text_view fills the field subtitle_tv; the id and the field name differ, so
    // renaming either means changing this line.
    target.subtitle_tv = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(source, R.id.text_view, "field 'subtitle_tv'"), R.id.text_view, "field 'subtitle_tv'", TextView.class);
    target.search_inside_layout = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(source, R.id.search_inside_layout, "field 'search_inside_layout'"), R.id.search_inside_layout, "field 'search_inside_layout'", LinearLayout.class);
    View view;
    // One lookup feeds both the field and its click handler; the description string names the two
    // of them together.
    view = BindingUtils.findRequiredView(source, R.id.search_button, "field 'search_button' and method 'setSearch_buttonClick'");
    target.search_button = BindingUtils.findRequiredViewAsType(view, R.id.search_button, "field 'search_button'", FrameLayout.class);
    // Each tap calls setSearch_buttonClick on the fragment; the listener holds the target through
    // the enclosing constructor's parameter.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setSearch_buttonClick();
      }
    });
    // The search box is stored as an EditText, and the same view then gets the text watcher.
    view = BindingUtils.findRequiredView(source, R.id.search_edit_text, "field 'search_edit_text' and method 'setSearch_edit_text'");
    target.search_edit_text = BindingUtils.findRequiredViewAsType(view, R.id.search_edit_text, "field 'search_edit_text'", EditText.class);
    searchTextWatcher = new TextWatcher() {
    @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The fragment receives the full current text after each change, including typing,
        // deleting down to an empty box and text set from code.
        target.setSearch_edit_text(s);
      }
    // Only onTextChanged forwards anything; the before and after callbacks are left empty.
    @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

    @Override
      public void afterTextChanged(Editable s) {
    }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    // The clear control is a FrameLayout, not a Button; any clickable view can take this listener.
    view = BindingUtils.findRequiredView(source, R.id.clear_button, "field 'clear_button' and method 'setClear_button'");
    target.clear_button = BindingUtils.findRequiredViewAsType(view, R.id.clear_button, "field 'clear_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setClear_button();
      }
    });
    // The filter control is also bound as a FrameLayout, and its taps go to setFilter_button.
    view = BindingUtils.findRequiredView(source, R.id.filter_button, "field 'filter_button' and method 'setFilter_button'");
    target.filter_button = BindingUtils.findRequiredViewAsType(view, R.id.filter_button, "field 'filter_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setFilter_button();
      }
    });
    // The three buttons from here on are bound as real Button widgets, each with its own handler.
    view = BindingUtils.findRequiredView(source, R.id.add_to_adset_button, "field 'add_to_adset_button' and method 'setAdd_to_adset_button'");
    target.add_to_adset_button = BindingUtils.findRequiredViewAsType(view, R.id.add_to_adset_button, "field 'add_to_adset_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setAdd_to_adset_button();
      }
    });
    // Taps here go to setSelect_all_button; how the selection is applied is up to the fragment.
    view = BindingUtils.findRequiredView(source, R.id.select_all_button, "field 'select_all_button' and method 'setSelect_all_button'");
    target.select_all_button = BindingUtils.findRequiredViewAsType(view, R.id.select_all_button, "field 'select_all_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setSelect_all_button();
      }
    });
    // The add-to-list button is wired the same way and calls setAdd_to_list_button.
    view = BindingUtils.findRequiredView(source, R.id.add_to_list_button, "field 'add_to_list_button' and method 'setAdd_to_list_button'");
    target.add_to_list_button = BindingUtils.findRequiredViewAsType(view, R.id.add_to_list_button, "field 'add_to_list_button'", Button.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setAdd_to_list_button();
      }
    });
    // The two artwork images and the views after them are only assigned to fields; they get no
    // listeners here.
    target.search_art = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(source, R.id.search_art, "field 'search_art'"), R.id.search_art, "field 'search_art'", ImageView.class);
    target.search_not_found_art = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(source, R.id.search_not_found_art, "field 'search_not_found_art'"), R.id.search_not_found_art, "field 'search_not_found_art'", ImageView.class);
    // shimmer_loading is bound as a LottieAnimationView, so the fragment works with it through the
    // Lottie API.
    target.shimmer_loading = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(source, R.id.shimmer_loading, "field 'shimmer_loading'"), R.id.shimmer_loading, "field 'shimmer_loading'", LottieAnimationView.class);
    target.recycler_view = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.copy_add_to_list_layout = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(source, R.id.copy_add_to_list_layout, "field 'copy_add_to_list_layout'"), R.id.copy_add_to_list_layout, "field 'copy_add_to_list_layout'", LinearLayout.class);
    target.top_layout = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(source, R.id.top_layout, "field 'top_layout'"), R.id.top_layout, "field 'top_layout'", LinearLayout.class);
    target.main_layout = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
    // The id floating_action_button fills the camel-case field floatingActionButton, and its
    // clicks go to setFloatingActionButton.
    view = BindingUtils.findRequiredView(source, R.id.floating_action_button, "field 'floatingActionButton' and method 'setFloatingActionButton'");
    target.floatingActionButton = BindingUtils.findRequiredViewAsType(view, R.id.floating_action_button, "field 'floatingActionButton'", FloatingActionButton.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setFloatingActionButton();
      }
    });
    // countTv is bound last; like the other views without listeners, the fragment only reads and
    // updates it.
    target.countTv = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(source, R.id.countTv, "field 'countTv'"), R.id.countTv, "field 'countTv'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
