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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.AppUiHelpers;
import unnamed.SuggestionClickListener;
import unnamed.SuggestionCountListener;
import unnamed.TextGroupClickListener;
import unnamed.SuggestionTranslateClickListener;
import unnamed.UserSessionManager;

//Recycler adapter that binds suggestions from a list into item_suggestion layout views and applies listeners to their buttons

public class SuggestionAdapter extends RecyclerView.Adapter {
    //The members that reference the data. The items var is a list that contains an InterestModel for each suggestion
    public ArrayList<InterestModel> items;
    /**
     * Used during binding only to get the application context for loading the row animation.
     */
    public final Context context;
    public SuggestionCountListener callback;
    public String searchText;
    /**
     * Unboxed when an unselected row binds, so a null value throws NullPointerException there.
     */
    public Boolean translationEnabled;
    public String TAG = "SuggestionAdapter";

    //The view holder class references the UI elements of the view that is bound for each suggestion
    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.interest_size)
        public TextView audience_size;
        @BindView(R.id.interest_name)
        public TextView name;
        @BindView(R.id.interest_path)
        public TextView path;
        @BindView(R.id.interest_topic)
        public TextView topic;
        @BindView(R.id.interest_category)
        public TextView disambiguation_category;
        @BindView(R.id.google_button)
        public ImageView google_button;
        @BindView(R.id.google_translate_button)
        public ImageView google_translate_button;
        @BindView(R.id.selected_button)
        public ImageView selected_button;
        @BindView(R.id.text_group)
        public LinearLayout text_group;
        @BindView(R.id.main_layout)
        public LinearLayout main_layout;

        public PersonViewHolder(View personView) {
            super(personView);
            ButterKnife.bind(this, personView);
        }

    }
    //The constructor for the SuggestionAdapter class initializes its class members
    public SuggestionAdapter(Context context, ArrayList<InterestModel> items, String searchText, Boolean translationEnabled, SuggestionCountListener callback) {
        this.context = context;
        // The list is kept by reference, not copied. getItemCount and getSelectedItems read the
        // caller's list directly, so the owner's changes show once the adapter is notified.
        this.items = items;
        this.callback = callback;
        this.searchText = searchText;
        this.translationEnabled = translationEnabled;
    }
    //This method returns the number of items in the RecyclerView that this adapter is for
    @Override
    public int getItemCount() {
        return items.size();
    }
    //The onbindviewholder method fills the views of a suggestion and sets the actions for the button, translator, and selection features
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder personViewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's
        // PersonViewHolder.
        PersonViewHolder ci = (PersonViewHolder) personViewHolder;
        //The InterestModel class describes the format for interest data that this app deals with
        InterestModel item = items.get(i);
        //The details of the InterestModel are read here to be referenced at different points
        String id = item.getId();
        String name = item.getName();
        int audience_size_upper_bound = item.getAudience_size_upper_bound();
        List<String> path = item.getPath();
        Boolean selected = item.getSelected();

        Log.e((new StringBuilder()).append(TAG).append("id:").append(id).append(", name:").append(name).append("-selected:").toString(), String.valueOf(selected));
        Context appContext = context.getApplicationContext();
        // A new Animation is loaded on every bind. In the unselected branch, the same instance
        // drives both buttons.
        Animation animation = AnimationUtils.loadAnimation(appContext, R.anim.slide_in_right);
        //Shows either the selected marker or the add and translate buttons, and applies the animation from the "anim" resources directory to them
        if (selected) {
            ci.google_button.setVisibility(View.GONE);
            ci.google_translate_button.setVisibility(View.GONE);
            ci.selected_button.setVisibility(View.VISIBLE);
            ci.selected_button.setAnimation(animation);
        } else {
            ci.selected_button.setVisibility(View.GONE);
            ci.google_button.setVisibility(View.VISIBLE);
            if (translationEnabled) {
                ci.google_translate_button.setVisibility(View.VISIBLE);
            } else {
                ci.google_translate_button.setVisibility((View.GONE));
            }
            ci.google_button.setAnimation(animation);
            ci.google_translate_button.setAnimation(animation);
        }
        //The interest model data is set to the UI Components that were created
        ci.name.setText(name);
        // Locale.US fixes comma grouping whatever the device locale is. For example, 1234567 shows
        // as "Size: 1,234,567 (1234567)".
        ci.audience_size.setText((new StringBuilder()).append("Size: ").append(NumberFormat.getNumberInstance(Locale.US).format(audience_size_upper_bound)).append(" (").append(audience_size_upper_bound).append(")").toString());
        ci.path.setText(UserSessionManager.joinValues(path, name));
        // The prefixed topic and category strings are also handed to the translate listener, so it
        // gets exactly the displayed text.
        String topic = (new StringBuilder()).append("Topic: ").append(UserSessionManager.orNa(item.getTopic())).toString();
        ci.topic.setText(topic);
        String disambiguationCategory = (new StringBuilder()).append("Category: ").append(UserSessionManager.orNa(item.getDisambiguation_category())).toString();
        ci.disambiguation_category.setText(disambiguationCategory);
        //This listener handles clicks on the google translate button
        ci.google_translate_button.setOnClickListener(new SuggestionTranslateClickListener(this, name, path, topic, disambiguationCategory, ci, item));
        //This sets the onclick action of the plus button with references to the suggestion's data
        ci.google_button.setOnClickListener(new SuggestionClickListener(this, item, ci));
        //This sets the onclick action of the suggestion's text group
        ci.text_group.setOnClickListener(new TextGroupClickListener(this, item, i));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = AppUiHelpers.inflateView(parent, R.layout.item_suggestion, parent, false);
        return new PersonViewHolder(itemView);
    }

    //This method returns the selected interests
    public ArrayList<InterestModel> getSelectedItems() {
        // Returns a new list in adapter order, empty when nothing is selected. It holds the same
        // model objects, not copies. A null selected flag throws on unboxing.
        ArrayList<InterestModel> resultItems = new ArrayList();
        Iterator iterator = this.items.iterator();

        while (iterator.hasNext()) {
            InterestModel item = (InterestModel) iterator.next();
            if (item.getSelected()) {
                resultItems.add(item);
            }
        }

        return resultItems;
    }
}
