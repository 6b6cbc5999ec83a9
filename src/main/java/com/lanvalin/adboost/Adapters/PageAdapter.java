/*
 * Shows a list of pages as RecyclerView rows, each with a selection state and its own actions.
 * onCreateViewHolder inflates item_page_search, and PersonViewHolder binds its widgets through
 * ButterKnife. onBindViewHolder reads one PagePlusInterestModel by position, shows the buttons
 * that match its selected flag, picks one of three name views by verification status, and writes
 * the size, likes, path, topic and category text. The click listeners built on each bind receive
 * this adapter together with the page and either the holder or the position. getSelectedPages
 * later collects the pages whose selected flag is set.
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
import unnamed.FacebookButtonClickListener;
import unnamed.LikedPagesClickListener;
import unnamed.PageInterestListener;
import unnamed.SuggestionCountListener;
import unnamed.TextGroupClickListener;
import unnamed.UserSessionManager;

public class PageAdapter extends RecyclerView.Adapter<PageAdapter.PersonViewHolder>{

    public final Context context;
    /**
     * Stored as the caller passed it, so the adapter and the caller share one list; getItemCount,
     * onBindViewHolder and getSelectedPages all read it.
     */
    public ArrayList<PagePlusInterestModel> pages;
    public SuggestionCountListener pageListener;
    public PageInterestListener interestListener;
    /**
     * This is a boxed Boolean read with ! in onBindViewHolder, so setting it to null makes binding
     * throw. When it is false, the buttons change without the slide animation.
     */
    public Boolean animationEnabled = true;

    public PageAdapter(Context context, ArrayList<PagePlusInterestModel> pages, SuggestionCountListener listener, PageInterestListener interestListener) {
        this.context = context;
        this.pages = pages;
        this.pageListener = listener;
        this.interestListener = interestListener;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_layout)
        public LinearLayout main_layout;
        @BindView(R.id.text_group)
        public LinearLayout text_group;
        @BindView(R.id.page_name_unverified)
        public TextView name_unverified;
        @BindView(R.id.page_name_verified_gray)
        public TextView name_verified_gray;
        @BindView(R.id.page_name_verified_blue)
        public TextView name_verified_blue;
        @BindView(R.id.page_size)
        public TextView audience_size;
        @BindView(R.id.fan_count)
        public TextView fan_count;
        @BindView(R.id.page_path)
        public TextView path;
        @BindView(R.id.page_topic)
        public TextView topic;
        @BindView(R.id.page_category)
        public TextView disambiguation_category;
        @BindView(R.id.fb_button)
        public ImageView fb_button;
        @BindView(R.id.likes_button)
        public ImageView likes_button;
        @BindView(R.id.selected_button)
        public ImageView selected_button;

            public PersonViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = AppUiHelpers.inflateView(parent, R.layout.item_page_search, parent, false);
        return new PersonViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final PersonViewHolder holder, final int position) {
        final PagePlusInterestModel page = pages.get(position);
        page.getId();
        String page_name = page.getName();
        int page_size = page.getAudience_size_upper_bound();
        long fan_count = page.getFan_count();
        List<String> path = page.getPath();
        // This value is unboxed in the ternaries and if tests below, so getSelected must not
        // return null.
        Boolean page_is_selected = page.getSelected();

        // With animation off, the transition names are cleared and button visibility is set from
        // the selected flag without animation.
        if(!animationEnabled){
            holder.fb_button.setTransitionName(null);
            holder.likes_button.setTransitionName(null);
            holder.selected_button.setVisibility(page_is_selected ? View.VISIBLE : View.GONE);
            holder.fb_button.setVisibility(page_is_selected ? View.GONE : View.VISIBLE);
            holder.likes_button.setVisibility(page_is_selected ? View.GONE : View.VISIBLE);
        } else {
            // A fresh animation is loaded on every bind. In the unselected branch the same
            // instance is attached to both buttons, so they slide in together.
            Animation animFadeIn = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.slide_in_right);
            if (page_is_selected) {
                holder.fb_button.setVisibility(View.GONE);
                holder.likes_button.setVisibility(View.GONE);
                holder.selected_button.setVisibility(View.VISIBLE);
                holder.selected_button.setAnimation(animFadeIn);
            } else {
                holder.selected_button.setVisibility(View.GONE);
                holder.fb_button.setVisibility(View.VISIBLE);
                holder.likes_button.setVisibility(View.VISIBLE);
                holder.fb_button.setAnimation(animFadeIn);
                holder.likes_button.setAnimation(animFadeIn);
            }
        }


        // Java's string switch throws on a null status. Any status other than the three listed
        // matches no case, so the name views keep the visibility and text left by whatever page
        // this holder showed before.
        switch (page.getVerification_status()) {
            case "blue_verified":
                holder.name_unverified.setVisibility(View.GONE);
                holder.name_verified_gray.setVisibility(View.GONE);
                holder.name_verified_blue.setVisibility(View.VISIBLE);
                holder.name_verified_blue.setText(page_name);
                break;
            case "gray_verified":
                holder.name_verified_blue.setVisibility(View.GONE);
                holder.name_unverified.setVisibility(View.GONE);
                holder.name_verified_gray.setVisibility(View.VISIBLE);
                holder.name_verified_gray.setText(page_name);
                break;
            case "not_verified":
                holder.name_verified_blue.setVisibility(View.GONE);
                holder.name_verified_gray.setVisibility(View.GONE);
                holder.name_unverified.setVisibility(View.VISIBLE);
                holder.name_unverified.setText(page_name);
                break;
        }
        // The builder already holds the prefix and the grouped number; for example, with
        // Locale.US, 1234567 becomes "Size: 1,234,567 (". setFormattedTime receives the raw value,
        // that builder, the closing ")" and the target view.
        AppUiHelpers.setFormattedTime(
                page_size,
                AppUiHelpers.newBuilderWith("Size: ")
                        .append(NumberFormat.getNumberInstance(Locale.US).format(page_size))
                        .append(" ("),
                ")",
                holder.audience_size
        );

        // The long fan count goes through the same steps, so 9876 gives "Page Likes: 9,876 ("
        // before the closing ")".
        AppUiHelpers.setFormattedTime(
                fan_count,
                AppUiHelpers.newBuilderWith("Page Likes: ")
                        .append(NumberFormat.getNumberInstance(Locale.US).format(fan_count))
                        .append(" ("),
                ")",
                holder.fan_count
        );
        // UserSessionManager.joinValues builds the path line from the page's path list and its
        // name.
        holder.path.setText(UserSessionManager.joinValues(path, page_name));
        String topic = AppUiHelpers.newBuilderWith("Topic: ")
                .append(UserSessionManager.orNa(page.getTopic()))
                .toString();
        // The topic variable is reused here. holder.topic receives the "Topic: " string, and the
        // builder that setTextAndAppend returns is extended with the category. From here on, the
        // variable holds the category text that goes into disambiguation_category.
        topic = AppUiHelpers.setTextAndAppend(holder.topic, topic, "Category: ")
                .append(UserSessionManager.orNa(page.getDisambiguation_category()))
                .toString();
        holder.disambiguation_category.setText(topic);

        // The new listeners replace any set by an earlier bind of this recycled holder. Each one
        // carries this adapter and the current page, so a click acts on the item shown now.
        holder.fb_button.setOnClickListener(new FacebookButtonClickListener(this, page, holder));
        holder.likes_button.setOnClickListener(new LikedPagesClickListener(this, page, holder));

        // The position passed here is the one this row had at bind time.
        holder.text_group.setOnClickListener(new TextGroupClickListener(this, page, position));
    }

    /**
     * Builds a new list of the pages whose selected flag is true, keeping their order in pages.
     * The list is empty when no page is selected.
     */
    public ArrayList<PagePlusInterestModel> getSelectedPages () {
        ArrayList<PagePlusInterestModel> selected_pages = new ArrayList<>();
        for(PagePlusInterestModel page : pages) {
            if(page.getSelected()) {
                selected_pages.add(page);
            }
        }
        return selected_pages;
    }
}
