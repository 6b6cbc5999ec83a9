/*
 * Shows InterestModel entries as item_layering_interests rows on a layering screen.
 * onCreateViewHolder inflates a row, and PersonViewHolder binds its widgets. onBindViewHolder then
 * fills the row from interests.get(position), colours the layer label by layer and gives the
 * delete and add buttons listeners. Those listeners hold this adapter, so they can reach its
 * public fields. adSetMode switches the label wording and hides deleting.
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

import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AppUiHelpers;
import unnamed.InterestAddClickListener;
import unnamed.InterestDeleteClickListener;
import unnamed.LayeringInterestCallback;
import com.google.android.material.transition.MaterialSharedAxis;
import androidx.transition.TransitionManager;
import unnamed.UserSessionManager;

public class LayeringInterestAdapter extends
        RecyclerView.Adapter<LayeringInterestAdapter.PersonViewHolder> {

    public final Context context;
    /**
     * Backing list read on every bind and count. It is not final, so it can be replaced, after
     * which RecyclerView must be notified to redraw.
     */
    public ArrayList<InterestModel> interests;
    public final ArrayList<String> layers;
    public LayeringInterestCallback callback;
    public final boolean adSetMode;


    /**
     * adSetMode is a Boolean unboxed into the final field, so passing null throws
     * NullPointerException here. The lists are stored by reference, not copied.
     */
    public LayeringInterestAdapter(Context context, ArrayList<InterestModel> interests, ArrayList<String> layers, Boolean adSetMode, LayeringInterestCallback callback){

        this.context = context;
        this.interests = interests;
        this.layers = layers;
        this.callback = callback;
        this.adSetMode = adSetMode;

    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        View itemView = AppUiHelpers.inflate(viewGroup, R.layout.item_layering_interests, viewGroup, false);
        return new PersonViewHolder(itemView);

    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.interest_name)
        public TextView name;
        @BindView(R.id.interest_size)
        public TextView audience_size;
        @BindView(R.id.interest_layer)
        public TextView interest_layer;
        @BindView(R.id.interest_path)
        public TextView path;
        @BindView(R.id.interest_topic)
        public TextView topic;
        @BindView(R.id.interest_category) public TextView disambiguation_category;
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

        InterestModel interestModel = interests.get(position);
        String id = interestModel.getId();
        String name = interestModel.getName();
        int audience_size_upper_bound = interestModel.getAudience_size_upper_bound();
        List<String> path = interestModel.getPath();
        String topic = interestModel.getTopic();
        String category = interestModel.getDisambiguation_category();
        String layer = interestModel.getInLayer();

        // Starts a delayed MaterialSharedAxis X-axis transition on the row layout, so the layout
        // changes made in the rest of this bind are animated.
        MaterialSharedAxis transitionSet = new MaterialSharedAxis(MaterialSharedAxis.X, true);
        TransitionManager.beginDelayedTransition(holder.main_layout, transitionSet);

        holder.name.setText(name);

        // With the US number format, an upper bound of 1234567 yields the builder "Size: 1,234,567
        // (". That builder goes to appendAndSetText together with the raw number and the closing
        // ")", and appendAndSetText sets audience_size.
        AppUiHelpers.appendAndSetText(audience_size_upper_bound, AppUiHelpers.newBuilder("Size: ")
                .append(NumberFormat.getNumberInstance(Locale.US).format(audience_size_upper_bound)).append(" ("), ")", holder.audience_size);


        // Loaded once per bind and attached to the add button and, outside ad-set mode, to the
        // delete button, so both share this one Animation instance.
        Animation animation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.slide_in_right);

        // Ad-set mode labels the row "AdSet: " and hides delete. Layer mode labels it "Layer: ",
        // shows delete and animates it.
        if (adSetMode) {
            AppUiHelpers.setConcatText("AdSet: ", layer, holder.interest_layer);
            holder.delete_button.setVisibility(View.GONE);
        }
        else {
            AppUiHelpers.setConcatText("Layer: ", layer, holder.interest_layer);
            holder.delete_button.setVisibility(View.VISIBLE);
            holder.delete_button.setAnimation(animation);
        }
        holder.add_to_layer_button.setAnimation(animation);

        // The layer must be non-null for equals. It is matched against the current string
        // resources: the Exclude string turns red, the default_layer string black, and every other
        // value dark green.
        if (layer.equals(context.getString(R.string.Exclude))) {
            holder.interest_layer.setTextColor(context.getColor(R.color.red));
        }
        else if (layer.equals(context.getString(R.string.default_layer))){
            holder.interest_layer.setTextColor(context.getColor(R.color.black));
        }
        else {
            holder.interest_layer.setTextColor(context.getColor(R.color.greenDark));
        }

        holder.path.setText(UserSessionManager.joinValues(path, name));

        topic = "Topic: " + UserSessionManager.orNa(topic);

        // Shows the topic line and starts the category line
        category = AppUiHelpers.setTextAndNewBuilder(holder.topic, topic, "Category: ")
                .append(UserSessionManager.orNa(category)).toString();

        holder.disambiguation_category.setText(category);

        // Both listeners are given this adapter and the layer, id and position captured at this
        // bind.
        holder.delete_button.setOnClickListener(new InterestDeleteClickListener(this, layer, id, position));

        holder.add_to_layer_button.setOnClickListener(new InterestAddClickListener(this, layer, id, position));

    }

    @Override
    public int getItemCount() {
        return interests.size();
    }

    /**
     * Counts the interests whose layer equals the default_layer string and is true only when that
     * count is exactly one. For layers default, Exclude, default the count is 2 and the result
     * false. An empty list gives 0, so false.
     */
    public final boolean hasSingleDefaultLayer() {
        return interests.stream().filter(interestModel -> interestModel.getInLayer().equals(context.getString(R.string.default_layer)))
                .count() == 1;
    }
}
