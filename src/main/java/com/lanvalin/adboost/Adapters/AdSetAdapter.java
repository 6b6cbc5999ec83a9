/*
 * Lists the ad sets of one campaign. Each row shows a name, an optimization goal and a status,
 * plus either a stats button or a selected marker. onCreateViewHolder inflates item_ad_set into a
 * PersonViewHolder, and onBindViewHolder fills it from the AdSetModel at that position.
 * onBindViewHolder also attaches a stats listener and a text listener, each given this adapter.
 * getSelectedAdSet scans the same shared list for a selected entry.
 */
package com.lanvalin.adboost.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.Models.AdSetModel;
import com.lanvalin.adboost.Models.CampaignModel;
import com.lanvalin.adboost.R;

import java.util.ArrayList;

import unnamed.AdSetListener;
import unnamed.AdSetTextClickListener;
import unnamed.AppUiHelpers;
import unnamed.StatsClickListener;

public class AdSetAdapter extends RecyclerView.Adapter {

    public final Context context;
    public ArrayList<AdSetModel> adSets;
    /**
     * Of the constructor's model arguments, only campaign is stored; adAccount is not kept.
     */
    public final CampaignModel campaign;
    public AdSetListener listener;

    public AdSetAdapter(Context context, ArrayList<AdSetModel> adSets, AdAccountModel adAccount, CampaignModel campaign, AdSetListener listener) {
        this.context = context;
        this.adSets = adSets;
        this.campaign = campaign;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return adSets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        PersonViewHolder pholder = (PersonViewHolder) holder;

        AdSetModel adSet = adSets.get(position);

        final String id = adSet.getId();
        final String account_id = adSet.getAccount_id();
        final String campaign_id = adSet.getCampaign_id();
        final String name = adSet.getName();
        final String optimization_goal = adSet.getOptimization_goal();
        final String status = adSet.getStatus();
        final Boolean selected = adSet.getSelected();

        Animation animSlideIn = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.slide_in_right);

        // selected is unboxed here, so getSelected must not return null. Both layouts get an
        // explicit visibility because rows are recycled.
        if(selected){
            pholder.stats_button_layout.setVisibility(View.GONE);

            pholder.selected_button_layout.setVisibility(View.VISIBLE);

            pholder.selected_button_layout.setAnimation(animSlideIn);
        }
        else {
            pholder.selected_button_layout.setVisibility(View.GONE);
            // Unlike the selected branch, this one attaches no slide-in animation.
            pholder.stats_button_layout.setVisibility(View.VISIBLE);
        }

        pholder.ad_set_name.setText(name);
        // optimization_goal must not be null, since equals is called on it. OFFSITE_CONVERSIONS is
        // shown as "Optimization Goal: CONVERSIONS", and any other goal goes to setLabeledText
        // unchanged.
        if(optimization_goal.equals("OFFSITE_CONVERSIONS")){
            pholder.ad_set_goal.setText("Optimization Goal: CONVERSIONS");
        }else {
            AppUiHelpers.setLabeledText("Optimization Goal: ", optimization_goal, pholder.ad_set_goal);
        }
        AppUiHelpers.setLabeledText("Status: ", status, pholder.ad_set_status);

        // The stats listener receives only the model. The text listener also gets the position and
        // id as of this bind.
        pholder.stats_button_layout.setOnClickListener(new StatsClickListener(this, adSet));

        pholder.text_group.setOnClickListener(new AdSetTextClickListener(this, adSet, position, id));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUiHelpers.inflateView(parent, R.layout.item_ad_set, parent, false);
        return new PersonViewHolder(view);
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.main_layout) public LinearLayout main_layout;

        @BindView(R.id.ad_set_name) public TextView ad_set_name;

        @BindView(R.id.ad_set_goal) public TextView ad_set_goal;

        @BindView(R.id.ad_set_status) public TextView ad_set_status;

        @BindView(R.id.stats_button_layout) public LinearLayout stats_button_layout;

        @BindView(R.id.selected_button_layout) public LinearLayout selected_button_layout;

        @BindView(R.id.text_group) public LinearLayout text_group;

        public PersonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the last ad set in list order whose flag is true, or null when none is. If several
     * are selected, the earlier ones are ignored. A null flag throws when == true unboxes it.
     */
    public AdSetModel getSelectedAdSet(){

        AdSetModel selected = null;

        for (AdSetModel adSet: adSets) {
            if(adSet.getSelected() == true) {
                selected = adSet;
            }
        }

        return selected;
    }

}
