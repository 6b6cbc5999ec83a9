/*
 * Fills the four view fields of AdAccountFragment by looking up each id under the given root view
 * and casting it to the field's type. unbind does nothing.
 */
package com.lanvalin.adboost.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;

import unnamed.BindingUtils;

public class AdAccountFragment_ViewBinding implements Unbinder {
    /**
     * Each field is found with findRequiredView and then cast with castView. The quoted field
     * description is passed along for use in failure messages.
     */
    public AdAccountFragment_ViewBinding(AdAccountFragment target, View source) {
        target.shimmer_loading = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.shimmer_loading, "field 'shimmer_loading'"), R.id.shimmer_loading, "field 'shimmer_loading'", LottieAnimationView.class);
        target.recycler_view = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
        target.search_not_found_art = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.search_not_found_art, "field 'search_not_found_art'"), R.id.search_not_found_art, "field 'search_not_found_art'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
