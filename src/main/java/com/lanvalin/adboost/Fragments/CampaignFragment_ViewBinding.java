/*
 * Connects CampaignFragment's view fields to the views of its inflated layout by id and routes
 * clicks on the two create buttons to the fragment's handler methods. For each field, the
 * constructor looks up the view with findRequiredView, converts it to the field's declared type
 * with castView and assigns it. The description string names the field, and the method where one
 * is bound, for error messages. It must run on the layout before the fragment touches any of these
 * fields.
 */
package com.lanvalin.adboost.Fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvalin.adboost.R;

import unnamed.ClickListener;
import unnamed.BindingUtils;

public class CampaignFragment_ViewBinding implements Unbinder {
    public CampaignFragment_ViewBinding(CampaignFragment campaignFragment, View view) {
        campaignFragment.shimmer_loading = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.shimmer_loading, "field 'shimmer_loading'"), R.id.shimmer_loading, "field 'shimmer_loading'", LottieAnimationView.class);
        campaignFragment.recycler_view = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        campaignFragment.main_layout = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
        campaignFragment.search_not_found_art = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.search_not_found_art, "field 'search_not_found_art'"), R.id.search_not_found_art, "field 'search_not_found_art'", ImageView.class);
        // The create-campaign view is looked up once and serves both as the field value and as the
        // target of the click listener below.
        View view1 = BindingUtils.findRequiredView(view, R.id.create_campaign_button, "field 'create_campaign_button' and method 'setCreate_campaign_button'");
        campaignFragment.create_campaign_button = BindingUtils.castView(view1, R.id.create_campaign_button, "field 'create_campaign_button'", FrameLayout.class);
        // A click calls setCreate_campaign_button on the fragment, which starts the subscription
        // check for the campaign screen.
        view1.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view2) {
                campaignFragment.setCreate_campaign_button();
            }
        });
        View view2 = BindingUtils.findRequiredView(view, R.id.create_split_test_button, "field 'create_split_test_button' and method 'setCreate_split_test_button'");
        campaignFragment.create_split_test_button = BindingUtils.castView(view2, R.id.create_split_test_button, "field 'create_split_test_button'", FrameLayout.class);
        // A click calls setCreate_split_test_button on the fragment. The fragment turns this
        // view's clickability off and back on in onViewCreated.
        view2.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view3) {
                campaignFragment.setCreate_split_test_button();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
