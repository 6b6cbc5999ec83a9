package com.lanvalin.adboost.Adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalin.adboost.Models.CountryModel;
import com.lanvalin.adboost.R;

import java.util.ArrayList;

import unnamed.AppUiHelpers;
import unnamed.CountryCheckListener;

/**
 * Shows one checkbox per country, using the same single-checkbox row layout that CategoryAdapter
 * inflates.
 */
public class CountryAdapter extends RecyclerView.Adapter {

    public ArrayList<CountryModel> countries;

    public CountryAdapter(ArrayList<CountryModel> countries) {
        this.countries = countries;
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
        CountryModel country = countries.get(position);
        // Must not be null, since setChecked takes a primitive boolean.
        Boolean isSelected = country.getSelected();

        viewHolder.checkBox.setText(country.getName());
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(isSelected);
        // The listener gets the holder and this bind's position. After items are inserted or
        // removed, notify the adapter so each row rebinds with its current position.
        viewHolder.checkBox.setOnCheckedChangeListener(new CountryCheckListener(this, viewHolder, position));

    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

}
