/*
 * Binds SuggestionActivity's view fields and click handlers to views found under the given root,
 * which the activity passes as its decor view through ButterKnife.bind. Each id is looked up as a
 * required view, cast to the declared widget type and assigned straight to the activity's public
 * field. For the six clickable views, the same looked-up view also gets a ClickListener whose
 * doClick calls the matching activity handler, and each of those handlers funnels into the
 * activity's own logic. The descriptive strings name the field, and where present the handler,
 * each lookup serves. unbind clears nothing, so the fields and listeners stay in place after it is
 * called.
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

import unnamed.ClickListener;
import unnamed.BindingUtils;

public class SuggestionActivity_ViewBinding implements Unbinder {
    /**
     * Runs every lookup once, in order, at construction. The activity fields are unset until it
     * finishes, so the activity must not read them earlier. Both parameters are used inside the
     * anonymous listeners below.
     */
    public SuggestionActivity_ViewBinding(SuggestionActivity suggestionActivity, View view) {
        suggestionActivity.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
        suggestionActivity.subtitle_tv = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.text_view, "field 'subtitle_tv'"), R.id.text_view, "field 'subtitle_tv'", TextView.class);
        suggestionActivity.copy_add_to_list_layout = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.copy_add_to_list_layout, "field 'copy_add_to_list_layout'"), R.id.copy_add_to_list_layout, "field 'copy_add_to_list_layout'", LinearLayout.class);
        // One lookup result serves as both the stored field and the listener target, so the button
        // and the clicked view are the same object.
        View b = BindingUtils.findRequiredView(view, R.id.add_to_adset_button, "field 'add_to_adset_button' and method 'setAdd_to_adset_button'");
        suggestionActivity.add_to_adset_button = BindingUtils.castView(b, R.id.add_to_adset_button, "field 'add_to_adset_button'", Button.class);
        b.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                // Leads to runWhenOnline(true, "add_to_adset_button") in the activity, which may
                // first start a subscription check before the ad-set screen opens.
                suggestionActivity.setAdd_to_adset_button();
            }
        });
        View b2 = BindingUtils.findRequiredView(view, R.id.select_all_button, "field 'select_all_button' and method 'setSelect_all_button'");
        suggestionActivity.select_all_button = BindingUtils.castView(b2, R.id.select_all_button, "field 'select_all_button'", Button.class);
        b2.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                // Leads to the select-all branch of performAction, which marks every loaded
                // interest selected.
                suggestionActivity.setSelect_all_button();
            }
        });
        View b3 = BindingUtils.findRequiredView(view, R.id.add_to_list_button, "field 'add_to_list_button' and method 'setAdd_to_list_button'");
        suggestionActivity.add_to_list_button = BindingUtils.castView(b3, R.id.add_to_list_button, "field 'add_to_list_button'", Button.class);
        b3.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                // Leads to the add-to-list branch, which opens the list screen for result and is
                // handled in onActivityResult.
                suggestionActivity.setAdd_to_list_button();
            }
        });
        suggestionActivity.search_not_found_art = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.search_not_found_art, "field 'search_not_found_art'"), R.id.search_not_found_art, "field 'search_not_found_art'", ImageView.class);
        suggestionActivity.shimmer_loading = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.shimmer_loading, "field 'shimmer_loading'"), R.id.shimmer_loading, "field 'shimmer_loading'", LottieAnimationView.class);
        suggestionActivity.recycler_view = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        // The activity also calls setFloatingActionButton itself at the start of a search while
        // this button is visible.
        View b4 = BindingUtils.findRequiredView(view, R.id.floating_action_button, "field 'floatingActionButton' and method 'setFloatingActionButton'");
        suggestionActivity.floatingActionButton = BindingUtils.castView(b4, R.id.floating_action_button, "field 'floatingActionButton'", FloatingActionButton.class);
        b4.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                // Leads to the clear-selection branch, which hides this same button again.
                suggestionActivity.setFloatingActionButton();
            }
        });
        View b5 = BindingUtils.findRequiredView(view, R.id.back_button, "field 'back_button' and method 'setBack_button'");
        suggestionActivity.back_button = BindingUtils.castView(b5, R.id.back_button, "field 'back_button'", FrameLayout.class);
        b5.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                // Leads to onBackPressed, which detaches the list's adapter before going back.
                suggestionActivity.setBack_button();
            }
        });
        suggestionActivity.full_layout = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.full_layout, "field 'full_layout'"), R.id.full_layout, "field 'full_layout'", RelativeLayout.class);
        suggestionActivity.offline_layout = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.offline_layout, "field 'offline_layout'"), R.id.offline_layout, "field 'offline_layout'", LinearLayout.class);
        // This button is hidden and restored within one call of the activity's refresh handler.
        View b6 = BindingUtils.findRequiredView(view, R.id.refresh_button_offline, "field 'refresh_button_offline' and method 'setRefresh_button_offline'");
        suggestionActivity.refresh_button_offline = BindingUtils.castView(b6, R.id.refresh_button_offline, "field 'refresh_button_offline'", Button.class);
        b6.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                suggestionActivity.setRefresh_button_offline();
            }
        });
        suggestionActivity.countTv = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.countTv, "field 'countTv'"), R.id.countTv, "field 'countTv'", TextView.class);
        suggestionActivity.loading_view_offline = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.loading_view_offline, "field 'loading_view_offline'"), R.id.loading_view_offline, "field 'loading_view_offline'", LottieAnimationView.class);
    }

    /**
     * Clears no fields and removes no listeners.
     */
    @Override
    public void unbind() {
    }
}
