/*
 * Shows a list of ad accounts in a RecyclerView, one item_ad_account row per entry of accounts.
 * onCreateViewHolder inflates a row, and PersonViewHolder fills its widget fields through
 * ButterKnife. onBindViewHolder copies an account's name, business, status and currency into those
 * widgets and picks the color and icon from its lock and zip flags. Taps on the icon and on the
 * text group go to two listener objects, each given the adapter, the lock flag, the position, the
 * holder and the account. The list is held by reference, so changes made to it elsewhere show on
 * the next bind.
 */
package com.lanvalin.adboost.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.R;

import java.util.ArrayList;

import unnamed.AdAccountActionListener;
import unnamed.AdAccountClickListener;
import unnamed.AdAccountClickListener2;
import unnamed.AppUiHelpers;
import androidx.core.content.ContextCompat;

public class AdAccountAdapter extends RecyclerView.Adapter<AdAccountAdapter.PersonViewHolder> {

    /**
     * Backing list, stored as given; it must be non-null, since getItemCount and onBindViewHolder
     * dereference it.
     */
    public ArrayList<AdAccountModel> accounts;

    public final Context context;

    public final AdAccountActionListener listener;

    /**
     * A boxed Boolean that onBindViewHolder unboxes, so it must never be set to null. When false,
     * rows get no transition name and no icon animation.
     */
    public Boolean transitionsEnabled = true;



    public AdAccountAdapter(Context context, ArrayList<AdAccountModel> persons, AdAccountActionListener listener) {
        this.context = context;
        this.accounts = persons;
        this.listener = listener;
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = AppUiHelpers.inflateView(viewGroup, R.layout.item_ad_account, viewGroup, false);
        return new PersonViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PersonViewHolder personViewHolder, final int i) {
        // The position i indexes straight into accounts, so it must be below accounts.size().
        final AdAccountModel person = accounts.get(i);
        person.getId();
        person.getAccount_id();
        String name = person.getName();
        final String businessName = person.getBusiness_name();
        final int accountStatus = person.getAccount_status();
        String currency = person.getCurrency();

        boolean isLocked = person.isLocked();
        boolean isZipped = person.isZipped();

        // Locked wins over zipped: an account with both flags set gets the black name and the
        // locked icon. Every branch sets both color and icon, so a recycled row never keeps
        // another account's look.
        if(isLocked) {
            personViewHolder.name.setTextColor(ContextCompat.getColor(context, R.color.black));
            personViewHolder.locked_unlock_zip_button.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.lockedlisticon));
        }
        else if(isZipped){
            personViewHolder.name.setTextColor(ContextCompat.getColor(context, R.color.blue));
            personViewHolder.locked_unlock_zip_button.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.zip));
        }
        else {
            personViewHolder.name.setTextColor(ContextCompat.getColor(context, R.color.greenDark));
            personViewHolder.locked_unlock_zip_button.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.unlock));
        }

        if(transitionsEnabled) {
            // The position makes each row's transition name unique; for example, row 3 gets
            // fragment_container_transform_ad_acc3.
            personViewHolder.main_layout.setTransitionName("fragment_container_transform_ad_acc" + i);
            Animation hyperspaceJump2 = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.slide_in_right);
            personViewHolder.locked_unlock_zip_button.setAnimation(hyperspaceJump2);
        } else{
            // Cleared so a recycled holder does not keep a name from an earlier bind.
            personViewHolder.main_layout.setTransitionName(null);
        }
        personViewHolder.name.setText(name);

        // Null and empty business names both show NA.
        if(businessName!=null && !businessName.isEmpty()) {
            AppUiHelpers.setLabeledText("Business: ", businessName, personViewHolder.business_manager);
        }
        else{
            personViewHolder.business_manager.setText("Business: NA");
        }

        // Maps numeric account status codes to labels. Any code not listed sets no text, so the
        // row keeps whatever acc_status showed before.
        switch (accountStatus) {
            case (7):
                personViewHolder.acc_status.setText("Status: PENDING_RISK_REVIEW");
                break;
            case (8):
                personViewHolder.acc_status.setText("Status: PENDING_SETTLEMENT");
                break;
            case (9):
                personViewHolder.acc_status.setText("Status: IN_GRACE_PERIOD");
                break;
            case (100):
                personViewHolder.acc_status.setText("Status: PENDING_CLOSURE");
                break;
            case (101):
                personViewHolder.acc_status.setText("Status: CLOSED");
                break;
            case (202):
                personViewHolder.acc_status.setText("Status: ANY_CLOSED");
                break;
            case (201):
                personViewHolder.acc_status.setText("Status: ANY_ACTIVE");
                break;
            case (2):
                personViewHolder.acc_status.setText("Status: DISABLED");
                break;
            case (3):
                personViewHolder.acc_status.setText("Status: UNSETTLED");
                break;
            case (1):
                personViewHolder.acc_status.setText("Status: ACTIVE");
                break;
        }

        AppUiHelpers.setLabeledText("Currency: ", currency, personViewHolder.acc_currency);

        // Both listeners capture the position and the lock flag as they stand at this bind; the
        // icon and the text group each get their own listener class.
        personViewHolder.locked_unlock_zip_button.setOnClickListener(new AdAccountClickListener2(this,isLocked,i,personViewHolder,person));
        personViewHolder.text_group.setOnClickListener(new AdAccountClickListener(this,isLocked,i,personViewHolder,person));
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.acc_name)
        public TextView name;
        @BindView(R.id.business_manager)
        public TextView business_manager;
        @BindView(R.id.acc_currency)
        public TextView acc_currency;
        @BindView(R.id.acc_status)
        public TextView acc_status;
        @BindView(R.id.main_layout)
        public LinearLayout main_layout;
        @BindView(R.id.text_group)
        public LinearLayout text_group;
        @BindView(R.id.locked_unlock_zip_button)
        public ImageView locked_unlock_zip_button;

        public PersonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
