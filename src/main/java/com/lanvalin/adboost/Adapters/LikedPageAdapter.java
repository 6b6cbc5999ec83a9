/*
 * Shows pages as item_liked_page rows that can be marked as selected. onBindViewHolder fills each
 * row from pages.get(position) and toggles between the fb button and the selected button by the
 * model's selected flag. The toggle uses a slide-in animation, or happens instantly when
 * transitionEnabled is false. onBindViewHolder also attaches click listeners to the fb button and
 * the text group. getSelectedPages reads the same flag back from the models, so selection state
 * lives in the PagePlusInterestModel objects, not in the views.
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

import com.lanvalin.adboost.Models.PagePlusInterestModel;
import com.lanvalin.adboost.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AppUiHelpers;
import unnamed.LikedPageClickListener;
import unnamed.TextGroupClickListener;
import unnamed.SuggestionCountListener;
import unnamed.UserSessionManager;

    public class LikedPageAdapter extends
            RecyclerView.Adapter<LikedPageAdapter.PersonViewHolder> {

        public final Context context;
        public ArrayList<PagePlusInterestModel> pages;
        public SuggestionCountListener callback;
        /**
         * Prefix for the per-bind log tag.
         */
        public String tag = "LikedPageAdapter";
        /**
         * A Boolean unboxed in onBindViewHolder, so null throws NullPointerException there. False
         * switches the selection buttons to instant, unanimated changes.
         */
        public Boolean transitionEnabled = true;

        /**
         * pages is kept by reference, so changes to it show after the adapter is notified.
         */
        public LikedPageAdapter(Context context, ArrayList<PagePlusInterestModel> pages, SuggestionCountListener callback){

            this.context = context;
            this.pages = pages;
            this.callback = callback;

        }

        @Override
        public PersonViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

            View itemView = AppUiHelpers.inflate(viewGroup, R.layout.item_liked_page, viewGroup, false);
            return new PersonViewHolder(itemView);

        }

        public static class PersonViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.main_layout) public LinearLayout main_layout;
            @BindView(R.id.text_group) public LinearLayout text_group;
            @BindView(R.id.page_name_unverified) public TextView name_unverified;
            @BindView(R.id.page_name_verified_gray) public TextView name_verified_gray;
            @BindView(R.id.page_name_verified_blue) public TextView name_verified_blue;
            @BindView(R.id.page_size) public TextView audience_size;
            @BindView(R.id.fan_count) public TextView fan_count;
            @BindView(R.id.page_path) public TextView path;
            @BindView(R.id.page_topic) public TextView topic;
            @BindView(R.id.page_category) public TextView disambiguation_category;
            @BindView(R.id.fb_button) public ImageView fb_button;
            @BindView(R.id.selected_button) public ImageView selected_button;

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
            // Unboxed below, so a null selected flag throws NullPointerException.
            Boolean isSelected = pageModel.getSelected();

            // Logs the selection flag of every bound row at error level, under a tag built from
            // tag, id and name.
            StringBuilder logTag = new StringBuilder();
            AppUiHelpers.appendAll(logTag, tag, "id:", id, ", name:");
            Log.e(AppUiHelpers.appendAndBuild(logTag, name, "-selected:"), String.valueOf(isSelected));

            // With transitions off, the fb button's transition name is cleared and the buttons
            // are shown for the selection state without animation.
            if (!transitionEnabled) {
                holder.fb_button.setTransitionName(null);
                holder.fb_button.setVisibility(isSelected ? View.GONE : View.VISIBLE);
                holder.selected_button.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            }
            else {
                // With transitions on, exactly one of the two buttons is visible, and that one
                // gets the slide_in_right animation.
                Animation animation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.slide_in_right);

                if (isSelected) {
                    holder.fb_button.setVisibility(View.GONE);
                    holder.selected_button.setVisibility(View.VISIBLE);
                    holder.selected_button.setAnimation(animation);
                }
                else {
                    holder.selected_button.setVisibility(View.GONE);
                    holder.fb_button.setVisibility(View.VISIBLE);
                    holder.fb_button.setAnimation(animation);
                }
            }

            // A null status throws NullPointerException. The three known statuses each show
            // exactly one name view. With no default branch, any other status leaves the name
            // views as a reused holder last had them.
            switch (pageModel.getVerification_status()){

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

            }

            // US grouping gives "Size: 1,234,567 (" for 1234567 before appendAndSetText takes the
            // raw value and ")" and sets audience_size. The fan count line works the same way with
            // a long.
            AppUiHelpers.appendAndSetText(audience_size_upper_bound, AppUiHelpers.newBuilder("Size: ")
                    .append(NumberFormat.getNumberInstance(Locale.US).format(audience_size_upper_bound)).append(" ("), ")", holder.audience_size);

            AppUiHelpers.appendAndSetText(fan_count, AppUiHelpers.newBuilder("Page Likes: ")
                    .append(NumberFormat.getNumberInstance(Locale.US).format(fan_count)).append(" ("), ")", holder.fan_count);

            holder.path.setText(UserSessionManager.joinValues(path, pageModel.getName()));

            topic = "Topic: " + UserSessionManager.orNa(topic);

            // Shows the topic line and starts the category line
            category = AppUiHelpers.setTextAndNewBuilder(holder.topic, topic, "Category: ")
                    .append(UserSessionManager.orNa(category)).toString();

            holder.disambiguation_category.setText(category);

            // The fb button listener gets the model and this holder rather than a position. The
            // text group listener gets the model and the position at this bind.
            holder.fb_button.setOnClickListener(new LikedPageClickListener(this, pageModel, holder));

            holder.text_group.setOnClickListener(new TextGroupClickListener(this, pageModel, position));

        }

        @Override
        public int getItemCount() {
            return pages.size();
        }

        /**
         * Walks pages in order and keeps each model whose selected flag is true. With A selected,
         * B not and C selected, the result is [A, C]. The list is new, but its elements are the
         * same model objects. An empty pages list gives an empty result, and a null flag throws
         * NullPointerException on unboxing.
         */
        public ArrayList<PagePlusInterestModel> getSelectedPages(){

            ArrayList<PagePlusInterestModel> selectedPages = new ArrayList<>();

            for (PagePlusInterestModel pageModel : pages) {
                if (pageModel.getSelected()) {
                    selectedPages.add(pageModel);
                }
            }

            return selectedPages;
        }


    }
