/*
 * Shows a list of groups as check boxes, one per item, each labelled with the item's path and
 * count and checked from its selected flag. Each bind also recounts how many items are explicitly
 * unselected into a public field. It then hands the check box a listener that carries this adapter
 * and the row position.
 */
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
import unnamed.TargetingCheckListener;

public class TargetingAdapter extends RecyclerView.Adapter {
    /**
     * Holds the unselected count only as of the latest bind. It starts at zero until some row is
     * bound.
     */
    public int unselectedCount = 0;
    public ArrayList<TTCModel> items;

    /**
     * The context is accepted but not kept. The list is stored as given, so changes the caller
     * makes to it show up on the next bind.
     */
    public TargetingAdapter(Context context, ArrayList<TTCModel> items) {
        this.items = items;
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox)
        public CheckBox checkBox;

        public PersonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder personViewHolder, int i) {
        PersonViewHolder ci = (PersonViewHolder) personViewHolder;
        String path = items.get(i).getPath();
        int count = items.get(i).getCount();
        Boolean selected = items.get(i).getSelected();
        // Recounted from all items on every bind. A null selected flag throws on unboxing in
        // setChecked below.
        unselectedCount = 0;
        for (TTCModel item : items) {
            // Only an explicit false is counted. An item whose flag is null adds nothing here.
            if (Boolean.FALSE.equals(item.getSelected())) unselectedCount++;
        }
        // For example, a path of "Sports" with a count of 12 gives the label "Sports - 12".
        String groupName = new StringBuilder().append(path).append(" - ").append(count).toString();
        ci.checkBox.setText(groupName);
        // The old listener is detached first because setChecked fires any attached listener when
        // the state changes. On a recycled holder, that listener would report a change for the row
        // it last showed.
        ci.checkBox.setOnCheckedChangeListener(null);
        ci.checkBox.setChecked(selected);
        // The new listener gets the position i fixed at bind time.
        ci.checkBox.setOnCheckedChangeListener(new TargetingCheckListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = AppUiHelpers.inflateView(parent, R.layout.item_single_checkbox, parent, false);
        return new PersonViewHolder(itemView);
    }
}
