/*
 * Connects VerificationActivity to its layout. Each view is looked up by id in the source view,
 * cast to its field type and stored on the target. The continue and animation views also get click
 * listeners that call setContinue_button and setAnimation_view.
 */
package com.lanvalin.adboost.Activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class VerificationActivity_ViewBinding implements Unbinder {
    /**
     * Must run after the layout has been inflated into source. The text passed with each lookup
     * names the field, and any click method, tied to that id.
     */
    public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
        View continueView = BindingUtils.findRequiredView(source, R.id.continue_button, "field 'continue_button' and method 'setContinue_button'");
        target.continue_button = BindingUtils.castView(continueView, R.id.continue_button, "field 'continue_button'", FrameLayout.class);
        // The listener goes on the same view instance that was stored in the field, so the field
        // and the click target are one object.
        continueView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.setContinue_button();
            }
        });
        View animationView = BindingUtils.findRequiredView(source, R.id.animation_view, "field 'animation_view' and method 'setAnimation_view'");
        target.animation_view = BindingUtils.castView(animationView, R.id.animation_view, "field 'animation_view'", LottieAnimationView.class);
        animationView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.setAnimation_view();
            }
        });
        target.full_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.full_layout, "field 'full_layout'"), R.id.full_layout, "field 'full_layout'", LinearLayout.class);
        target.offline_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.offline_layout, "field 'offline_layout'"), R.id.offline_layout, "field 'offline_layout'", LinearLayout.class);
        target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
        target.purchase_txt = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.purchase_txt, "field 'purchase_txt'"), R.id.purchase_txt, "field 'purchase_txt'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
