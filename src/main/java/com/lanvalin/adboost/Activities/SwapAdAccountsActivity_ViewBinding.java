/*
 * Binds SwapAdAccountsActivity's view fields and click handlers to views found under the given
 * root, in the same way as the other binding classes. Each id is looked up as a required view,
 * cast to its widget type (layouts, text views, a list, an image, Lottie animations and buttons)
 * and stored in the activity's public field. Three views, hide_show, confirm_button and
 * refresh_button_offline, also receive a ClickListener that forwards the tap to the activity's
 * matching handler. All binding happens once in the constructor, and unbind clears nothing, so
 * fields and listeners remain set afterwards.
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

import unnamed.ClickListener;
import unnamed.BindingUtils;

public class SwapAdAccountsActivity_ViewBinding implements Unbinder {
    /**
     * Lookups run in declaration order. The activity's fields hold nothing until this constructor
     * returns, and the anonymous listeners capture both parameters.
     */
    public SwapAdAccountsActivity_ViewBinding(SwapAdAccountsActivity swapAdAccountsActivity, View view) {
        swapAdAccountsActivity.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
        swapAdAccountsActivity.alert_layout = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.alert_layout, "field 'alert_layout'"), R.id.alert_layout, "field 'alert_layout'", LinearLayout.class);
        // hide_show is a TextView that also acts as a button; one lookup supplies both the field
        // and the click target.
        View b = BindingUtils.findRequiredView(view, R.id.hide_show, "field 'hide_show' and method 'setHide_show'");
        swapAdAccountsActivity.hide_show = BindingUtils.castView(b, R.id.hide_show, "field 'hide_show'", TextView.class);
        b.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                // Forwards the tap to the activity's setHide_show handler.
                swapAdAccountsActivity.setHide_show();
            }
        });
        swapAdAccountsActivity.all_texts_layout = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.all_texts_layout, "field 'all_texts_layout'"), R.id.all_texts_layout, "field 'all_texts_layout'", LinearLayout.class);
        swapAdAccountsActivity.shimmer_loading = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.shimmer_loading, "field 'shimmer_loading'"), R.id.shimmer_loading, "field 'shimmer_loading'", LottieAnimationView.class);
        swapAdAccountsActivity.recycler_view = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        swapAdAccountsActivity.search_not_found_art = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.search_not_found_art, "field 'search_not_found_art'"), R.id.search_not_found_art, "field 'search_not_found_art'", ImageView.class);
        // confirm_button is bound as a FrameLayout, not a Button, so the click handling comes only
        // from the listener set here.
        View b2 = BindingUtils.findRequiredView(view, R.id.confirm_button, "field 'confirm_button' and method 'setConfirm_button'");
        swapAdAccountsActivity.confirm_button = BindingUtils.castView(b2, R.id.confirm_button, "field 'confirm_button'", FrameLayout.class);
        b2.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                swapAdAccountsActivity.setConfirm_button();
            }
        });
        // total_adacc, current_plan_allows, total_zipped and swap_limit are text fields; only
        // their binding happens here.
        swapAdAccountsActivity.total_adacc = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.total_adacc, "field 'total_adacc'"), R.id.total_adacc, "field 'total_adacc'", TextView.class);
        swapAdAccountsActivity.current_plan_allows = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.current_plan_allows, "field 'current_plan_allows'"), R.id.current_plan_allows, "field 'current_plan_allows'", TextView.class);
        swapAdAccountsActivity.total_zipped = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.total_zipped, "field 'total_zipped'"), R.id.total_zipped, "field 'total_zipped'", TextView.class);
        swapAdAccountsActivity.swap_limit = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.swap_limit, "field 'swap_limit'"), R.id.swap_limit, "field 'swap_limit'", TextView.class);
        // full_layout and offline_layout are the pair of containers this screen can toggle for
        // connectivity, as in the suggestion screen.
        swapAdAccountsActivity.full_layout = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.full_layout, "field 'full_layout'"), R.id.full_layout, "field 'full_layout'", RelativeLayout.class);
        swapAdAccountsActivity.offline_layout = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.offline_layout, "field 'offline_layout'"), R.id.offline_layout, "field 'offline_layout'", LinearLayout.class);
        View b3 = BindingUtils.findRequiredView(view, R.id.refresh_button_offline, "field 'refresh_button_offline' and method 'setRefresh_button_offline'");
        swapAdAccountsActivity.refresh_button_offline = BindingUtils.castView(b3, R.id.refresh_button_offline, "field 'refresh_button_offline'", Button.class);
        // Forwards the tap to the activity's setRefresh_button_offline handler.
        b3.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                swapAdAccountsActivity.setRefresh_button_offline();
            }
        });
        swapAdAccountsActivity.loading_view_offline = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.loading_view_offline, "field 'loading_view_offline'"), R.id.loading_view_offline, "field 'loading_view_offline'", LottieAnimationView.class);
    }

    /**
     * Clears no fields and removes no listeners.
     */
    @Override
    public void unbind() {
    }
}
