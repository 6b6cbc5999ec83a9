/*
 * Binds AddToListActivity's views by hand: each id is looked up as a required view in source, cast
 * to the field's type and assigned onto the target. The create and refresh views also get click
 * listeners that call the activity's handlers. The constructor must run before the activity
 * touches any bound field, and unbind leaves fields and listeners in place.
 */
package com.lanvalin.adboost.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class AddToListActivity_ViewBinding implements Unbinder {

    public AddToListActivity_ViewBinding(final AddToListActivity target, View source) {
        View view;
        // One lookup serves both the field and the click listener, and the description string
        // names both the field and the method this view feeds.
        view = BindingUtils.findRequiredView(source, R.id.list_create_button, "field 'list_create_button' and method 'setList_create_button'");
        target.list_create_button = BindingUtils.castView(view, R.id.list_create_button, "field 'list_create_button'", FrameLayout.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View arg0) {
                target.setList_create_button();
            }
        });

        // The remaining views below only fill fields; no listener is attached to them.
        target.list_create_edit_text = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.list_create_edit_text, "field 'list_create_edit_text'"), R.id.list_create_edit_text, "field 'list_create_edit_text'", EditText.class);
        target.title_image = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.title_image, "field 'title_image'"), R.id.title_image, "field 'title_image'", ImageView.class);
        target.list_not_found_art = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.list_not_found_art, "field 'list_not_found_art'"), R.id.list_not_found_art, "field 'list_not_found_art'", ImageView.class);
        target.recycler_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
        target.full_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.full_layout, "field 'full_layout'"), R.id.full_layout, "field 'full_layout'", RelativeLayout.class);
        target.offline_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.offline_layout, "field 'offline_layout'"), R.id.offline_layout, "field 'offline_layout'", LinearLayout.class);
        // Same pattern as the create button: this view is cast into refresh_button_offline and its
        // clicks run setRefresh_button_offline.
        view = BindingUtils.findRequiredView(source, R.id.refresh_button_offline, "field 'refresh_button_offline' and method 'setRefresh_button_offline'");
        target.refresh_button_offline = BindingUtils.castView(view, R.id.refresh_button_offline, "field 'refresh_button_offline'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View arg0) {
                target.setRefresh_button_offline();
            }
        });

        target.loading_view_offline = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.loading_view_offline, "field 'loading_view_offline'"), R.id.loading_view_offline, "field 'loading_view_offline'", LottieAnimationView.class);
    }

    /**
     * Does nothing, so bound fields and click listeners stay attached after unbinding.
     */
    @Override
    public void unbind() {
    }
}
