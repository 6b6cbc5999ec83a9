/*
 * Lists interest search results in a RecyclerView, one item_interest_search row per InterestModel.
 * On each bind the row shows either a selected marker or the google, optional translate and
 * suggestion buttons, depending on the interest's selected flag, then fills name, US-formatted
 * audience size, path, topic and category. Each button and the text group gets a fresh listener
 * holding this adapter and the interest, so click handling lives in those listener classes and
 * reaches the adapter's public fields. getSelectedInterests collects the selected interests from
 * the same list the rows are drawn from.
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
import unnamed.FormatUtils;
import unnamed.GoogleButtonListener;
import unnamed.InterestItemListener;
import unnamed.SuggestionButtonListener;
import unnamed.SuggestionCountListener;
import unnamed.TextGroupClickListener;
import unnamed.TranslateClickListener;

public class InterestAdapter extends RecyclerView.Adapter {

    /**
     * Used as the first part of the log tag built for every bind.
     */
    public String tag = "InterestAdapter";
    public ArrayList<InterestModel> interests;
    public final Context context;
    /**
     * Neither listener is read by the adapter's own methods; they are public for the click
     * listeners that receive this adapter.
     */
    public SuggestionCountListener listener;
    public InterestItemListener selectionListener;
    public String searchQuery;
    /**
     * Unboxed on every unselected bind, so it must be non-null; searchQuery, by contrast, is not
     * read in this class.
     */
    public Boolean translateEnabled;

    public InterestAdapter(Context context, ArrayList<InterestModel> interests, String searchQuery, Boolean translateEnabled, SuggestionCountListener listener, InterestItemListener selectionListener) {
        this.context = context;
        this.interests = interests;
        this.listener = listener;
        this.selectionListener = selectionListener;
        this.searchQuery = searchQuery;
        this.translateEnabled = translateEnabled;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = AppUiHelpers.inflateView(parent, R.layout.item_interest_search, parent, false);
        return new PersonViewHolder(itemView);
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        // define views in the model
        @BindView(R.id.interest_name) public TextView name;
        @BindView(R.id.interest_size) public TextView audience_size;
        @BindView(R.id.interest_path) public TextView path;
        @BindView(R.id.interest_topic) public TextView topic;
        @BindView(R.id.interest_category) public TextView disambiguation_category;
        @BindView(R.id.google_button) public ImageView google_button;
        @BindView(R.id.google_translate_button) public ImageView google_translate_button;
        @BindView(R.id.sugg_button) public ImageView sugg_button;
        @BindView(R.id.selected_button) public ImageView selected_button;
        @BindView(R.id.text_group) public LinearLayout text_group;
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
        // Safe because onCreateViewHolder creates PersonViewHolder instances only.
        PersonViewHolder viewHolder = (PersonViewHolder)holder;

        // get the data according to position
        InterestModel interest = interests.get(position);
        String id = interest.getId();
        String name = interest.getName();;
        int audience_size_upper_bound = interest.getAudience_size_upper_bound();
        List<String> path = interest.getPath();
        Boolean selected = interest.getSelected();

        // the whole description goes into the log tag, the selection state is the message
        StringBuilder logTag = new StringBuilder();
        AppUiHelpers.appendAll(logTag, tag, "id:", id, ", name:");
        // Logs at error level on every bind, so scrolling back over a row logs it again.
        Log.e(AppUiHelpers.appendAndBuild(logTag, name, "-selected:"), String.valueOf(selected));

        // Set up build animation
        Animation animation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.slide_in_right);

        // Both branches set the visibility of all four buttons, because a recycled holder keeps
        // whatever the previous row left; omitting one would show a stale button.
        if (selected) {
            viewHolder.google_button.setVisibility(View.GONE);
            viewHolder.google_translate_button.setVisibility(View.GONE);
            viewHolder.sugg_button.setVisibility(View.GONE);
            viewHolder.selected_button.setVisibility(View.VISIBLE);
            viewHolder.selected_button.setAnimation(animation);
        } else {
            viewHolder.selected_button.setVisibility(View.GONE);
            viewHolder.google_button.setVisibility(View.VISIBLE);
            // The translate button appears only when translateEnabled is true and the interest is
            // unselected.
            if (translateEnabled)
                viewHolder.google_translate_button.setVisibility(View.VISIBLE);
            else
                viewHolder.google_translate_button.setVisibility(View.GONE);

            viewHolder.sugg_button.setVisibility(View.VISIBLE);
            viewHolder.google_button.setAnimation(animation);
            viewHolder.google_translate_button.setAnimation(animation);
            viewHolder.sugg_button.setAnimation(animation);
        }

        // set item views based on views and data model
        viewHolder.name.setText(name);

        // Builds the size text before the formatted part: for an upper bound of 1234567 it holds
        // "Size: 1,234,567 (" and is passed with the closing ")" and the same bound to
        // setFormattedTime, which writes audience_size.
        StringBuilder sizeText = AppUiHelpers.newBuilder("Size: ");
        // Locale.US fixes the comma grouping whatever the device locale is.
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
        // Widened to long for the formatter and setFormattedTime.
        long upperBound = audience_size_upper_bound;
        AppUiHelpers.setFormattedTime(upperBound, sizeText.append(numberFormat.format(upperBound)).append(" ("), ")", viewHolder.audience_size);

        viewHolder.path.setText(FormatUtils.joinValues(path, name));

        // A missing topic or category is replaced by FormatUtils.orNa; topicText goes on the topic
        // view, while the returned builder, which gets the category appended, becomes
        // disambiguation_category's text.
        String topicText = "Topic: " + FormatUtils.orNa(interest.getTopic());
        String topic_ = AppUiHelpers.setTextAndAppend(viewHolder.topic, topicText, "Category: ").append(FormatUtils.orNa(interest.getDisambiguation_category())).toString();
        viewHolder.disambiguation_category.setText(topic_);

        // Set button listeners
        viewHolder.google_translate_button.setOnClickListener(new TranslateClickListener(this, name, path, topicText, topic_, interest, viewHolder));
        viewHolder.google_button.setOnClickListener(new GoogleButtonListener(this, interest, viewHolder));
        viewHolder.sugg_button.setOnClickListener(new SuggestionButtonListener(this, interest, viewHolder));
        // Only the text-group listener gets the position, captured at bind time.
        viewHolder.text_group.setOnClickListener(new TextGroupClickListener(this, interest, position));
    }

    @Override
    public int getItemCount() {
        // Reads the shared interests list, so it stays in step with changes only once the adapter
        // has been notified of them.
        return interests.size();
    }

    /**
     * Returns a new list with the selected interests in adapter order, empty when none is
     * selected; each interest's selected flag is unboxed and must be non-null.
     */
    public ArrayList<InterestModel> getSelectedInterests() {
        ArrayList<InterestModel> selected = new ArrayList<>();
        for (InterestModel interest : interests) {
            if (interest.getSelected())
                selected.add(interest);
        }
        return selected;
    }
}
