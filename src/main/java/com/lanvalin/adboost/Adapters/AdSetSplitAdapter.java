/*
 * Shows a list of plain strings, one per row from item_ad_set_split, each with the text, a preview
 * button and a stats button. onBindViewHolder writes the string into the row and gives both
 * buttons listeners that receive this adapter and that string. The items list is held by
 * reference, so changes to it need a notify call before they appear.
 */
package com.lanvalin.adboost.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalin.adboost.R;

import java.util.ArrayList;

import unnamed.AdSetSplitListener;
import unnamed.AppUiHelpers;
import unnamed.SplitPreviewClickListener;
import unnamed.SplitStatsClickListener;

public class AdSetSplitAdapter extends RecyclerView.Adapter {

    public final ArrayList<String> items;
    public AdSetSplitListener listener;

    /**
     * The context argument is not stored, unlike in the other adapters that take one.
     */
    public AdSetSplitAdapter(Context context, ArrayList<String> items, AdSetSplitListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        PersonViewHolder pholder = (PersonViewHolder) holder;

        String text = items.get(position);

        pholder.name.setText(text);
        // Suffixing the position gives each row a distinct transition name, for example
        // fragment_container_transform_preview3 for position 3. Shared-element transitions match
        // views by a unique name, so the destination must use this same string.
        pholder.preview_button.setTransitionName("fragment_container_transform_preview"+position);
        // The preview listener also gets the holder and position, while the stats listener gets
        // only the text.
        pholder.preview_button.setOnClickListener(new SplitPreviewClickListener(this, text, pholder, position));
        pholder.stats_button.setOnClickListener(new SplitStatsClickListener(this, text));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUiHelpers.inflateView(parent, R.layout.item_ad_set_split, parent, false);
        return new PersonViewHolder(view);
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.main_layout) public LinearLayout main_layout;

        @BindView(R.id.ad_set_name) public TextView name;

        @BindView(R.id.preview_button) public ImageView preview_button;

        @BindView(R.id.stats_button) public ImageView stats_button;

        public PersonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
