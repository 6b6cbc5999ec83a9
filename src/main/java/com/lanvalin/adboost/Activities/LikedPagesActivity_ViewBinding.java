/*
 * Wires LikedPagesActivity to its inflated layout. The constructor looks up each required view by
 * resource id inside source, casts it to the field's widget type and stores it on the target. Six
 * of the views also get a click listener that calls a no-argument method on the target. Plain
 * fields need one lookup and cast; clickable ones keep the looked-up view in a local so the same
 * view gets both the field and the listener. All binding happens once, during construction.
 */
package com.lanvalin.adboost.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.BindingUtils;
import unnamed.ClickListener;

public class LikedPagesActivity_ViewBinding implements Unbinder {

    /**
     * Both target and source must already exist: source is the root searched for every id, and the
     * target's fields are written directly, so the layout has to contain each id listed here. The
     * text strings name the field, and the method for clickable views, and are passed to the
     * lookup and cast helpers.
     */
    public LikedPagesActivity_ViewBinding(final LikedPagesActivity target, View source) {
        target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
        // subtitle_tv is bound to the generic R.id.text_view id, not an id matching its field
        // name, so renaming that layout id affects this field.
        target.subtitle_tv = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.text_view, "field 'subtitle_tv'"), R.id.text_view, "field 'subtitle_tv'", TextView.class);
        target.copy_add_to_list_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.copy_add_to_list_layout, "field 'copy_add_to_list_layout'"), R.id.copy_add_to_list_layout, "field 'copy_add_to_list_layout'", LinearLayout.class);
        // The looked-up view is held in the local view so that the cast field and the listener
        // below refer to the same widget.
        View view = BindingUtils.findRequiredView(source, R.id.add_to_adset_button, "field 'add_to_adset_button' and method 'setAdd_to_adset_button'");
        target.add_to_adset_button = BindingUtils.castView(view, R.id.add_to_adset_button, "field 'add_to_adset_button'", Button.class);
        // Each click is forwarded to setAdd_to_adset_button on the target; the View argument is
        // ignored.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.setAdd_to_adset_button();
            }
        });
        // view is reassigned for each clickable widget. Every listener captures target rather than
        // view, so reusing the local does not change which method a later click calls.
        view = BindingUtils.findRequiredView(source, R.id.select_all_button, "field 'select_all_button' and method 'setSelect_all_button'");
        target.select_all_button = BindingUtils.castView(view, R.id.select_all_button, "field 'select_all_button'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.setSelect_all_button();
            }
        });
        view = BindingUtils.findRequiredView(source, R.id.add_to_list_button, "field 'add_to_list_button' and method 'setAdd_to_list_button'");
        target.add_to_list_button = BindingUtils.castView(view, R.id.add_to_list_button, "field 'add_to_list_button'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.setAdd_to_list_button();
            }
        });
        target.search_not_found_art = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.search_not_found_art, "field 'search_not_found_art'"), R.id.search_not_found_art, "field 'search_not_found_art'", ImageView.class);
        target.shimmer_loading = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.shimmer_loading, "field 'shimmer_loading'"), R.id.shimmer_loading, "field 'shimmer_loading'", LottieAnimationView.class);
        target.recycler_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        view = BindingUtils.findRequiredView(source, R.id.floating_action_button, "field 'floatingActionButton' and method 'setFloatingActionButton'");
        target.floatingActionButton = BindingUtils.castView(view, R.id.floating_action_button, "field 'floatingActionButton'", FloatingActionButton.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.setFloatingActionButton();
            }
        });
        // back_button is a FrameLayout rather than a Button; setOnClickListener works on any View,
        // so the same forwarding pattern applies.
        view = BindingUtils.findRequiredView(source, R.id.back_button, "field 'back_button' and method 'setBack_button'");
        target.back_button = BindingUtils.castView(view, R.id.back_button, "field 'back_button'", FrameLayout.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.setBack_button();
            }
        });
        target.full_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.full_layout, "field 'full_layout'"), R.id.full_layout, "field 'full_layout'", RelativeLayout.class);
        target.offline_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.offline_layout, "field 'offline_layout'"), R.id.offline_layout, "field 'offline_layout'", LinearLayout.class);
        // The offline refresh button follows the same pattern and forwards to
        // setRefresh_button_offline.
        view = BindingUtils.findRequiredView(source, R.id.refresh_button_offline, "field 'refresh_button_offline' and method 'setRefresh_button_offline'");
        target.refresh_button_offline = BindingUtils.castView(view, R.id.refresh_button_offline, "field 'refresh_button_offline'", Button.class);
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.setRefresh_button_offline();
            }
        });
        target.countTv = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.countTv, "field 'countTv'"), R.id.countTv, "field 'countTv'", TextView.class);
        target.loading_view_offline = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.loading_view_offline, "field 'loading_view_offline'"), R.id.loading_view_offline, "field 'loading_view_offline'", LottieAnimationView.class);
    }

    /**
     * unbind clears nothing: after it is called, the target's fields keep their views and the
     * listeners stay attached.
     */
    @Override
    public void unbind() {
    }
}
