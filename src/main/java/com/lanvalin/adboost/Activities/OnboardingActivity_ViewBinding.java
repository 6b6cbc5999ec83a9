/*
 * Binds OnboardingActivity's views and click handlers by hand. Each view is looked up in the
 * source view by id, cast to its field type and stored on the target. The three buttons also get
 * click listeners that forward to setRefresh_button_offline, setUpdate_button and setLater_button,
 * so those handlers can fire only after this constructor has run. unbind releases nothing, so the
 * target keeps every field set here.
 */
package com.lanvalin.adboost.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;

import unnamed.ClickListener;
import unnamed.BindingUtils;

public class OnboardingActivity_ViewBinding implements Unbinder {

    /**
     * Binds all nine annotated fields of OnboardingActivity. The description string passed with
     * each lookup names the field being bound and, for the buttons, the click method as well.
     */
    public OnboardingActivity_ViewBinding(OnboardingActivity target, View source) {
        target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout,
                "field 'main_layout'", RelativeLayout.class);

        target.frameLayout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'"), R.id.frame_layout,
                "field 'frameLayout'", FrameLayout.class);

        target.offline_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.offline_layout, "field 'offline_layout'"), R.id.offline_layout,
                "field 'offline_layout'", LinearLayout.class);

        // Button views are kept in a local so the same instance is both cast into the field and
        // given the listener.
        View refreshButtonView = BindingUtils.findRequiredView(source, R.id.refresh_button_offline,
                "field 'refresh_button_offline' and method 'setRefresh_button_offline'");
        target.refresh_button_offline = BindingUtils.castView(refreshButtonView, R.id.refresh_button_offline, "field 'refresh_button_offline'",
                Button.class);
        // The listener captures target, so it calls back into this activity instance for as long
        // as the view lives.
        refreshButtonView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View finder) {
                target.setRefresh_button_offline();
            }
        });

        target.update_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.update_layout, "field 'update_layout'"), R.id.update_layout,
                "field 'update_layout'", LinearLayout.class);

        View updateButtonView = BindingUtils.findRequiredView(source, R.id.update_button, "field 'update_button' and method 'setUpdate_button'");
        target.update_button = BindingUtils.castView(updateButtonView, R.id.update_button, "field 'update_button'", Button.class);
        updateButtonView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View finder) {
                target.setUpdate_button();
            }
        });

        View laterButtonView = BindingUtils.findRequiredView(source, R.id.later_button, "field 'later_button' and method 'setLater_button'");
        target.later_button = BindingUtils.castView(laterButtonView, R.id.later_button, "field 'later_button'", Button.class);
        laterButtonView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View finder) {
                target.setLater_button();
            }
        });

        target.update_message = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.update_message, "field 'update_message'"), R.id.update_message,
                "field 'update_message'", TextView.class);

        target.loading_view_offline = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.loading_view_offline, "field 'loading_view_offline'"),
                R.id.loading_view_offline, "field 'loading_view_offline'", LottieAnimationView.class);
    }

    /**
     * Leaves every field and listener in place; nothing is cleared on unbind.
     */
    @Override
    public void unbind() {
        // Nothing to release
    }
}
