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

import unnamed.AppUiHelpers;
import unnamed.DeleteLayerListener;
import unnamed.LayerListener;
import unnamed.PreviewLayerListener;

/**
 * Lists layer names, each with delete and preview buttons. The list is held by reference, not
 * copied.
 */
public class LayerAdapter extends RecyclerView.Adapter {

    /**
     * Read on every bind to get the default layer name, so it must be non-null.
     */
    public Context context;
    public final ArrayList<String> layers;
    public LayerListener listener;

    public LayerAdapter(Context context, ArrayList<String> layers, LayerListener listener) {
        this.layers = layers;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = AppUiHelpers.inflateView(parent, R.layout.item_layering, parent, false);
        return new PersonViewHolder(itemView);
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        // define views in the model
        @BindView(R.id.layer_name) public TextView name;
        @BindView(R.id.main_layout) public LinearLayout main_layout;
        @BindView(R.id.delete_button) public ImageView delete_button;
        @BindView(R.id.preview_button) public ImageView preview_button;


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
        String layer = layers.get(position);

        // set item views based on views and data model
        viewHolder.name.setText(layer);
        // The position suffix keeps each preview button's transition name unique, e.g.
        // "fragment_container_transform_preview2".
        viewHolder.preview_button.setTransitionName("fragment_container_transform_preview"+position);

        // The layer must be non-null. A layer equal to the default layer string never shows a
        // delete button, and visibility is set both ways because holders are recycled.
        if (layer.equals(context.getString(R.string.default_layer)))
            viewHolder.delete_button.setVisibility(View.GONE);
        else
            viewHolder.delete_button.setVisibility(View.VISIBLE);

        // Both listeners keep the layer name and this bind's position. After a deletion, notify
        // the adapter so the remaining rows rebind with their new positions.
        viewHolder.delete_button.setOnClickListener(new DeleteLayerListener(this, layer, position));
        viewHolder.preview_button.setOnClickListener(new PreviewLayerListener(this, layer, viewHolder, position));
    }

    @Override
    public int getItemCount() {
        return layers.size();
    }

}
