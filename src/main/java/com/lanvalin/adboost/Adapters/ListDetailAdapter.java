/*
 * Shows a list of InterestModel items as rows of an item_list_details layout in a RecyclerView.
 * onCreateViewHolder inflates a row and binds its views into a PersonViewHolder. onBindViewHolder
 * then fills that holder from the model at the given position. It shows either the selected icon
 * or the Google and suggestion buttons, writes the name, size, path, topic and category texts, and
 * attaches click listeners that receive this adapter, the model and the holder or position. The
 * interests list is shared by reference, so getSelectedInterests and the row count always reflect
 * whatever the caller has put in it.
 */
package com.lanvalin.adboost.Adapters;

import android.content.Context;
import android.util.Log;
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
import unnamed.GoogleButtonClickListener;
import unnamed.InterestClickListener;
import unnamed.InterestImageLoader;
import unnamed.SuggestionClickListener2;
import unnamed.SuggestionCountListener;
import unnamed.UserSessionManager;

public class ListDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //VARIABLES
    public ArrayList<InterestModel> interests;

    /**
     * Used to load the slide-in animation on every bind.
     */
    public final Context context;
    /**
     * Listener fields passed in by the owner and kept for the click listeners, which receive this
     * adapter.
     */
    public SuggestionCountListener suggestionListener;
    public InterestImageLoader groupListener;

    //TAG
    public String tag = "ListDetailAdapter";

    /**
     * Stores the caller's list itself rather than a copy, so later changes to it show up on the
     * next count or bind.
     */
    public ListDetailAdapter(Context context, ArrayList<InterestModel> interests, SuggestionCountListener suggestionListener, InterestImageLoader groupListener) {
        this.context = context;
        this.interests = interests;
        this.suggestionListener = suggestionListener;
        this.groupListener = groupListener;
    }


    @Override
    public int getItemCount() {return interests.size();}
    /**
     * Runs for every row shown, including recycled holders, so each visibility and text below must
     * be set on both branches, or a row would keep values from its previous item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        //BIND VIEWS -----------------------------------------------------------------------------------
        PersonViewHolder holder = (PersonViewHolder) viewHolder;

        //GET MODEL ------------------------------------------------------------------------------------
        InterestModel interest = interests.get(position);

        // The id is used only in the log line below.
        String id = interest.getId();
        String name = interest.getName();
        int audience_size_upper_bound = interest.getAudience_size_upper_bound();
        List<String> path = interest.getPath();
        // A boxed Boolean that is unboxed by the if below, so each model must return a non-null
        // value here.
        Boolean selected = interest.getSelected();

        // the same builder carries the tag and the message prefix
        StringBuilder builder = new StringBuilder();
        AppUiHelpers.appendFour(builder, tag, "id:", id, ", name:");
        // The combined string becomes the log tag, and the selected flag, as text, becomes the
        // message.
        Log.e(AppUiHelpers.appendTwoAndBuild(builder, name,"-selected:"), String.valueOf(selected));

        //APPLY SLIDE IN ANIMATION----------------------------------------------------------------------
        Animation animation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.slide_in_right);

        //SELECT VIEW-------------------------------------------------------------------------------------
        if (selected) { //ENABLE SELECTED

            // Selected rows hide both action buttons and show only the selected icon, which slides
            // in.
            holder.google_button.setVisibility(View.GONE);
            holder.sugg_button.setVisibility(View.GONE);
            holder.selected_button.setVisibility(View.VISIBLE);
            holder.selected_button.setAnimation(animation);

        } else {
            //DISABLE SELECTED

            holder.selected_button.setVisibility(View.GONE);
            // One Animation instance is set on both buttons, so they slide in together.
            holder.google_button.setVisibility(View.VISIBLE);
            holder.sugg_button.setVisibility(View.VISIBLE);
            holder.google_button.setAnimation(animation);
            holder.sugg_button.setAnimation(animation);
        }

        //POPULATE TEXTVIEW ------------------------------------------------------------------------------
        holder.name.setText(name);
        // Widened to long for the formatting helper. The value is never narrowed back.
        long audienceSize = audience_size_upper_bound;
        // The builder starts as "Size: " plus the US-formatted number and " (". For 1234567 that
        // is "Size: 1,234,567 (". The helper then receives that builder, the closing ")" and the
        // TextView to write into.
        AppUiHelpers.setFormattedTime(audienceSize, AppUiHelpers.newBuilderWith("Size: ").append(NumberFormat.getNumberInstance(Locale.US).format(audienceSize)).append(" ("), ")", holder.audience_size);
        holder.path.setText(UserSessionManager.joinValues(path, name));


        // The topic text is built first, so setTextAndAppend can put it on the topic view and
        // return a new builder that starts with the category prefix.
        String topic = "Topic: " + UserSessionManager.orNa(interest.getTopic());
        String disambiguation_category = AppUiHelpers.setTextAndAppend(holder.topic, topic, "Category: ")
                .append(UserSessionManager.orNa(interest.getDisambiguation_category()))
                .toString();
        holder.disambiguation_category.setText(disambiguation_category);

        //SUGGEST BUTTON
        holder.sugg_button.setOnClickListener(new SuggestionClickListener2(this, interest, holder));

        //GOOGLE BUTTON CLICK
        holder.google_button.setOnClickListener(new GoogleButtonClickListener(this, interest, holder));

        //LIST VIEW CLICK
        holder.text_group.setOnClickListener(new InterestClickListener(this, interest, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        View view = AppUiHelpers.inflateView(parent, R.layout.item_list_details, parent,false);
        return new PersonViewHolder(view);
    }

    /**
     * Builds a new list on each call, in the adapter's order, with every model whose flag is true.
     * It returns an empty list when none are selected or the adapter list is empty.
     */
    public ArrayList<InterestModel> getSelectedInterests(){
        ArrayList<InterestModel> selectedItems = new ArrayList<>();
        for (InterestModel i : interests)
            if (i.getSelected()) selectedItems.add(i);

        return selectedItems;
    }

    //VIEWHOLDER
    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        //Bind Views to Variables------------------------------------------------------------------
        @BindView(R.id.google_button)
        public ImageView google_button;
        @BindView(R.id.sugg_button)
        public ImageView sugg_button;
        @BindView(R.id.selected_button)
        public ImageView selected_button;
        @BindView(R.id.interest_name)
        public TextView name;
        @BindView(R.id.interest_size)
        public TextView audience_size;
        @BindView(R.id.interest_path)
        public TextView path;
        @BindView(R.id.interest_topic)
        public TextView topic;
        @BindView(R.id.interest_category)
        public TextView disambiguation_category;
        @BindView(R.id.text_group)
        public LinearLayout text_group;
        @BindView(R.id.main_layout)
        public LinearLayout main_layout;

        public PersonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
