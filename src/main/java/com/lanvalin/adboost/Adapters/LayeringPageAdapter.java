/*
 * Shows pages with their audience data as item_layering_page rows on a layering screen.
 * onCreateViewHolder inflates a row, and PersonViewHolder binds its widgets. onBindViewHolder
 * reads pages.get(position), shows the name in one of three views picked by verification status,
 * formats audience size and page likes, and colours the layer label. It also gives the delete and
 * add buttons listeners holding this adapter and the row's layer, id and position.
 * hasSingleDefaultLayer lets callers test how many pages sit in the default layer.
 */
package com.lanvalin.adboost.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AppUiHelpers;
import unnamed.LayerClickListener;
import unnamed.LayeringPageCallback;
import unnamed.PageDeleteClickListener;
import com.google.android.material.transition.MaterialSharedAxis;
import androidx.transition.TransitionManager;
import unnamed.UserSessionManager;

public class LayeringPageAdapter extends
        RecyclerView.Adapter<LayeringPageAdapter.PersonViewHolder> {

    public final Context context;
    /**
     * Backing list for binding and counting. It is not final, so it can be replaced, after which
     * RecyclerView must be notified.
     */
    public ArrayList<PagePlusInterestModel> pages;
    public final ArrayList<String> layers;
    public LayeringPageCallback callback;
    public final boolean adSetMode;


    /**
     * adSetMode is unboxed into the final field, so a null Boolean throws NullPointerException.
     * Both lists are kept by reference.
     */
    public LayeringPageAdapter(Context context, ArrayList<PagePlusInterestModel> pages, ArrayList<String> layers, Boolean adSetMode, LayeringPageCallback callback){

        this.context = context;
        this.pages = pages;
        this.layers = layers;
        this.callback = callback;
        this.adSetMode = adSetMode;
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        View itemView = AppUiHelpers.inflate(viewGroup, R.layout.item_layering_page, viewGroup, false);
        return new PersonViewHolder(itemView);

    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.page_name_unverified) public TextView name_unverified;
        @BindView(R.id.page_name_verified_gray) public TextView name_verified_gray;
        @BindView(R.id.page_name_verified_blue) public TextView name_verified_blue;
        @BindView(R.id.page_size) public TextView audience_size;
        @BindView(R.id.page_layer) public TextView page_layer;
        @BindView(R.id.fan_count) public TextView fan_count;
        @BindView(R.id.page_path) public TextView path;
        @BindView(R.id.page_topic) public TextView topic;
        @BindView(R.id.page_category) public TextView disambiguation_category;
        @BindView(R.id.delete_button) public ImageView delete_button;
        @BindView(R.id.add_to_layer_button) public ImageView add_to_layer_button;
        @BindView(R.id.main_layout) public LinearLayout main_layout;

        public PersonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(PersonViewHolder holder, final int position) {

        PagePlusInterestModel pageModel = pages.get(position);
        String id = pageModel.getId();
        String name = pageModel.getName();
        int audience_size_upper_bound = pageModel.getAudience_size_upper_bound();
        long fan_count = pageModel.getFan_count();
        List<String> path = pageModel.getPath();
        String topic = pageModel.getTopic();
        String category = pageModel.getDisambiguation_category();
        String layer = pageModel.getInLayer();

        // Begins a delayed shared-axis X transition on the row, so the visibility and text changes
        // made below animate.
        MaterialSharedAxis transitionSet = new MaterialSharedAxis(MaterialSharedAxis.X, true);
        TransitionManager.beginDelayedTransition(holder.main_layout, transitionSet);

        // Switching on a String throws NullPointerException when the status is null. For
        // "blue_verified", "gray_verified" and "not_verified", exactly one name view is shown and
        // given the name. Any other value reaches default and changes none of the three, so a
        // reused holder keeps the previous row's name views.
        switch (pageModel.getVerification_status()) {

            case "blue_verified":
                holder.name_unverified.setVisibility(View.GONE);
                holder.name_verified_gray.setVisibility(View.GONE);
                holder.name_verified_blue.setVisibility(View.VISIBLE);
                holder.name_verified_blue.setText(name);
                break;

            case "gray_verified":
                holder.name_verified_blue.setVisibility(View.GONE);
                holder.name_unverified.setVisibility(View.GONE);
                holder.name_verified_gray.setVisibility(View.VISIBLE);
                holder.name_verified_gray.setText(name);
                break;

            case "not_verified":
                holder.name_verified_blue.setVisibility(View.GONE);
                holder.name_verified_gray.setVisibility(View.GONE);
                holder.name_unverified.setVisibility(View.VISIBLE);
                holder.name_unverified.setText(name);
                break;

            default:
                break;

        }

        // US grouping turns 1234567 into "Size: 1,234,567 (". appendAndSetText receives that
        // builder with the raw number and the closing ")" and puts the result on audience_size.
        AppUiHelpers.appendAndSetText(audience_size_upper_bound, AppUiHelpers.newBuilder("Size: ")
                .append(NumberFormat.getNumberInstance(Locale.US).format(audience_size_upper_bound)).append(" ("), ")", holder.audience_size);

        // The same pattern is used for the long fan count, so values past the int range still
        // format, for example 3000000000 as "3,000,000,000".
        AppUiHelpers.appendAndSetText(fan_count, AppUiHelpers.newBuilder("Page Likes: ")
                .append(NumberFormat.getNumberInstance(Locale.US).format(fan_count)).append(" ("), ")", holder.fan_count);

        // One Animation is loaded per bind and attached to the add button and, in layer mode, to
        // the delete button.
        Animation animation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.slide_in_right);

        // Ad-set mode prefixes the label with "AdSet: " and hides delete. Otherwise the label gets
        // "Layer: " and delete is visible and animated.
        if (adSetMode) {
            AppUiHelpers.setConcatText("AdSet: ", layer, holder.page_layer);
            holder.delete_button.setVisibility(View.GONE);
        }
        else {
            AppUiHelpers.setConcatText("Layer: ", layer, holder.page_layer);
            holder.delete_button.setVisibility(View.VISIBLE);
            holder.delete_button.setAnimation(animation);
        }
        holder.add_to_layer_button.setAnimation(animation);

        // The layer must be non-null for equals. It is matched against the current string
        // resources: the Exclude string is red, the default_layer string black, and every other
        // layer dark green.
        if (layer.equals(context.getString(R.string.Exclude))) {
            holder.page_layer.setTextColor(context.getColor(R.color.red));
        }
        else if (layer.equals(context.getString(R.string.default_layer))){
            holder.page_layer.setTextColor(context.getColor(R.color.black));
        }
        else {
            holder.page_layer.setTextColor(context.getColor(R.color.greenDark));
        }

        holder.path.setText(UserSessionManager.joinValues(path, pageModel.getName()));

        topic = "Topic: " + UserSessionManager.orNa(topic);

        // Shows the topic line and starts the category line
        category = AppUiHelpers.setTextAndNewBuilder(holder.topic, topic, "Category: ")
                .append(UserSessionManager.orNa(category)).toString();

        holder.disambiguation_category.setText(category);

        // Both listeners receive this adapter plus the layer, id and position as of this bind.
        holder.delete_button.setOnClickListener(new PageDeleteClickListener(this, layer, id, position));

        holder.add_to_layer_button.setOnClickListener(new LayerClickListener(this, layer, id, position));

    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    /**
     * True only when exactly one page's layer equals the default_layer string. Pages in default,
     * Exclude, default give a count of 2 and false, and an empty list also gives false.
     */
    public final boolean hasSingleDefaultLayer() {
        return pages.stream().filter(pageModel -> pageModel.getInLayer().equals(context.getString(R.string.default_layer)))
                .count() == 1;
    }
}
