/*
 * Connects the inflated layout of the new ad set screen to NewAdSetFragment by filling the
 * fragment's view fields and wiring its click handlers. All the work happens in the constructor,
 * one layout id at a time. Each view is looked up under the given root and cast to the widget
 * class its field expects. It is then stored on the fragment, and if it is a clickable frame or
 * button it gets a listener that forwards the click to a no-argument method on the fragment.
 * Dropdown spinners themselves get no listener; the fragment is reached only through the frames
 * around them.
 */
package com.lanvalin.adboost.Fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.ClickListener;
import unnamed.BindingUtils;

/**
 * Implements Butterknife's Unbinder, so code holding this object through that type sees only
 * unbind; the bindings themselves are made once, by the constructor.
 */
public class NewAdSetFragment_ViewBinding implements Unbinder {
  /**
   * target must be final because every anonymous listener below captures it, and each listener
   * keeps that fragment reachable for as long as its view keeps the listener. source is the root
   * all ids are searched under, so it has to be the inflated layout that contains them. The
   * fragment's fields and handler methods are assigned and called directly, so they must be
   * visible from this package.
   */
  public NewAdSetFragment_ViewBinding(final NewAdSetFragment target, View source) {
    // Plain field pattern: one findRequiredView call, its result handed straight to castView with
    // the same id, the expected class and a text naming the field, so both helpers know which
    // field a lookup or cast concerns; for example main_layout is checked against
    // RelativeLayout.class.
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
    target.ad_set_edit_text = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ad_set_edit_text, "field 'ad_set_edit_text'"), R.id.ad_set_edit_text, "field 'ad_set_edit_text'", EditText.class);
    // Reused for every binding that also needs a listener, because one lookup result must both
    // fill the field and receive setOnClickListener; plain field bindings never touch this
    // variable.
    View view;
    // The description names both the field and the handler method, since this one view serves both
    // purposes.
    view = BindingUtils.findRequiredView(source, R.id.optimization_goal_dropdown_frame, "field 'optimization_goal_dropdown_frame' and method 'setOptimization_goal_dropdown_frame'");
    // castView gets the view already held in view rather than a second lookup, so the field and
    // the click source are the same object.
    target.optimization_goal_dropdown_frame = BindingUtils.castView(view, R.id.optimization_goal_dropdown_frame, "field 'optimization_goal_dropdown_frame'", LinearLayout.class);
    // Clicks land on the frame and call setOptimization_goal_dropdown_frame; the Spinner bound
    // just after this block gets no listener here.
    view.setOnClickListener(new ClickListener() {
      // The View argument passed to doClick is ignored and the fragment method takes none, so
      // which handler runs is fixed by which listener object was installed, not by inspecting the
      // clicked view.
      @Override
      public void doClick(View p0) {
        target.setOptimization_goal_dropdown_frame();
      }
    });
    // Every dropdown below follows the same pair: a clickable LinearLayout frame with a handler,
    // then a Spinner bound as a plain field. Pixel, object store, custom event, page and apps
    // repeat it.
    target.optimization_goal_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.optimization_goal_dropdown, "field 'optimization_goal_dropdown'"), R.id.optimization_goal_dropdown, "field 'optimization_goal_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.pixel_dropdown_frame, "field 'pixel_dropdown_frame' and method 'setPixel_dropdown_frame'");
    target.pixel_dropdown_frame = BindingUtils.castView(view, R.id.pixel_dropdown_frame, "field 'pixel_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPixel_dropdown_frame();
      }
    });
    target.pixel_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.pixel_dropdown, "field 'pixel_dropdown'"), R.id.pixel_dropdown, "field 'pixel_dropdown'", Spinner.class);
    // Same frame-then-spinner pair as above; only the ids, description texts and the called method
    // change.
    view = BindingUtils.findRequiredView(source, R.id.object_store_dropdown_frame, "field 'object_store_dropdown_frame' and method 'setObject_store_dropdown_frame'");
    target.object_store_dropdown_frame = BindingUtils.castView(view, R.id.object_store_dropdown_frame, "field 'object_store_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setObject_store_dropdown_frame();
      }
    });
    target.object_store_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.object_store_dropdown, "field 'object_store_dropdown'"), R.id.object_store_dropdown, "field 'object_store_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.custom_event_dropdown_frame, "field 'custom_event_dropdown_frame' and method 'setCustom_event_dropdown_frame'");
    target.custom_event_dropdown_frame = BindingUtils.castView(view, R.id.custom_event_dropdown_frame, "field 'custom_event_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCustom_event_dropdown_frame();
      }
    });
    target.custom_event_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.custom_event_dropdown, "field 'custom_event_dropdown'"), R.id.custom_event_dropdown, "field 'custom_event_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.page_dropdown_frame, "field 'page_dropdown_frame' and method 'setPage_dropdown_frame'");
    target.page_dropdown_frame = BindingUtils.castView(view, R.id.page_dropdown_frame, "field 'page_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPage_dropdown_frame();
      }
    });
    target.page_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_dropdown, "field 'page_dropdown'"), R.id.page_dropdown, "field 'page_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.apps_dropdown_frame, "field 'apps_dropdown_frame' and method 'setApps_dropdown_frame'");
    target.apps_dropdown_frame = BindingUtils.castView(view, R.id.apps_dropdown_frame, "field 'apps_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setApps_dropdown_frame();
      }
    });
    target.apps_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.apps_dropdown, "field 'apps_dropdown'"), R.id.apps_dropdown, "field 'apps_dropdown'", Spinner.class);
    // start_end_date_frame is a container bound with no listener; only the two date frames after
    // it are clickable.
    target.start_end_date_frame = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.start_end_date_frame, "field 'start_end_date_frame'"), R.id.start_end_date_frame, "field 'start_end_date_frame'", LinearLayout.class);
    view = BindingUtils.findRequiredView(source, R.id.start_date_dropdown_frame, "field 'start_date_dropdown_frame' and method 'setStart_date_dropdown_frame'");
    target.start_date_dropdown_frame = BindingUtils.castView(view, R.id.start_date_dropdown_frame, "field 'start_date_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStart_date_dropdown_frame();
      }
    });
    // The start date is shown in a TextView rather than a Spinner, unlike the earlier dropdown
    // frames, so its frame handler is the only input path wired here.
    target.start_date_tv = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.start_date_tv, "field 'start_date_tv'"), R.id.start_date_tv, "field 'start_date_tv'", TextView.class);
    view = BindingUtils.findRequiredView(source, R.id.end_date_dropdown_frame, "field 'end_date_dropdown_frame' and method 'setEnd_date_dropdown_frame'");
    target.end_date_dropdown_frame = BindingUtils.castView(view, R.id.end_date_dropdown_frame, "field 'end_date_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEnd_date_dropdown_frame();
      }
    });
    target.end_date_tv = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.end_date_tv, "field 'end_date_tv'"), R.id.end_date_tv, "field 'end_date_tv'", TextView.class);
    // timeZone_full_frame is bound without a handler; clicks are taken only by
    // timeZone_dropdown_frame below, which pairs with the timeZone_dropdown Spinner.
    target.timeZone_full_frame = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.timeZone_full_frame, "field 'timeZone_full_frame'"), R.id.timeZone_full_frame, "field 'timeZone_full_frame'", LinearLayout.class);
    view = BindingUtils.findRequiredView(source, R.id.timeZone_dropdown_frame, "field 'timeZone_dropdown_frame' and method 'setTimeZone_dropdown_frame'");
    target.timeZone_dropdown_frame = BindingUtils.castView(view, R.id.timeZone_dropdown_frame, "field 'timeZone_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTimeZone_dropdown_frame();
      }
    });
    target.timeZone_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.timeZone_dropdown, "field 'timeZone_dropdown'"), R.id.timeZone_dropdown, "field 'timeZone_dropdown'", Spinner.class);
    // help_button is an ImageView, but it is wired the same way as the frames: the cast checks
    // ImageView.class and the listener calls setHelp_button. No dropdown view follows it.
    view = BindingUtils.findRequiredView(source, R.id.help_button, "field 'help_button' and method 'setHelp_button'");
    target.help_button = BindingUtils.castView(view, R.id.help_button, "field 'help_button'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHelp_button();
      }
    });
    // Status, gender, minimum age and maximum age return to the frame-then-spinner pair used at
    // the top.
    view = BindingUtils.findRequiredView(source, R.id.status_dropdown_frame, "field 'status_dropdown_frame' and method 'setStatus_dropdown_frame'");
    target.status_dropdown_frame = BindingUtils.castView(view, R.id.status_dropdown_frame, "field 'status_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStatus_dropdown_frame();
      }
    });
    target.status_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.status_dropdown, "field 'status_dropdown'"), R.id.status_dropdown, "field 'status_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.gender_dropdown_frame, "field 'gender_dropdown_frame' and method 'setGender_dropdown_frame'");
    target.gender_dropdown_frame = BindingUtils.castView(view, R.id.gender_dropdown_frame, "field 'gender_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGender_dropdown_frame();
      }
    });
    target.gender_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.gender_dropdown, "field 'gender_dropdown'"), R.id.gender_dropdown, "field 'gender_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.age_min_dropdown_frame, "field 'age_min_dropdown_frame' and method 'setAge_min_dropdown_frame'");
    target.age_min_dropdown_frame = BindingUtils.castView(view, R.id.age_min_dropdown_frame, "field 'age_min_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAge_min_dropdown_frame();
      }
    });
    target.age_min_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.age_min_dropdown, "field 'age_min_dropdown'"), R.id.age_min_dropdown, "field 'age_min_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.age_max_dropdown_frame, "field 'age_max_dropdown_frame' and method 'setAge_max_dropdown_frame'");
    target.age_max_dropdown_frame = BindingUtils.castView(view, R.id.age_max_dropdown_frame, "field 'age_max_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAge_max_dropdown_frame();
      }
    });
    target.age_max_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.age_max_dropdown, "field 'age_max_dropdown'"), R.id.age_max_dropdown, "field 'age_max_dropdown'", Spinner.class);
    // The location frame pairs with a TextView, location_tv, instead of a Spinner, like the two
    // date frames.
    view = BindingUtils.findRequiredView(source, R.id.location_dropdown_frame, "field 'location_dropdown_frame' and method 'setLocation_dropdown_frame'");
    target.location_dropdown_frame = BindingUtils.castView(view, R.id.location_dropdown_frame, "field 'location_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLocation_dropdown_frame();
      }
    });
    target.location_tv = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.location_tv, "field 'location_tv'"), R.id.location_tv, "field 'location_tv'", TextView.class);
    // Budget group: the outer budget_frame_ad_set has no listener, budget_dropdown_frame_ad_set
    // does, and both a Spinner and an EditText are bound as plain fields.
    target.budget_frame_ad_set = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.budget_frame_ad_set, "field 'budget_frame_ad_set'"), R.id.budget_frame_ad_set, "field 'budget_frame_ad_set'", LinearLayout.class);
    view = BindingUtils.findRequiredView(source, R.id.budget_dropdown_frame_ad_set, "field 'budget_dropdown_frame_ad_set' and method 'setBudget_dropdown_frame_ad_set'");
    target.budget_dropdown_frame_ad_set = BindingUtils.castView(view, R.id.budget_dropdown_frame_ad_set, "field 'budget_dropdown_frame_ad_set'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBudget_dropdown_frame_ad_set();
      }
    });
    target.budget_dropdown_ad_set = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.budget_dropdown_ad_set, "field 'budget_dropdown_ad_set'"), R.id.budget_dropdown_ad_set, "field 'budget_dropdown_ad_set'", Spinner.class);
    // The budget EditText gets no listener here, so anything the user types is only visible
    // through the field itself.
    target.budget_edit_text_ad_set = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.budget_edit_text_ad_set, "field 'budget_edit_text_ad_set'"), R.id.budget_edit_text_ad_set, "field 'budget_edit_text_ad_set'", EditText.class);
    // The three action buttons are FrameLayouts, each with its own handler; the class passed to
    // castView has to match the field's declared type, FrameLayout.
    view = BindingUtils.findRequiredView(source, R.id.layering_button, "field 'layering_button' and method 'setLayering_button'");
    target.layering_button = BindingUtils.castView(view, R.id.layering_button, "field 'layering_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLayering_button();
      }
    });
    // Same FrameLayout button wiring; a click calls setJust_add_button on the fragment.
    view = BindingUtils.findRequiredView(source, R.id.just_add_button, "field 'just_add_button' and method 'setJust_add_button'");
    target.just_add_button = BindingUtils.castView(view, R.id.just_add_button, "field 'just_add_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setJust_add_button();
      }
    });
    // Last of the three FrameLayout buttons; a click calls setStats_button.
    view = BindingUtils.findRequiredView(source, R.id.stats_button, "field 'stats_button' and method 'setStats_button'");
    target.stats_button = BindingUtils.castView(view, R.id.stats_button, "field 'stats_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStats_button();
      }
    });
    // Leads terms group: the frame and two TextViews are plain fields, and only the ImageView
    // leads_tos_button below is given a click handler.
    target.leads_tos_frame = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.leads_tos_frame, "field 'leads_tos_frame'"), R.id.leads_tos_frame, "field 'leads_tos_frame'", LinearLayout.class);
    target.leads_tos_value = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.leads_tos_value, "field 'leads_tos_value'"), R.id.leads_tos_value, "field 'leads_tos_value'", TextView.class);
    target.leads_tos_guideline = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.leads_tos_guideline, "field 'leads_tos_guideline'"), R.id.leads_tos_guideline, "field 'leads_tos_guideline'", TextView.class);
    // Like help_button, an ImageView used as a button, sharing the same lookup-cast-listener
    // sequence.
    view = BindingUtils.findRequiredView(source, R.id.leads_tos_button, "field 'leads_tos_button' and method 'setLeads_tos_button'");
    target.leads_tos_button = BindingUtils.castView(view, R.id.leads_tos_button, "field 'leads_tos_button'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLeads_tos_button();
      }
    });
    // Frequency cap group: two containers and a CheckBox are bound with no listeners, so reacting
    // to the checkbox changing state is not set up by this binding.
    target.freq_cap_full_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.freq_cap_full_layout, "field 'freq_cap_full_layout'"), R.id.freq_cap_full_layout, "field 'freq_cap_full_layout'", LinearLayout.class);
    target.freq_cap_frame = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.freq_cap_frame, "field 'freq_cap_frame'"), R.id.freq_cap_frame, "field 'freq_cap_frame'", LinearLayout.class);
    target.checkbox = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // interval_and_frequency_dropdown_layout is a container only; the interval and frequency
    // frames inside the same group carry the handlers.
    target.interval_and_frequency_dropdown_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interval_and_frequency_dropdown_layout, "field 'interval_and_frequency_dropdown_layout'"), R.id.interval_and_frequency_dropdown_layout, "field 'interval_and_frequency_dropdown_layout'", LinearLayout.class);
    // Interval and frequency are the last two frame-then-spinner pairs.
    view = BindingUtils.findRequiredView(source, R.id.interval_dropdown_frame, "field 'interval_dropdown_frame' and method 'setInterval_dropdown_frame'");
    target.interval_dropdown_frame = BindingUtils.castView(view, R.id.interval_dropdown_frame, "field 'interval_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setInterval_dropdown_frame();
      }
    });
    target.interval_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interval_dropdown, "field 'interval_dropdown'"), R.id.interval_dropdown, "field 'interval_dropdown'", Spinner.class);
    // Frequency frame click calls setFrequency_dropdown_frame, with the spinner bound right after
    // it.
    view = BindingUtils.findRequiredView(source, R.id.frequency_dropdown_frame, "field 'frequency_dropdown_frame' and method 'setFrequency_dropdown_frame'");
    target.frequency_dropdown_frame = BindingUtils.castView(view, R.id.frequency_dropdown_frame, "field 'frequency_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFrequency_dropdown_frame();
      }
    });
    // Final binding. By the time the constructor returns, every field named in it has been
    // assigned and every handler listed in the description texts has been installed, with no other
    // setup done on the fragment.
    target.frequency_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.frequency_dropdown, "field 'frequency_dropdown'"), R.id.frequency_dropdown, "field 'frequency_dropdown'", Spinner.class);
  }

  @Override
  public void unbind() {
  }
}
