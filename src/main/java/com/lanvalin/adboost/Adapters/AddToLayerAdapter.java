/*
 * Shows a list of layer names, one per row from item_add_to_layer. Each whole row gets a click
 * listener that receives this adapter and the row's text. The items list is held by reference, so
 * the caller's changes to it need a notify call before they appear.
 */
package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalin.adboost.R;

import java.util.ArrayList;

import unnamed.AddToLayerClickListener;
import unnamed.AddToLayerListener;
import unnamed.AppUiHelpers;

public class AddToLayerAdapter extends RecyclerView.Adapter {

    public ArrayList<String> items;
    public AddToLayerListener listener;

    public AddToLayerAdapter(ArrayList<String> items, AddToLayerListener listener) {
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
        // The click target is the whole RelativeLayout, so a tap anywhere on the row fires it. The
        // listener gets the text, not the position.
        pholder.main_layout.setOnClickListener(new AddToLayerClickListener(this, text));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUiHelpers.inflateView(parent, R.layout.item_add_to_layer, parent, false);
        return new PersonViewHolder(view);
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.main_layout) public RelativeLayout main_layout;

        @BindView(R.id.layer_name) public TextView name;

        public PersonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
