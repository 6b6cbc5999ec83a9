/*
 * Shows a read-only preview list of interests as RecyclerView rows. onCreateViewHolder inflates
 * item_preview_interest, and the holder binds its widgets through ButterKnife. onBindViewHolder
 * takes the InterestModel at the given position, starts a horizontal shared-axis transition on the
 * row, and then writes the name, size, layer, path, topic and category text. No click listeners or
 * selection state are set up here.
 */
package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.transition.MaterialSharedAxis;
import androidx.transition.TransitionManager;
import unnamed.UserSessionManager;

public class PreviewInterestAdapter extends RecyclerView.Adapter<PreviewInterestAdapter.PersonViewHolder>{

    /**
     * Only the reference is final. The list belongs to the caller, so changes made through it show
     * up in getItemCount and in the next bind.
     */
    public final ArrayList<InterestModel> interests;

    public PreviewInterestAdapter(ArrayList<InterestModel> interests) {
        this.interests = interests;
    }

    @Override
    public int getItemCount() {
        return interests.size();
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_layout)
        public LinearLayout main_layout;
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
        @BindView(R.id.interest_category)
        public TextView disambiguation_category;

        public PersonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = AppUiHelpers.inflateView(parent, R.layout.item_preview_interest, parent, false);
        return new PersonViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PersonViewHolder holder, final int position) {
        InterestModel interest = interests.get(position);
        interest.getId();
        String interest_name = interest.getName();
        int interest_size = interest.getAudience_size_upper_bound();
        List<String> path = interest.getPath();
        String layer = interest.getInLayer();

        // beginDelayedTransition records the row's current state and animates the changes made
        // after it, so it must come before the setText calls. With forward set to true, content
        // slides along the X axis in the forward direction.
        MaterialSharedAxis slide = new MaterialSharedAxis(MaterialSharedAxis.X, true);
        TransitionManager.beginDelayedTransition(holder.main_layout, slide);
        holder.name.setText(interest_name);
        // With Locale.US the size is grouped, so 250000 gives "Size: 250,000 (". setFormattedTime
        // receives the raw value, that builder, the closing ")" and the view.
        AppUiHelpers.setFormattedTime(
                interest_size,
                AppUiHelpers.newBuilderWith("Size: ")
                        .append(NumberFormat.getNumberInstance(Locale.US).format(interest_size))
                        .append(" ("),
                ")",
                holder.audience_size
        );
        AppUiHelpers.setLabelText("Layer: ", layer, holder.interest_layer);
        holder.path.setText(UserSessionManager.joinValues(path, interest_name));
        String topic = AppUiHelpers.newBuilderWith("Topic: ")
                .append(UserSessionManager.orNa(interest.getTopic()))
                .toString();
        // The topic variable is reused here. After this line it holds the category text built from
        // the builder that setTextAndAppend returns, and that is what disambiguation_category
        // shows.
        topic = AppUiHelpers.setTextAndAppend(holder.topic, topic, "Category: ")
                .append(UserSessionManager.orNa(interest.getDisambiguation_category()))
                .toString();
        holder.disambiguation_category.setText(topic);
    }

}
