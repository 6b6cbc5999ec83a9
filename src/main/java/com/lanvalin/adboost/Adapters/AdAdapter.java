/*
 * Shows a list of AdModel entries as cards, each with a name, campaign, ad set, call-to-action
 * text, a thumbnail, and either a preview button or a selected marker. onCreateViewHolder inflates
 * the item_ad_split row and wraps it in PersonViewHolder, whose views ButterKnife fills.
 * onBindViewHolder then writes one AdModel into those views and attaches two click listeners that
 * receive this adapter. The ads list is shared by reference, and getSelectedAds reads the models'
 * selected flags from it, so any change to those flags is seen there.
 */
package com.lanvalin.adboost.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalin.adboost.Models.AdModel;
import com.lanvalin.adboost.R;

import java.util.ArrayList;

import unnamed.AdCardClickListener;
import unnamed.AdClickListener;
import unnamed.AdListener;
import unnamed.AppUiHelpers;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;

public class AdAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Held by reference, not copied. getItemCount, onBindViewHolder and getSelectedAds all read
     * this same list, so a change to it must be followed by a RecyclerView notify call for the
     * rows to refresh.
     */
    public ArrayList<AdModel> ads;
    /**
     * Not read in this class; it stays public so code holding the adapter can reach it.
     */
    public final AdListener listener;

    public AdAdapter(Activity context, ArrayList<AdModel> ads, AdListener listener) {
        this.context = context;
        this.ads = ads;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // The cast holds because onCreateViewHolder only ever returns PersonViewHolder.
        PersonViewHolder pholder = (PersonViewHolder) holder;

        AdModel ad = ads.get(position);

        final String name = ad.getName();
        final String campaign_name = ad.getCampaign_name();
        final String ad_set_name = ad.getAd_set_name();
        final String thumbnail_url = ad.getThumbnail_url();
        final String call_to_action_type = ad.getCall_to_action_type();
        // getSelected must not return null, because the if below unboxes this Boolean.
        final Boolean selected = ad.getSelected();

        // Loaded on each bind, so every row gets its own Animation instance. It is attached to
        // whichever marker is shown, so that marker slides in from the right as the row is bound.
        Animation animSlideIn = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.slide_in_right);

        // Exactly one of the two markers ends up visible. Rows are recycled, so each branch sets
        // both visibilities instead of relying on the layout's defaults.
        if(selected){
            pholder.preview_button.setVisibility(View.GONE);

            pholder.selected_button.setVisibility(View.VISIBLE);

            pholder.selected_button.setAnimation(animSlideIn);
        }
        else {
            pholder.selected_button.setVisibility(View.GONE);
            pholder.preview_button.setVisibility(View.VISIBLE);

            pholder.preview_button.setAnimation(animSlideIn);
        }

        //Used to make a scrolling marquee
        pholder.name.setText(name);
        pholder.name.setSelected(true);

        if(campaign_name != null){
            pholder.campaign.setText(campaign_name);
            pholder.campaign.setSelected(true);
        }else {
            // Cleared explicitly so a recycled row does not keep the previous ad's campaign text.
            pholder.campaign.setText(null);
        }

        if(ad_set_name != null){
            pholder.ad_set.setText(ad_set_name);
            pholder.ad_set.setSelected(true);
        }else {
            pholder.ad_set.setText(null);
        }

        if(call_to_action_type != null){
            pholder.cta.setText(call_to_action_type);
        }else {
            // A null call-to-action shows the literal text Unavailable. The marquee is turned on
            // in both cases.
            pholder.cta.setText("Unavailable");
        }
        pholder.cta.setSelected(true);

        // While the image loads, Glide shows a black drawable; if the load fails, it shows a red
        // one.
        if(thumbnail_url != null){
            Glide
                    .with(context)
                    .load(thumbnail_url)
                    .placeholder(new ColorDrawable(Color.BLACK))
                    .error(new ColorDrawable(Color.RED))
                    .into(pholder.image);
        }else {
            // Clearing first cancels any load still pending for this recycled ImageView. That
            // keeps a late result for the previous row from overwriting the no_preview drawable.
            Glide.with(context).clear(pholder.image);
            pholder.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_preview));
        }

        // Both listeners capture position and selected as of this bind, so the row must be rebound
        // for them to reflect later changes.
        pholder.card_view.setOnClickListener(new AdCardClickListener(this, position, selected));

        pholder.preview_button.setOnClickListener(new AdClickListener(this, ad, pholder, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUiHelpers.inflateView(parent, R.layout.item_ad_split, parent, false);
        return new PersonViewHolder(view);
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view) public CardView card_view;

        @BindView(R.id.main_layout) public LinearLayout main_layout;

        @BindView(R.id.image) public ImageView image;

        @BindView(R.id.name) public TextView name;

        @BindView(R.id.campaign) public TextView campaign;

        @BindView(R.id.ad_set) public TextView ad_set;

        @BindView(R.id.cta) public TextView cta;

        @BindView(R.id.preview_button) public ImageView preview_button;

        @BindView(R.id.selected_button) public ImageView selected_button;

        public PersonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Walks ads in order and returns a new list of the entries whose flag is true; an empty result
     * means none are selected. The == true comparison unboxes the Boolean, so a null flag throws
     * NullPointerException.
     */
    public ArrayList<AdModel> getSelectedAds(){

        ArrayList<AdModel> selectedAds = new ArrayList<>();

        for (AdModel ad: ads){
            if(ad.getSelected() == true){
                selectedAds.add(ad);
            }
        }

        return selectedAds;
    }
}
