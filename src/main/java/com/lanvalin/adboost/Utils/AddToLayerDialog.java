/*
 * Shows a non-cancelable list dialog of layer names, or ad set names, for the user to pick from.
 * The constructor inflates and binds the views and sets the title. show() must come next, because
 * it creates the AlertDialog and the adapter, and the cancel button only works after it. Item
 * events go to an AddToLayerItemListener that holds this dialog.
 */
package com.lanvalin.adboost.Utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalin.adboost.Adapters.AddToLayerAdapter;
import com.lanvalin.adboost.R;

import java.util.ArrayList;

import unnamed.AddToLayerCallback;
import unnamed.AddToLayerItemListener;
import androidx.appcompat.app.AlertDialog;

public class AddToLayerDialog {

    public AlertDialog dialog;
    public Activity activity;
    public View contentView;
    public ArrayList<String> layers;
    public AddToLayerCallback listener;
    public AddToLayerAdapter adapter;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.cancel_button)
    public FrameLayout cancel_button;

    /**
     * fromAdSet only chooses the title string; the list shows the given layers either way.
     */
    public AddToLayerDialog(Activity activity, ArrayList<String> layers, boolean fromAdSet, AddToLayerCallback listener) {

        this.activity = activity;
        LayoutInflater inflater = this.activity.getLayoutInflater();
        contentView = inflater.inflate(R.layout.add_to_layer_dialog, null);
        ButterKnife.bind(this, contentView);
        this.layers = layers;
        this.listener = listener;
        if (fromAdSet) {

            title.setText(this.activity.getString(R.string.choose_a_ad_set));
        } else {

            title.setText(this.activity.getString(R.string.choose_a_layer));
        }
    }

    public void show() {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(contentView);
        // Back presses and outside taps don't close the dialog, so the cancel button is the close
        // control wired here.
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();

        // Each show() builds a fresh adapter over the same layers list.
        adapter = new AddToLayerAdapter(layers, new AddToLayerItemListener(this));
        recycler_view.setAdapter(adapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.cancel_button)
    public void setCancel_button() {

        // dialog is assigned in show(), so this handler needs show() to have run first. The
        // isShowing check makes a repeated tap harmless.
        if (dialog.isShowing()) {

            dialog.dismiss();
        }
    }
}
