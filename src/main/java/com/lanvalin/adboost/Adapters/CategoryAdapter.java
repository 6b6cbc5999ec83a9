package com.lanvalin.adboost.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalin.adboost.Models.TTCModel;
import com.lanvalin.adboost.R;

import java.util.ArrayList;

import unnamed.AppUiHelpers;
import unnamed.CategoryCheckListener;

/**
 * Shows one checkbox per category. The list is held by reference, not copied.
 */
public class CategoryAdapter extends RecyclerView.Adapter {

    public ArrayList<TTCModel> items;
    public int uncheckedCount = 0;

    public CategoryAdapter(Context context, ArrayList<TTCModel> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = AppUiHelpers.inflateView(parent, R.layout.item_single_checkbox, parent, false);
        return new PersonViewHolder(itemView);
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        // define views in the model
        @BindView(R.id.checkbox) public CheckBox checkBox;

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
        String category = items.get(position).getPath();
        int count = items.get(position).getCount();
        // getSelected must not return null, since the value is unboxed below.
        Boolean isChecked = items.get(position).getSelected();

        uncheckedCount = 0;
        for (TTCModel item : items) {
            if (!item.getSelected())
                uncheckedCount ++;
        }

        // For example, path "Sports" with count 12 shows "Sports - 12".
        String display_text = category + " - " + count;
        viewHolder.checkBox.setText(display_text);
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(isChecked);
        // The listener keeps this bind's position, so rows must rebind after items are added or
        // removed.
        viewHolder.checkBox.setOnCheckedChangeListener(new CategoryCheckListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
