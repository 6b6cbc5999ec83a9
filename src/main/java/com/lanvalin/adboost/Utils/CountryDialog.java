/*
 * Non-cancelable dialog that lists countries and has a confirm button that returns the ones the
 * user selected. The constructor binds the views and wraps the models in a CountryAdapter; show()
 * creates the dialog and attaches the adapter. On confirm, selections are read back from the
 * adapter's countries list and passed to the callback, and the dialog closes. If nothing is
 * selected, a themed snackbar asks for at least one choice and the dialog stays open.
 */
package com.lanvalin.adboost.Utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalin.adboost.Adapters.CountryAdapter;
import com.lanvalin.adboost.Models.CountryModel;
import com.lanvalin.adboost.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;
import unnamed.AppUiHelpers;
import androidx.core.content.ContextCompat;
import unnamed.CountryCallback;
import unnamed.FontLoader;

public class CountryDialog {

    public AlertDialog dialog;
    public Activity activity;
    public View contentView;
    public CountryCallback callback;
    public CountryAdapter adapter;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.confirm_button)
    public FrameLayout confirm_button;

    public CountryDialog(Activity activity, ArrayList<CountryModel> models, CountryCallback callback) {

        this.activity = activity;
        LayoutInflater inflater = this.activity.getLayoutInflater();
        contentView = inflater.inflate(R.layout.country_dialog, null);
        ButterKnife.bind(this, contentView);
        this.callback = callback;
        // The adapter is made once here, so calling show() again reuses it along with whatever
        // selections its models hold.
        adapter = new CountryAdapter(models);
    }

    public void show() {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(contentView);
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();

        recycler_view.setAdapter(adapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.confirm_button)
    public void setConfirm_button() {

        ArrayList<CountryModel> selectedCountries = new ArrayList<>();
        // Selection is read from each model's getSelected flag in adapter order. For example,
        // models A (selected), B and C (selected) give [A, C].
        for (CountryModel model : adapter.countries) {

            if (model.getSelected()) {

                selectedCountries.add(model);
            }
        }
        if (!selectedCountries.isEmpty()) {

            // The callback runs before dismissal, so it sees the dialog still showing.
            callback.onCountriesSelected(selectedCountries);
            if (dialog.isShowing()) {

                dialog.dismiss();
            }
        } else {

            String msg = activity.getString(R.string.select_at_least_one);
            // The snackbar is anchored above the confirm button.
            Snackbar snackBar = Snackbar.make(main_layout, msg, Snackbar.LENGTH_SHORT);
            // The background uses the theme color; the message TextView and the white color are
            // then handed to AppUiHelpers.
            snackBar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.theme));
            snackBar.setAnchorView(confirm_button);
            Animation a = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
            snackBar.getView().setAnimation(a);
            // snackbar_text is the Material Snackbar's own message view, fetched here to change
            // its font.
            TextView tv = snackBar.getView().findViewById(R.id.snackbar_text);
            tv.setTypeface(FontLoader.getFont(activity, R.font.montserrat_bold));
            AppUiHelpers.setColorAndDismissSnackbar(activity, R.color.white, tv, snackBar);
        }
    }
}
