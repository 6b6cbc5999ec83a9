/*
 * Binds MaintenanceActivity's message text view from a root view, failing the lookup if the id is
 * absent. unbind does nothing.
 */
package com.lanvalin.adboost.Activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

public class MaintenanceActivity_ViewBinding implements Unbinder {
    public void unbind() {
    }

    public MaintenanceActivity_ViewBinding(MaintenanceActivity target, View view) {
        target.message = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(view, R.id.message, "field 'message'"), R.id.message, "field 'message'", TextView.class);
    }
}
