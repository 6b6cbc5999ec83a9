/*
 * Looks up every view of the account-creation layout inside the given root, stores each one in the
 * matching public field of CreateAccountActivity, and attaches click listeners that forward taps
 * to the activity's handler methods. All the work happens in the constructor, so the activity's
 * fields hold views only after this object has been built against an inflated layout. Views that
 * only display or collect input get a field; the three dropdown frames, the birthday frame, the
 * sign-up button, the direct link and the offline refresh button also get a listener.
 */
package com.lanvalin.adboost.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;

import unnamed.BindingUtils;
import unnamed.ClickListener;

/**
 * Implements Unbinder so the activity can hold this object as its binding handle.
 */
public class CreateAccountActivity_ViewBinding implements Unbinder {
    /**
     * The target is final because the anonymous listeners below capture it. The source must be the
     * root that contains every id listed here.
     */
    public CreateAccountActivity_ViewBinding(final CreateAccountActivity target, View source) {

        // One local is reused for every lookup. Each pair of calls first finds the view by id,
        // then fetches it again typed for the field. The quoted text names the field, or the field
        // and its handler, for the helper's messages.
        View view;
        // The description names a method as well as a field whenever the view also gets a click
        // listener.
        view = BindingUtils.findRequiredView(source, R.id.gender_dropdown_frame, "field 'gender_dropdown_frame' and method 'setGender_dropdown_frame'");
        target.gender_dropdown_frame = BindingUtils.findRequiredViewAsType(view, R.id.gender_dropdown_frame, "field 'gender_dropdown_frame'", LinearLayout.class);
        // A tap on the gender frame calls the activity's setGender_dropdown_frame rather than
        // acting on the spinner below it, so the frame is the touch target for the dropdown.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.setGender_dropdown_frame();
            }
        });

        // The spinner itself gets no listener; the activity reaches it through this field.
        view = BindingUtils.findRequiredView(source, R.id.gender_dropdown, "field 'gender_dropdown'");
        target.gender_dropdown = BindingUtils.findRequiredViewAsType(view, R.id.gender_dropdown, "field 'gender_dropdown'", Spinner.class);

        view = BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'");
        target.main_layout = BindingUtils.findRequiredViewAsType(view, R.id.main_layout, "field 'main_layout'", RelativeLayout.class);

        view = BindingUtils.findRequiredView(source, R.id.country_dropdown_frame, "field 'country_dropdown_frame' and method 'setCountry_dropdown_frame'");
        target.country_dropdown_frame = BindingUtils.findRequiredViewAsType(view, R.id.country_dropdown_frame, "field 'country_dropdown_frame'", LinearLayout.class);
        // A tap on the country frame calls setCountry_dropdown_frame in the same way as the gender
        // frame.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.setCountry_dropdown_frame();
            }
        });

        view = BindingUtils.findRequiredView(source, R.id.country_dropdown, "field 'country_dropdown'");
        target.country_dropdown = BindingUtils.findRequiredViewAsType(view, R.id.country_dropdown, "field 'country_dropdown'", Spinner.class);

        view = BindingUtils.findRequiredView(source, R.id.bday_frame, "field 'bday_frame' and method 'setBday_frame'");
        target.bday_frame = BindingUtils.findRequiredViewAsType(view, R.id.bday_frame, "field 'bday_frame'", LinearLayout.class);
        // A tap on the birthday frame calls setBday_frame; the chosen date is shown through
        // bday_text_view, bound next.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.setBday_frame();
            }
        });

        view = BindingUtils.findRequiredView(source, R.id.bday_text_view, "field 'bday_text_view'");
        target.bday_text_view = BindingUtils.findRequiredViewAsType(view, R.id.bday_text_view, "field 'bday_text_view'", TextView.class);

        view = BindingUtils.findRequiredView(source, R.id.signup_button, "field 'signup_button' and method 'setSignup_button'");
        // The sign-up control is typed as a FrameLayout, not a Button. A click listener works on
        // any View, so the frame itself is the tap target.
        target.signup_button = BindingUtils.findRequiredViewAsType(view, R.id.signup_button, "field 'signup_button'", FrameLayout.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.setSignup_button();
            }
        });

        view = BindingUtils.findRequiredView(source, R.id.company_edit_text, "field 'company_edit_text'");
        target.company_edit_text = BindingUtils.findRequiredViewAsType(view, R.id.company_edit_text, "field 'company_edit_text'", EditText.class);

        view = BindingUtils.findRequiredView(source, R.id.designation_edit_text, "field 'designation_edit_text'");
        target.designation_edit_text = BindingUtils.findRequiredViewAsType(view, R.id.designation_edit_text, "field 'designation_edit_text'", EditText.class);

        // Two Lottie views are bound: this one for the create screen and loading_view_offline for
        // the offline panel.
        view = BindingUtils.findRequiredView(source, R.id.loading_view_create, "field 'loading_view_create'");
        target.loading_view_create = BindingUtils.findRequiredViewAsType(view, R.id.loading_view_create, "field 'loading_view_create'", LottieAnimationView.class);

        view = BindingUtils.findRequiredView(source, R.id.full_layout, "field 'full_layout'");
        target.full_layout = BindingUtils.findRequiredViewAsType(view, R.id.full_layout, "field 'full_layout'", RelativeLayout.class);

        view = BindingUtils.findRequiredView(source, R.id.offline_layout, "field 'offline_layout'");
        target.offline_layout = BindingUtils.findRequiredViewAsType(view, R.id.offline_layout, "field 'offline_layout'", LinearLayout.class);

        view = BindingUtils.findRequiredView(source, R.id.next_step, "field 'next_step'");
        target.next_step = BindingUtils.findRequiredViewAsType(view, R.id.next_step, "field 'next_step'", TextView.class);

        // direct_link is a plain TextView that is made clickable by the listener attached below.
        view = BindingUtils.findRequiredView(source, R.id.direct_link, "field 'direct_link' and method 'setDirect_link'");
        target.direct_link = BindingUtils.findRequiredViewAsType(view, R.id.direct_link, "field 'direct_link'", TextView.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.setDirect_link();
            }
        });

        // The refresh button lives in the offline panel and calls setRefresh_button_offline.
        view = BindingUtils.findRequiredView(source, R.id.refresh_button_offline, "field 'refresh_button_offline' and method 'setRefresh_button_offline'");
        target.refresh_button_offline = BindingUtils.findRequiredViewAsType(view, R.id.refresh_button_offline, "field 'refresh_button_offline'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.setRefresh_button_offline();
            }
        });

        view = BindingUtils.findRequiredView(source, R.id.loading_view_offline, "field 'loading_view_offline'");
        target.loading_view_offline = BindingUtils.findRequiredViewAsType(view, R.id.loading_view_offline, "field 'loading_view_offline'", LottieAnimationView.class);

    }

    @Override
    public void unbind() {
    }
}
