/*
 * Binds CommonFeaturesActivity's back button and RecyclerView from the source view, and routes
 * back-button taps to setBack_button. unbind does nothing.
 */
package com.lanvalin.adboost.Activities;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class CommonFeaturesActivity_ViewBinding implements Unbinder {
    public CommonFeaturesActivity_ViewBinding(final CommonFeaturesActivity target, View source) {
        // The same view is both cast into back_button and given the listener, so the field and the
        // tap handler always refer to one widget.
        View view = BindingUtils.findRequiredView(source, R.id.back_button, "field 'back_button' and method 'setBack_button'");
        target.back_button = BindingUtils.castView(view, R.id.back_button, "field 'back_button'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.setBack_button();
            }
        });
        // recycler_view is bound without any listener.
        target.recycler_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
