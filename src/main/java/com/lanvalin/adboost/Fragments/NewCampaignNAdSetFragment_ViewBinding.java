/*
 * Connects the campaign and ad set form of NewCampaignNAdSetFragment to its inflated layout. All
 * the work happens in the constructor. For each resource id it fetches the view from source, casts
 * it to the widget type the field declares and stores it on the fragment's public field. For each
 * tappable frame or button it also attaches a listener that calls a matching no-argument method on
 * the fragment. The fragment's view fields can only be used after this object has been built
 * against a layout that contains every listed id. Each field name and handler method used here
 * must exist on NewCampaignNAdSetFragment with a compatible type, because they are assigned and
 * called directly.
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

public class NewCampaignNAdSetFragment_ViewBinding implements Unbinder {
  /**
   * Runs once per inflated layout. The steps run top to bottom, so fields that come earlier are
   * already set if a later lookup or cast fails partway through.
   */
  public NewCampaignNAdSetFragment_ViewBinding(final NewCampaignNAdSetFragment target, View source) {
    // Holds only the view that is about to get a click listener. It is overwritten for each
    // clickable id, and every listener is attached before the next reassignment, so no listener
    // ends up on the wrong view.
    View view;
    // Views that need no click handling are fetched and cast in one nested call. The quoted text
    // names only the field, because no method depends on this id.
    target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
    target.campaign_edit_text = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.campaign_edit_text, "field 'campaign_edit_text'"), R.id.campaign_edit_text, "field 'campaign_edit_text'", EditText.class);
    // For clickable ids the quoted text names both the field and the handler method. That way,
    // anything reported from it points to both places that rely on this id.
    view = BindingUtils.findRequiredView(source, R.id.campaign_objective_dropdown_frame, "field 'campaign_objective_dropdown_frame' and method 'setCampaign_objective_dropdown_frame'");
    // The same view object is cast and stored first, and then reused for the listener. The lookup
    // therefore happens once per id, not twice.
    target.campaign_objective_dropdown_frame = BindingUtils.castView(view, R.id.campaign_objective_dropdown_frame, "field 'campaign_objective_dropdown_frame'", LinearLayout.class);
    // The anonymous ClickListener is passed to setOnClickListener, so it acts as the view's click
    // callback. It captures the final target, not the local view, so reusing view later does not
    // affect it.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked argument is ignored. For example, a tap on campaign_objective_dropdown_frame
        // runs target.setCampaign_objective_dropdown_frame() with no information about which view
        // fired.
        target.setCampaign_objective_dropdown_frame();
      }
    });
    // The Spinner inside the frame gets no listener of its own. Taps on the surrounding frame are
    // routed through the fragment method above.
    target.campaign_objective_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.campaign_objective_dropdown, "field 'campaign_objective_dropdown'"), R.id.campaign_objective_dropdown, "field 'campaign_objective_dropdown'", Spinner.class);
    // The cbo frame, not the switch inside it, gets the click handler. switch_cbo below is only
    // stored as a field.
    view = BindingUtils.findRequiredView(source, R.id.cbo_frame, "field 'cbo_frame' and method 'setCbo_frame'");
    target.cbo_frame = BindingUtils.castView(view, R.id.cbo_frame, "field 'cbo_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setCbo_frame();
      }
    });
    // Cast to SwitchMaterial. If the layout declares a different widget for this id, the cast step
    // is where the mismatch surfaces.
    target.switch_cbo = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.switch_cbo, "field 'switch_cbo'"), R.id.switch_cbo, "field 'switch_cbo'", SwitchMaterial.class);
    // budget_frame is stored without a listener. Only its inner dropdown frame, bound next, reacts
    // to taps.
    target.budget_frame = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.budget_frame, "field 'budget_frame'"), R.id.budget_frame, "field 'budget_frame'", LinearLayout.class);
    // This budget group (budget_frame, budget_dropdown_frame, budget_dropdown, budget_edit_text)
    // is kept separate from the _ad_set group further down. Each group has its own ids and its own
    // handler.
    view = BindingUtils.findRequiredView(source, R.id.budget_dropdown_frame, "field 'budget_dropdown_frame' and method 'setBudget_dropdown_frame'");
    target.budget_dropdown_frame = BindingUtils.castView(view, R.id.budget_dropdown_frame, "field 'budget_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setBudget_dropdown_frame();
      }
    });
    target.budget_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.budget_dropdown, "field 'budget_dropdown'"), R.id.budget_dropdown, "field 'budget_dropdown'", Spinner.class);
    // Text fields get no listener here. Any reading of what the user typed happens in the
    // fragment.
    target.budget_edit_text = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.budget_edit_text, "field 'budget_edit_text'"), R.id.budget_edit_text, "field 'budget_edit_text'", EditText.class);
    // ad_set_edit_text uses a distinct id from campaign_edit_text, so the two names are held in
    // separate fields.
    target.ad_set_edit_text = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ad_set_edit_text, "field 'ad_set_edit_text'"), R.id.ad_set_edit_text, "field 'ad_set_edit_text'", EditText.class);
    // The frame, dropdown pairs from here through apps_dropdown all follow one pattern. The frame
    // forwards taps to set<Name>_dropdown_frame and the Spinner is only stored.
    view = BindingUtils.findRequiredView(source, R.id.optimization_goal_dropdown_frame, "field 'optimization_goal_dropdown_frame' and method 'setOptimization_goal_dropdown_frame'");
    target.optimization_goal_dropdown_frame = BindingUtils.castView(view, R.id.optimization_goal_dropdown_frame, "field 'optimization_goal_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOptimization_goal_dropdown_frame();
      }
    });
    target.optimization_goal_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.optimization_goal_dropdown, "field 'optimization_goal_dropdown'"), R.id.optimization_goal_dropdown, "field 'optimization_goal_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.pixel_dropdown_frame, "field 'pixel_dropdown_frame' and method 'setPixel_dropdown_frame'");
    target.pixel_dropdown_frame = BindingUtils.castView(view, R.id.pixel_dropdown_frame, "field 'pixel_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setPixel_dropdown_frame();
      }
    });
    target.pixel_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.pixel_dropdown, "field 'pixel_dropdown'"), R.id.pixel_dropdown, "field 'pixel_dropdown'", Spinner.class);
    // object_store_dropdown_frame is wired the same way. A tap calls
    // setObject_store_dropdown_frame on the fragment.
    view = BindingUtils.findRequiredView(source, R.id.object_store_dropdown_frame, "field 'object_store_dropdown_frame' and method 'setObject_store_dropdown_frame'");
    target.object_store_dropdown_frame = BindingUtils.castView(view, R.id.object_store_dropdown_frame, "field 'object_store_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setObject_store_dropdown_frame();
      }
    });
    target.object_store_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.object_store_dropdown, "field 'object_store_dropdown'"), R.id.object_store_dropdown, "field 'object_store_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.custom_event_dropdown_frame, "field 'custom_event_dropdown_frame' and method 'setCustom_event_dropdown_frame'");
    target.custom_event_dropdown_frame = BindingUtils.castView(view, R.id.custom_event_dropdown_frame, "field 'custom_event_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setCustom_event_dropdown_frame();
      }
    });
    target.custom_event_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.custom_event_dropdown, "field 'custom_event_dropdown'"), R.id.custom_event_dropdown, "field 'custom_event_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.page_dropdown_frame, "field 'page_dropdown_frame' and method 'setPage_dropdown_frame'");
    target.page_dropdown_frame = BindingUtils.castView(view, R.id.page_dropdown_frame, "field 'page_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setPage_dropdown_frame();
      }
    });
    target.page_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.page_dropdown, "field 'page_dropdown'"), R.id.page_dropdown, "field 'page_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.apps_dropdown_frame, "field 'apps_dropdown_frame' and method 'setApps_dropdown_frame'");
    target.apps_dropdown_frame = BindingUtils.castView(view, R.id.apps_dropdown_frame, "field 'apps_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setApps_dropdown_frame();
      }
    });
    target.apps_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.apps_dropdown, "field 'apps_dropdown'"), R.id.apps_dropdown, "field 'apps_dropdown'", Spinner.class);
    // start_end_date_frame is a plain container with no handler. Only the start and end frames
    // inside it respond to taps.
    target.start_end_date_frame = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.start_end_date_frame, "field 'start_end_date_frame'"), R.id.start_end_date_frame, "field 'start_end_date_frame'", LinearLayout.class);
    // The date frames pair with TextViews, not Spinners. A tap calls the fragment method, and
    // start_date_tv is the field available for showing the result.
    view = BindingUtils.findRequiredView(source, R.id.start_date_dropdown_frame, "field 'start_date_dropdown_frame' and method 'setStart_date_dropdown_frame'");
    target.start_date_dropdown_frame = BindingUtils.castView(view, R.id.start_date_dropdown_frame, "field 'start_date_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setStart_date_dropdown_frame();
      }
    });
    // start_date_tv is stored as a TextView, so the start date here is shown as text rather than
    // picked from a Spinner.
    target.start_date_tv = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.start_date_tv, "field 'start_date_tv'"), R.id.start_date_tv, "field 'start_date_tv'", TextView.class);
    // The end date uses its own frame, handler and TextView, independent of the start date binding
    // above.
    view = BindingUtils.findRequiredView(source, R.id.end_date_dropdown_frame, "field 'end_date_dropdown_frame' and method 'setEnd_date_dropdown_frame'");
    target.end_date_dropdown_frame = BindingUtils.castView(view, R.id.end_date_dropdown_frame, "field 'end_date_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setEnd_date_dropdown_frame();
      }
    });
    target.end_date_tv = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.end_date_tv, "field 'end_date_tv'"), R.id.end_date_tv, "field 'end_date_tv'", TextView.class);
    // timeZone_full_frame is stored without a listener, which leaves the inner
    // timeZone_dropdown_frame as the only tappable part of the time zone row.
    target.timeZone_full_frame = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.timeZone_full_frame, "field 'timeZone_full_frame'"), R.id.timeZone_full_frame, "field 'timeZone_full_frame'", LinearLayout.class);
    view = BindingUtils.findRequiredView(source, R.id.timeZone_dropdown_frame, "field 'timeZone_dropdown_frame' and method 'setTimeZone_dropdown_frame'");
    target.timeZone_dropdown_frame = BindingUtils.castView(view, R.id.timeZone_dropdown_frame, "field 'timeZone_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setTimeZone_dropdown_frame();
      }
    });
    target.timeZone_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.timeZone_dropdown, "field 'timeZone_dropdown'"), R.id.timeZone_dropdown, "field 'timeZone_dropdown'", Spinner.class);
    // help_button is cast to ImageView, not Button. Any view accepts a click listener, so the
    // image itself acts as the tap target.
    view = BindingUtils.findRequiredView(source, R.id.help_button, "field 'help_button' and method 'setHelp_button'");
    target.help_button = BindingUtils.castView(view, R.id.help_button, "field 'help_button'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setHelp_button();
      }
    });
    // The status, gender, minimum-age and maximum-age rows repeat the frame plus Spinner pattern,
    // each with its own handler.
    view = BindingUtils.findRequiredView(source, R.id.status_dropdown_frame, "field 'status_dropdown_frame' and method 'setStatus_dropdown_frame'");
    target.status_dropdown_frame = BindingUtils.castView(view, R.id.status_dropdown_frame, "field 'status_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setStatus_dropdown_frame();
      }
    });
    target.status_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.status_dropdown, "field 'status_dropdown'"), R.id.status_dropdown, "field 'status_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.gender_dropdown_frame, "field 'gender_dropdown_frame' and method 'setGender_dropdown_frame'");
    target.gender_dropdown_frame = BindingUtils.castView(view, R.id.gender_dropdown_frame, "field 'gender_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setGender_dropdown_frame();
      }
    });
    target.gender_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.gender_dropdown, "field 'gender_dropdown'"), R.id.gender_dropdown, "field 'gender_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.age_min_dropdown_frame, "field 'age_min_dropdown_frame' and method 'setAge_min_dropdown_frame'");
    target.age_min_dropdown_frame = BindingUtils.castView(view, R.id.age_min_dropdown_frame, "field 'age_min_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setAge_min_dropdown_frame();
      }
    });
    target.age_min_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.age_min_dropdown, "field 'age_min_dropdown'"), R.id.age_min_dropdown, "field 'age_min_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.age_max_dropdown_frame, "field 'age_max_dropdown_frame' and method 'setAge_max_dropdown_frame'");
    target.age_max_dropdown_frame = BindingUtils.castView(view, R.id.age_max_dropdown_frame, "field 'age_max_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setAge_max_dropdown_frame();
      }
    });
    target.age_max_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.age_max_dropdown, "field 'age_max_dropdown'"), R.id.age_max_dropdown, "field 'age_max_dropdown'", Spinner.class);
    // The location row pairs its frame with location_tv, a TextView, rather than a Spinner. The
    // tap handler setLocation_dropdown_frame is the only way the row reacts.
    view = BindingUtils.findRequiredView(source, R.id.location_dropdown_frame, "field 'location_dropdown_frame' and method 'setLocation_dropdown_frame'");
    target.location_dropdown_frame = BindingUtils.castView(view, R.id.location_dropdown_frame, "field 'location_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setLocation_dropdown_frame();
      }
    });
    target.location_tv = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.location_tv, "field 'location_tv'"), R.id.location_tv, "field 'location_tv'", TextView.class);
    // This is the second, ad set level budget group. Its fields and handler carry the _ad_set
    // suffix, so they never share views with budget_frame above.
    target.budget_frame_ad_set = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.budget_frame_ad_set, "field 'budget_frame_ad_set'"), R.id.budget_frame_ad_set, "field 'budget_frame_ad_set'", LinearLayout.class);
    view = BindingUtils.findRequiredView(source, R.id.budget_dropdown_frame_ad_set, "field 'budget_dropdown_frame_ad_set' and method 'setBudget_dropdown_frame_ad_set'");
    target.budget_dropdown_frame_ad_set = BindingUtils.castView(view, R.id.budget_dropdown_frame_ad_set, "field 'budget_dropdown_frame_ad_set'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setBudget_dropdown_frame_ad_set();
      }
    });
    target.budget_dropdown_ad_set = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.budget_dropdown_ad_set, "field 'budget_dropdown_ad_set'"), R.id.budget_dropdown_ad_set, "field 'budget_dropdown_ad_set'", Spinner.class);
    // budget_edit_text_ad_set is stored only. It is separate from budget_edit_text, so values in
    // the two budget groups live in separate widgets.
    target.budget_edit_text_ad_set = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.budget_edit_text_ad_set, "field 'budget_edit_text_ad_set'"), R.id.budget_edit_text_ad_set, "field 'budget_edit_text_ad_set'", EditText.class);
    // layering_button, just_add_button and stats_button are FrameLayouts used as buttons. Each
    // forwards its tap to its own set<Name>_button method.
    view = BindingUtils.findRequiredView(source, R.id.layering_button, "field 'layering_button' and method 'setLayering_button'");
    target.layering_button = BindingUtils.castView(view, R.id.layering_button, "field 'layering_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setLayering_button();
      }
    });
    // just_add_button follows the same pattern. A tap calls setJust_add_button on the fragment.
    view = BindingUtils.findRequiredView(source, R.id.just_add_button, "field 'just_add_button' and method 'setJust_add_button'");
    target.just_add_button = BindingUtils.castView(view, R.id.just_add_button, "field 'just_add_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setJust_add_button();
      }
    });
    // stats_button follows the same pattern. A tap calls setStats_button on the fragment.
    view = BindingUtils.findRequiredView(source, R.id.stats_button, "field 'stats_button' and method 'setStats_button'");
    target.stats_button = BindingUtils.castView(view, R.id.stats_button, "field 'stats_button'", FrameLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setStats_button();
      }
    });
    // In the leads_tos group, only the ImageView leads_tos_button has a listener. leads_tos_frame,
    // leads_tos_value and leads_tos_guideline are stored for the fragment to read or change.
    target.leads_tos_frame = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.leads_tos_frame, "field 'leads_tos_frame'"), R.id.leads_tos_frame, "field 'leads_tos_frame'", LinearLayout.class);
    target.leads_tos_value = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.leads_tos_value, "field 'leads_tos_value'"), R.id.leads_tos_value, "field 'leads_tos_value'", TextView.class);
    target.leads_tos_guideline = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.leads_tos_guideline, "field 'leads_tos_guideline'"), R.id.leads_tos_guideline, "field 'leads_tos_guideline'", TextView.class);
    // The quoted text ties leads_tos_button to setLeads_tos_button, the handler run by the
    // listener below.
    view = BindingUtils.findRequiredView(source, R.id.leads_tos_button, "field 'leads_tos_button' and method 'setLeads_tos_button'");
    target.leads_tos_button = BindingUtils.castView(view, R.id.leads_tos_button, "field 'leads_tos_button'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setLeads_tos_button();
      }
    });
    // freq_cap_full_layout and freq_cap_frame are containers stored without listeners.
    target.freq_cap_full_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.freq_cap_full_layout, "field 'freq_cap_full_layout'"), R.id.freq_cap_full_layout, "field 'freq_cap_full_layout'", LinearLayout.class);
    target.freq_cap_frame = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.freq_cap_frame, "field 'freq_cap_frame'"), R.id.freq_cap_frame, "field 'freq_cap_frame'", LinearLayout.class);
    // The field name checkbox comes straight from the id checkbox. The CheckBox gets no click
    // listener here.
    target.checkbox = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // interval_and_frequency_dropdown_layout holds the interval and frequency rows bound next.
    // Each of those rows has its own frame handler.
    target.interval_and_frequency_dropdown_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interval_and_frequency_dropdown_layout, "field 'interval_and_frequency_dropdown_layout'"), R.id.interval_and_frequency_dropdown_layout, "field 'interval_and_frequency_dropdown_layout'", LinearLayout.class);
    view = BindingUtils.findRequiredView(source, R.id.interval_dropdown_frame, "field 'interval_dropdown_frame' and method 'setInterval_dropdown_frame'");
    target.interval_dropdown_frame = BindingUtils.castView(view, R.id.interval_dropdown_frame, "field 'interval_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setInterval_dropdown_frame();
      }
    });
    // interval_dropdown is only stored. Taps reach the fragment through interval_dropdown_frame.
    target.interval_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.interval_dropdown, "field 'interval_dropdown'"), R.id.interval_dropdown, "field 'interval_dropdown'", Spinner.class);
    view = BindingUtils.findRequiredView(source, R.id.frequency_dropdown_frame, "field 'frequency_dropdown_frame' and method 'setFrequency_dropdown_frame'");
    target.frequency_dropdown_frame = BindingUtils.castView(view, R.id.frequency_dropdown_frame, "field 'frequency_dropdown_frame'", LinearLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setFrequency_dropdown_frame();
      }
    });
    // This is the last binding. The constructor finishes only after every id above has been
    // fetched and cast.
    target.frequency_dropdown = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.frequency_dropdown, "field 'frequency_dropdown'"), R.id.frequency_dropdown, "field 'frequency_dropdown'", Spinner.class);
  }

  /**
   * unbind does nothing, so the fragment's fields and the click listeners attached above stay in
   * place after it is called.
   */
  @Override
  public void unbind() {
  }
}
