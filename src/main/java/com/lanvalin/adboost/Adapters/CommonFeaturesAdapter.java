package com.lanvalin.adboost.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalin.adboost.R;

import java.util.ArrayList;

import unnamed.AppUiHelpers;

/**
 * Shows one line of text per feature string. No listeners are attached, so the rows are display
 * only.
 */
public class CommonFeaturesAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, so the caller's changes appear after a notify call.
     */
    public final ArrayList<String> features;

    public CommonFeaturesAdapter(Context context, ArrayList<String> features) {
        this.features = features;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = AppUiHelpers.inflateView(parent, R.layout.item_common_features, parent, false);
        return new PersonViewHolder(itemView);
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        // define views in the model
        @BindView(R.id.name) public TextView name;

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
        PersonViewHolder viewHolder = (PersonViewHolder)holder;

        // get the data according to position
        String feature = features.get(position);
        viewHolder.name.setText(feature);
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return features.size();
    }

}
