/*
 * Binds the coupon screen's back button into HowToApplyACouponActivity and routes its clicks to
 * setBack_button, which performs a back press.
 */
package com.lanvalin.adboost.Activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.ClickListener;
import unnamed.BindingUtils;

public class HowToApplyACouponActivity_ViewBinding implements Unbinder {
    public HowToApplyACouponActivity_ViewBinding(final HowToApplyACouponActivity target, View source) {
        View view;
        // The same View is cast into the field and given the listener, so the field and the click
        // target are one button.
        view = BindingUtils.findRequiredView(source, R.id.back_button, "field 'back_button' and method 'setBack_button'");
        target.back_button = BindingUtils.castView(view, R.id.back_button, "field 'back_button'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.setBack_button();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
