/*
 * Shows campaigns in a RecyclerView, one item_campaign row per CampaignModel, in list order.
 * onCreateViewHolder inflates a row and wraps it in a PersonViewHolder whose views ButterKnife
 * fills. onBindViewHolder then writes the name, a mapped objective, the status and a
 * budget-strategy label derived from the two budgets, and gives the row a CampaignClickListener
 * holding this adapter, the position, the holder and the campaign. The campaigns list is held by
 * reference, so getItemCount and each bind read its current contents.
 */
package com.lanvalin.adboost.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.Models.CampaignModel;
import com.lanvalin.adboost.R;

import java.util.ArrayList;

import unnamed.AppUiHelpers;
import unnamed.CampaignClickListener;
import unnamed.CampaignListener;

public class CampaignAdapter extends RecyclerView.Adapter {

    /**
     * context, adAccount and listener are not read by this class's own methods; they are public,
     * so the CampaignClickListener, which receives this adapter, can reach them.
     */
    public final Context context;
    public ArrayList<CampaignModel> campaigns;
    public final AdAccountModel adAccount;
    public final CampaignListener listener;
    /**
     * Unboxed in onBindViewHolder, so it must not be set to null; changing it affects only rows
     * bound afterwards.
     */
    public Boolean useTransitions = true;

    public CampaignAdapter(Context context, ArrayList<CampaignModel> campaigns, AdAccountModel adAccount, CampaignListener listener) {
        this.context = context;
        this.campaigns = campaigns;
        this.adAccount = adAccount;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = AppUiHelpers.inflateView(parent, R.layout.item_campaign, parent, false);
        return new PersonViewHolder(itemView);
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        // define views in the model
        @BindView(R.id.campaign_name) public TextView campaign_name;
        @BindView(R.id.campaign_objective) public TextView campaign_objective;
        @BindView(R.id.campaign_status) public TextView campaign_status;
        @BindView(R.id.campaign_budget_strategy) public TextView campaign_budget_strategy;
        @BindView(R.id.main_layout) public LinearLayout main_layout;

        // constructor that accepts the entire item row and does the view lookups to find each subview
        public PersonViewHolder(View itemView) {
            // stores the itemView in a public final member variable that can be used to access the context from any ViewHolder instance.
            super(itemView);
            // look-up all views using ButterKnife
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder creates PersonViewHolder instances only.
        PersonViewHolder viewHolder = (PersonViewHolder)holder;
        CampaignModel campaign = campaigns.get(position);
        String name = campaign.getName();
        String objective = campaign.getObjective();
        String status = campaign.getStatus();

        // Each row gets a distinct transition name, e.g. position 3 gives
        // fragment_container_transform_campaign3; the else branch clears it because a recycled
        // holder would otherwise keep the name from its earlier row.
        if (useTransitions) {
            viewHolder.main_layout.setTransitionName("fragment_container_transform_campaign"+position);
        } else {
            viewHolder.main_layout.setTransitionName(null);
        }

        // set item views based on views and data model
        viewHolder.campaign_name.setText(name);
        // LINK_CLICKS is shown as TRAFFIC and any other objective is passed on with the prefix;
        // objective must be non-null, since equals is called on it.
        if (objective.equals("LINK_CLICKS"))
            viewHolder.campaign_objective.setText("Objective: TRAFFIC");
        else
            AppUiHelpers.setPrefixedText("Objective: ", objective, viewHolder.campaign_objective);

        viewHolder.campaign_status.setText("Status: " + status);
        // ABO is shown only when both budgets are null; a campaign with, say, only a daily budget
        // set shows CBO.
        if (campaign.getDaily_budget() == null && campaign.getLifetime_budget() == null)
            viewHolder.campaign_budget_strategy.setText("Budget Strategy: ABO");
        else
            viewHolder.campaign_budget_strategy.setText("Budget Strategy: CBO");

        // A new listener is attached on every bind, so it carries the position and campaign of the
        // row's current data, not of an earlier one.
        viewHolder.main_layout.setOnClickListener(new CampaignClickListener(this, position, viewHolder, campaign));
    }

    @Override
    public int getItemCount() {
        // Reads the shared list each time, so after items are added or removed the adapter must be
        // notified before RecyclerView asks for a position.
        return campaigns.size();
    }
}
