/*
 * Binds BlockedActivity's main_layout and support_button onto the activity and forwards clicks on
 * the support button to setSupport_button.
 */
package com.lanvalin.adboost.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class BlockedActivity_ViewBinding implements Unbinder {

    public BlockedActivity_ViewBinding(final BlockedActivity target, View source) {
        View view;
        target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", LinearLayout.class);

        // One lookup serves both the support_button field and its click listener.
        view = BindingUtils.findRequiredView(source, R.id.support_button, "field 'support_button' and method 'setSupport_button'");
        target.support_button = BindingUtils.castView(view, R.id.support_button, "field 'support_button'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View arg0) {
                target.setSupport_button();
            }
        });

    }

    /**
     * Empty, so the field references and the click listener remain after unbinding.
     */
    @Override
    public void unbind() {
    }
}
