/*
 * Shows a read-only preview list of pages as RecyclerView rows. onCreateViewHolder inflates
 * item_preview_page, and ButterKnife binds the holder's widgets. onBindViewHolder reads the
 * PagePlusInterestModel at the given position and starts a horizontal shared-axis transition on
 * the row. It then shows one of three name views by verification status and writes the size,
 * likes, layer, path, topic and category text. Unlike PageAdapter, it keeps no selection state and
 * sets no listeners.
 */
package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.transition.MaterialSharedAxis;
import androidx.transition.TransitionManager;
import unnamed.UserSessionManager;

public class PreviewPageAdapter extends RecyclerView.Adapter<PreviewPageAdapter.PersonViewHolder>{

    /**
     * This is the caller's list, stored without copying, and its size drives getItemCount.
     */
    public final ArrayList<PagePlusInterestModel> pages;

    public PreviewPageAdapter(ArrayList<PagePlusInterestModel> pages) {
        this.pages = pages;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_layout)
        public LinearLayout main_layout;
        @BindView(R.id.page_name_unverified)
        public TextView name_unverified;
        @BindView(R.id.page_name_verified_gray)
        public TextView name_verified_gray;
        @BindView(R.id.page_name_verified_blue)
        public TextView name_verified_blue;
        @BindView(R.id.page_size)
        public TextView audience_size;
        @BindView(R.id.page_layer)
        public TextView page_layer;
        @BindView(R.id.fan_count)
        public TextView fan_count;
        @BindView(R.id.page_path)
        public TextView path;
        @BindView(R.id.page_topic)
        public TextView topic;
        @BindView(R.id.page_category)
        public TextView disambiguation_category;

        public PersonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = AppUiHelpers.inflateView(parent, R.layout.item_preview_page, parent, false);
        return new PersonViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PersonViewHolder holder, final int position) {
        PagePlusInterestModel page = pages.get(position);
        page.getId();
        String page_name = page.getName();
        int page_size = page.getAudience_size_upper_bound();
        long fan_count = page.getFan_count();
        List<String> path = page.getPath();
        String layer = page.getInLayer();

        // beginDelayedTransition records the row as it is now and animates the changes made after
        // this call. It must therefore run before the visibility and text updates below.
        MaterialSharedAxis slide = new MaterialSharedAxis(MaterialSharedAxis.X, true );
        TransitionManager.beginDelayedTransition(holder.main_layout, slide);


        // A null status throws in the string switch. Any value other than the three listed matches
        // no case, so the name views stay as the holder's previous page left them.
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
        // The number is grouped with Locale.US, so 1500000 gives "Size: 1,500,000 (". That builder
        // goes to setFormattedTime along with the raw value, the closing ")" and the view.
        AppUiHelpers.setFormattedTime(
                page_size,
                AppUiHelpers.newBuilderWith("Size: ")
                        .append(NumberFormat.getNumberInstance(Locale.US).format(page_size))
                        .append(" ("),
                ")",
                holder.audience_size
        );

        // The long fan count goes through the same steps, so 42000 gives "Page Likes: 42,000 (".
        AppUiHelpers.setFormattedTime(
                fan_count,
                AppUiHelpers.newBuilderWith("Page Likes: ")
                        .append(NumberFormat.getNumberInstance(Locale.US).format(fan_count))
                        .append(" ("),
                ")",
                holder.fan_count
        );
        // setLabelText writes the layer text from the "Layer: " label and the page's layer value.
        AppUiHelpers.setLabelText("Layer: ", layer, holder.page_layer);
        holder.path.setText(UserSessionManager.joinValues(path, page_name));
        String topic = AppUiHelpers.newBuilderWith("Topic: ")
                .append(UserSessionManager.orNa(page.getTopic()))
                .toString();
        // The topic variable is reused here. From this line it holds the category text built from
        // the builder that setTextAndAppend returns, and only that text goes into
        // disambiguation_category.
        topic = AppUiHelpers.setTextAndAppend(holder.topic, topic, "Category: ")
                .append(UserSessionManager.orNa(page.getDisambiguation_category()))
                .toString();
        holder.disambiguation_category.setText(topic);
    }
}
