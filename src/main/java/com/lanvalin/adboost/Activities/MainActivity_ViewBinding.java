/*
 * Binds MainActivity's view fields and click handlers from a root view, one lookup per field
 * annotated with @BindView. Each lookup passes the view id and a label naming the field, and for
 * the three buttons also the method. The update, later and refresh buttons get listeners that call
 * the matching @OnClick method on the target.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Empty, so the target keeps its view references after unbinding.
     */
    public void unbind() {
    }

    /**
     * Expects every listed id to exist in the given view tree, since each lookup is the required
     * kind.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        target.bottom_navigation = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(source, R.id.bottom_navigation, "field 'bottom_navigation'"), R.id.bottom_navigation, "field 'bottom_navigation'", BottomNavigationView.class);
        target.main_frame = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(source, R.id.main_frame, "field 'main_frame'"), R.id.main_frame, "field 'main_frame'", FrameLayout.class);
        target.main_layout = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
        target.full_layout = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(source, R.id.full_layout, "field 'full_layout'"), R.id.full_layout, "field 'full_layout'", RelativeLayout.class);
        target.offline_layout = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(source, R.id.offline_layout, "field 'offline_layout'"), R.id.offline_layout, "field 'offline_layout'", LinearLayout.class);
        target.update_layout = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(source, R.id.update_layout, "field 'update_layout'"), R.id.update_layout, "field 'update_layout'", LinearLayout.class);
        // One lookup serves both the field and the click listener. The label names both, because
        // the same view supplies each.
        View view = BindingUtils.findRequiredView(source, R.id.update_button, "field 'update_button' and method 'setUpdate_button'");
        target.update_button = BindingUtils.findRequiredViewAsType(view, R.id.update_button, "field 'update_button'", Button.class);
        // Forwards clicks to setUpdate_button, which opens the stored update link.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.setUpdate_button();
            }
        });
        view = BindingUtils.findRequiredView(source, R.id.later_button, "field 'later_button' and method 'setLater_button'");
        target.later_button = BindingUtils.findRequiredViewAsType(view, R.id.later_button, "field 'later_button'", Button.class);
        // Forwards clicks to setLater_button, which returns from the update layout to the content.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.setLater_button();
            }
        });
        target.update_message = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(source, R.id.update_message, "field 'update_message'"), R.id.update_message, "field 'update_message'", TextView.class);
        view = BindingUtils.findRequiredView(source, R.id.refresh_button_offline, "field 'refresh_button_offline' and method 'setRefresh_button_offline'");
        target.refresh_button_offline = BindingUtils.findRequiredViewAsType(view, R.id.refresh_button_offline, "field 'refresh_button_offline'", Button.class);
        // Forwards clicks to setRefresh_button_offline, which re-checks connectivity.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.setRefresh_button_offline();
            }
        });
        target.loading_view_offline = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(source, R.id.loading_view_offline, "field 'loading_view_offline'"), R.id.loading_view_offline, "field 'loading_view_offline'", LottieAnimationView.class);
    }
}
