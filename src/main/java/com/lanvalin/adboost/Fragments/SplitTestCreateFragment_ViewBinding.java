/*
 * Connects the fragment's form widgets to its fields and click handlers. All work happens in the
 * constructor, which runs through the resource ids in a fixed order. Each widget is looked up in
 * the source view by its id, cast to the widget class its field expects, and stored on the target
 * fragment. Where a view also has a handler, that single lookup result is both stored in the field
 * and given a click listener that calls a no-argument method on the fragment. The only state the
 * listeners share is the captured target, so every click acts on the fragment passed to the
 * constructor.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

import unnamed.ClickListener;
import unnamed.BindingUtils;

/**
 * Implementing butterknife's Unbinder lets callers keep this binding under that interface type and
 * call unbind when the fragment's views go away.
 */
public class SplitTestCreateFragment_ViewBinding implements Unbinder {
  /**
   * target is final because each anonymous listener below captures it. source is the view every id
   * below is looked up from. If any lookup throws partway through, the fields assigned before it
   * stay set and the later ones stay untouched.
   */
  public SplitTestCreateFragment_ViewBinding(final SplitTestCreateFragment target, View source) {
    // Reused local for every widget that needs both a field and a listener. It is overwritten at
    // each such widget, so each listener is attached before the next reassignment, to the exact
    // object just stored in the field.
    View view;
    // The description string is passed to both the lookup and the cast, naming the field the
    // result is for. castView also receives the id and RelativeLayout.class, the class the
    // main_layout field is declared to accept.
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
    target.campaign_edit_text = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.campaign_edit_text, "field 'campaign_edit_text'"), R.id.campaign_edit_text, "field 'campaign_edit_text'", EditText.class);
    // This description names both the field and setCampaign_objective_dropdown_frame, because this
    // one view object serves both the field assignment and the click handler.
    view = BindingUtils.findRequiredView(source, R.id.campaign_objective_dropdown_frame, "field 'campaign_objective_dropdown_frame' and method 'setCampaign_objective_dropdown_frame'");
    target.campaign_objective_dropdown_frame = BindingUtils.castView(view, R.id.campaign_objective_dropdown_frame, "field 'campaign_objective_dropdown_frame'", LinearLayout.class);
    // The listener keeps a reference to target for as long as it stays attached to the view, so
    // the fragment stays reachable through this view.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments and v is ignored. That is why each clickable view gets
        // its own anonymous class rather than sharing one listener that inspects the clicked view.
        target.setCampaign_objective_dropdown_frame();
      }
    });
    // The Spinner is only stored, not given a listener. Taps on the surrounding frame go to the
    // handler above, and any reaction to item selection is set up elsewhere in the fragment.
    target.campaign_objective_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.campaign_objective_dropdown, "field 'campaign_objective_dropdown'"), R.id.campaign_objective_dropdown, "field 'campaign_objective_dropdown'", Spinner.class);
    // The click listener goes on the frame rather than on switch_cbo. The switch bound next is
    // only stored, so any response to toggling it directly depends on the fragment.
    view = BindingUtils.findRequiredView(source, R.id.cbo_frame, "field 'cbo_frame' and method 'setCbo_frame'");
    target.cbo_frame = BindingUtils.castView(view, R.id.cbo_frame, "field 'cbo_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setCbo_frame();
      }
    });
    target.switch_cbo = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.switch_cbo, "field 'switch_cbo'"), R.id.switch_cbo, "field 'switch_cbo'", SwitchMaterial.class);
    // The outer budget_frame is stored without a listener; only the dropdown frame nested in this
    // group gets a click handler.
    target.budget_frame = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.budget_frame, "field 'budget_frame'"), R.id.budget_frame, "field 'budget_frame'", LinearLayout.class);
    view = BindingUtils.findRequiredView(source, R.id.budget_dropdown_frame, "field 'budget_dropdown_frame' and method 'setBudget_dropdown_frame'");
    target.budget_dropdown_frame = BindingUtils.castView(view, R.id.budget_dropdown_frame, "field 'budget_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setBudget_dropdown_frame();
      }
    });
    target.budget_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.budget_dropdown, "field 'budget_dropdown'"), R.id.budget_dropdown, "field 'budget_dropdown'", Spinner.class);
    // Both EditText fields are stored with no listener attached here, so their contents are
    // whatever the fragment reads or writes later.
    target.budget_edit_text = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.budget_edit_text, "field 'budget_edit_text'"), R.id.budget_edit_text, "field 'budget_edit_text'", EditText.class);
    target.ad_set_edit_text = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ad_set_edit_text, "field 'ad_set_edit_text'"), R.id.ad_set_edit_text, "field 'ad_set_edit_text'", EditText.class);
    view = BindingUtils.findRequiredView(source, R.id.optimization_goal_dropdown_frame, "field 'optimization_goal_dropdown_frame' and method 'setOptimization_goal_dropdown_frame'");
    target.optimization_goal_dropdown_frame = BindingUtils.castView(view, R.id.optimization_goal_dropdown_frame, "field 'optimization_goal_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setOptimization_goal_dropdown_frame();
      }
    });
    target.optimization_goal_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.optimization_goal_dropdown, "field 'optimization_goal_dropdown'"), R.id.optimization_goal_dropdown, "field 'optimization_goal_dropdown'", Spinner.class);
    // The pixel, object store, custom event, page and apps widgets all repeat the same shape: a
    // clickable LinearLayout frame with its own handler, followed by a Spinner stored without a
    // listener.
    view = BindingUtils.findRequiredView(source, R.id.pixel_dropdown_frame, "field 'pixel_dropdown_frame' and method 'setPixel_dropdown_frame'");
    target.pixel_dropdown_frame = BindingUtils.castView(view, R.id.pixel_dropdown_frame, "field 'pixel_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setPixel_dropdown_frame();
      }
    });
    target.pixel_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.pixel_dropdown, "field 'pixel_dropdown'"), R.id.pixel_dropdown, "field 'pixel_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.object_store_dropdown_frame, "field 'object_store_dropdown_frame' and method 'setObject_store_dropdown_frame'");
    target.object_store_dropdown_frame = BindingUtils.castView(view, R.id.object_store_dropdown_frame, "field 'object_store_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setObject_store_dropdown_frame();
      }
    });
    target.object_store_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.object_store_dropdown, "field 'object_store_dropdown'"), R.id.object_store_dropdown, "field 'object_store_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.custom_event_dropdown_frame, "field 'custom_event_dropdown_frame' and method 'setCustom_event_dropdown_frame'");
    target.custom_event_dropdown_frame = BindingUtils.castView(view, R.id.custom_event_dropdown_frame, "field 'custom_event_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setCustom_event_dropdown_frame();
      }
    });
    target.custom_event_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.custom_event_dropdown, "field 'custom_event_dropdown'"), R.id.custom_event_dropdown, "field 'custom_event_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.page_dropdown_frame, "field 'page_dropdown_frame' and method 'setPage_dropdown_frame'");
    target.page_dropdown_frame = BindingUtils.castView(view, R.id.page_dropdown_frame, "field 'page_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setPage_dropdown_frame();
      }
    });
    target.page_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_dropdown, "field 'page_dropdown'"), R.id.page_dropdown, "field 'page_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.apps_dropdown_frame, "field 'apps_dropdown_frame' and method 'setApps_dropdown_frame'");
    target.apps_dropdown_frame = BindingUtils.castView(view, R.id.apps_dropdown_frame, "field 'apps_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setApps_dropdown_frame();
      }
    });
    target.apps_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.apps_dropdown, "field 'apps_dropdown'"), R.id.apps_dropdown, "field 'apps_dropdown'", Spinner.class);
    // Container for the two date pickers, stored without a listener; only the inner start and end
    // frames are clickable.
    target.start_end_date_frame = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.start_end_date_frame, "field 'start_end_date_frame'"), R.id.start_end_date_frame, "field 'start_end_date_frame'", LinearLayout.class);
    // Unlike the dropdown frames above, the date frames are paired with TextViews rather than
    // Spinners. start_date_tv and end_date_tv are stored plainly, and all click handling goes
    // through the frame handlers.
    view = BindingUtils.findRequiredView(source, R.id.start_date_dropdown_frame, "field 'start_date_dropdown_frame' and method 'setStart_date_dropdown_frame'");
    target.start_date_dropdown_frame = BindingUtils.castView(view, R.id.start_date_dropdown_frame, "field 'start_date_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setStart_date_dropdown_frame();
      }
    });
    target.start_date_tv = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.start_date_tv, "field 'start_date_tv'"), R.id.start_date_tv, "field 'start_date_tv'", TextView.class);
    view = BindingUtils.findRequiredView(source, R.id.end_date_dropdown_frame, "field 'end_date_dropdown_frame' and method 'setEnd_date_dropdown_frame'");
    target.end_date_dropdown_frame = BindingUtils.castView(view, R.id.end_date_dropdown_frame, "field 'end_date_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setEnd_date_dropdown_frame();
      }
    });
    target.end_date_tv = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.end_date_tv, "field 'end_date_tv'"), R.id.end_date_tv, "field 'end_date_tv'", TextView.class);
    // The outer time zone frame is stored without a listener. Only timeZone_dropdown_frame, bound
    // next, forwards clicks, to setTimeZone_dropdown_frame.
    target.timeZone_full_frame = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.timeZone_full_frame, "field 'timeZone_full_frame'"), R.id.timeZone_full_frame, "field 'timeZone_full_frame'", LinearLayout.class);
    view = BindingUtils.findRequiredView(source, R.id.timeZone_dropdown_frame, "field 'timeZone_dropdown_frame' and method 'setTimeZone_dropdown_frame'");
    target.timeZone_dropdown_frame = BindingUtils.castView(view, R.id.timeZone_dropdown_frame, "field 'timeZone_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimeZone_dropdown_frame();
      }
    });
    target.timeZone_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.timeZone_dropdown, "field 'timeZone_dropdown'"), R.id.timeZone_dropdown, "field 'timeZone_dropdown'", Spinner.class);
    // help_button is an ImageView that is both stored and made clickable, and it has no Spinner or
    // TextView partner.
    view = BindingUtils.findRequiredView(source, R.id.help_button, "field 'help_button' and method 'setHelp_button'");
    target.help_button = BindingUtils.castView(view, R.id.help_button, "field 'help_button'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setHelp_button();
      }
    });
    // Status, gender, minimum age and maximum age each repeat the frame-plus-Spinner pairing, each
    // with its own no-argument handler on the fragment.
    view = BindingUtils.findRequiredView(source, R.id.status_dropdown_frame, "field 'status_dropdown_frame' and method 'setStatus_dropdown_frame'");
    target.status_dropdown_frame = BindingUtils.castView(view, R.id.status_dropdown_frame, "field 'status_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setStatus_dropdown_frame();
      }
    });
    target.status_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.status_dropdown, "field 'status_dropdown'"), R.id.status_dropdown, "field 'status_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.gender_dropdown_frame, "field 'gender_dropdown_frame' and method 'setGender_dropdown_frame'");
    target.gender_dropdown_frame = BindingUtils.castView(view, R.id.gender_dropdown_frame, "field 'gender_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setGender_dropdown_frame();
      }
    });
    target.gender_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.gender_dropdown, "field 'gender_dropdown'"), R.id.gender_dropdown, "field 'gender_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.age_min_dropdown_frame, "field 'age_min_dropdown_frame' and method 'setAge_min_dropdown_frame'");
    target.age_min_dropdown_frame = BindingUtils.castView(view, R.id.age_min_dropdown_frame, "field 'age_min_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setAge_min_dropdown_frame();
      }
    });
    target.age_min_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.age_min_dropdown, "field 'age_min_dropdown'"), R.id.age_min_dropdown, "field 'age_min_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.age_max_dropdown_frame, "field 'age_max_dropdown_frame' and method 'setAge_max_dropdown_frame'");
    target.age_max_dropdown_frame = BindingUtils.castView(view, R.id.age_max_dropdown_frame, "field 'age_max_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setAge_max_dropdown_frame();
      }
    });
    target.age_max_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.age_max_dropdown, "field 'age_max_dropdown'"), R.id.age_max_dropdown, "field 'age_max_dropdown'", Spinner.class);
    // The location frame is paired with a TextView, location_tv, rather than a Spinner, like the
    // date frames.
    view = BindingUtils.findRequiredView(source, R.id.location_dropdown_frame, "field 'location_dropdown_frame' and method 'setLocation_dropdown_frame'");
    target.location_dropdown_frame = BindingUtils.castView(view, R.id.location_dropdown_frame, "field 'location_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setLocation_dropdown_frame();
      }
    });
    target.location_tv = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.location_tv, "field 'location_tv'"), R.id.location_tv, "field 'location_tv'", TextView.class);
    // The ad-set budget widgets use their own ids with the _ad_set suffix, so they are separate
    // views from the campaign budget widgets bound earlier. Their frame calls
    // setBudget_dropdown_frame_ad_set, not setBudget_dropdown_frame.
    target.budget_frame_ad_set = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.budget_frame_ad_set, "field 'budget_frame_ad_set'"), R.id.budget_frame_ad_set, "field 'budget_frame_ad_set'", LinearLayout.class);
    view = BindingUtils.findRequiredView(source, R.id.budget_dropdown_frame_ad_set, "field 'budget_dropdown_frame_ad_set' and method 'setBudget_dropdown_frame_ad_set'");
    target.budget_dropdown_frame_ad_set = BindingUtils.castView(view, R.id.budget_dropdown_frame_ad_set, "field 'budget_dropdown_frame_ad_set'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setBudget_dropdown_frame_ad_set();
      }
    });
    target.budget_dropdown_ad_set = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.budget_dropdown_ad_set, "field 'budget_dropdown_ad_set'"), R.id.budget_dropdown_ad_set, "field 'budget_dropdown_ad_set'", Spinner.class);
    target.budget_edit_text_ad_set = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.budget_edit_text_ad_set, "field 'budget_edit_text_ad_set'"), R.id.budget_edit_text_ad_set, "field 'budget_edit_text_ad_set'", EditText.class);
    // next_button is a FrameLayout, not a Button. The click still reaches setNext_button through
    // the listener attached to the same looked-up view.
    view = BindingUtils.findRequiredView(source, R.id.next_button, "field 'next_button' and method 'setNext_button'");
    target.next_button = BindingUtils.castView(view, R.id.next_button, "field 'next_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setNext_button();
      }
    });
    // Of the leads_tos widgets, only leads_tos_button, bound after this frame and two TextViews,
    // gets a listener; the frame and the value and guideline TextViews are only stored.
    target.leads_tos_frame = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.leads_tos_frame, "field 'leads_tos_frame'"), R.id.leads_tos_frame, "field 'leads_tos_frame'", LinearLayout.class);
    target.leads_tos_value = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.leads_tos_value, "field 'leads_tos_value'"), R.id.leads_tos_value, "field 'leads_tos_value'", TextView.class);
    target.leads_tos_guideline = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.leads_tos_guideline, "field 'leads_tos_guideline'"), R.id.leads_tos_guideline, "field 'leads_tos_guideline'", TextView.class);
    view = BindingUtils.findRequiredView(source, R.id.leads_tos_button, "field 'leads_tos_button' and method 'setLeads_tos_button'");
    target.leads_tos_button = BindingUtils.castView(view, R.id.leads_tos_button, "field 'leads_tos_button'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setLeads_tos_button();
      }
    });
    // The frequency cap group stores its outer layouts and the CheckBox without listeners, so
    // checking the box triggers nothing from here. The interval and frequency frames below are the
    // only clickable parts of the group.
    target.freq_cap_full_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.freq_cap_full_layout, "field 'freq_cap_full_layout'"), R.id.freq_cap_full_layout, "field 'freq_cap_full_layout'", LinearLayout.class);
    target.freq_cap_frame = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.freq_cap_frame, "field 'freq_cap_frame'"), R.id.freq_cap_frame, "field 'freq_cap_frame'", LinearLayout.class);
    target.checkbox = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.interval_and_frequency_dropdown_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interval_and_frequency_dropdown_layout, "field 'interval_and_frequency_dropdown_layout'"), R.id.interval_and_frequency_dropdown_layout, "field 'interval_and_frequency_dropdown_layout'", LinearLayout.class);
    view = BindingUtils.findRequiredView(source, R.id.interval_dropdown_frame, "field 'interval_dropdown_frame' and method 'setInterval_dropdown_frame'");
    target.interval_dropdown_frame = BindingUtils.castView(view, R.id.interval_dropdown_frame, "field 'interval_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setInterval_dropdown_frame();
      }
    });
    target.interval_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interval_dropdown, "field 'interval_dropdown'"), R.id.interval_dropdown, "field 'interval_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.frequency_dropdown_frame, "field 'frequency_dropdown_frame' and method 'setFrequency_dropdown_frame'");
    target.frequency_dropdown_frame = BindingUtils.castView(view, R.id.frequency_dropdown_frame, "field 'frequency_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.setFrequency_dropdown_frame();
      }
    });
    // This is the last lookup. Once the constructor returns without an exception, every field this
    // binding handles on the target has been assigned.
    target.frequency_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.frequency_dropdown, "field 'frequency_dropdown'"), R.id.frequency_dropdown, "field 'frequency_dropdown'", Spinner.class);
  }

  /**
   * The body is empty, so calling unbind leaves every field and listener set by the constructor in
   * place.
   */
  @Override
  public void unbind() {
  }
}
