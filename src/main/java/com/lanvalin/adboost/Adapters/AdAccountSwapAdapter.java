/*
 * Lists ad accounts for a swap screen and lets the user lock and unlock them within plan limits.
 * The constructor counts how many of the given accounts are unlocked and reads two limits from the
 * current session user. onBindViewHolder paints each row and attaches icon and text listeners that
 * carry the adapter, the zip flag, the holder and the position. toggleLock flips one account's
 * locked flag, keeps unlockedCount in step and repaints the row in place through showLocked or
 * showUnlocked. When it refuses a change, it shows a message through the hosting activity instead.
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

import com.lanvalin.adboost.Activities.SwapAdAccountsActivity;
import com.lanvalin.adboost.Models.AdAccountModel;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;

import java.util.ArrayList;

import unnamed.AdAccountListener;
import unnamed.AppUiHelpers;
import androidx.core.content.ContextCompat;
import unnamed.SwapLockClickListener;
import unnamed.SwapTextClickListener;
import unnamed.UserSessionManager;

public class AdAccountSwapAdapter extends RecyclerView.Adapter<AdAccountSwapAdapter.PersonViewHolder> {

    public ArrayList<AdAccountModel> accounts;
    /**
     * Number of accounts whose locked flag is false. The constructor sets it, and within this
     * class only toggleLock changes it, each time it flips a flag.
     */
    public int unlockedCount=0;
    /**
     * Read once from the session user; compared with unlockLimit to decide whether locking is
     * still allowed when the quota is full.
     */
    public final int zippedLimit;
    /**
     * Maximum number of unlocked accounts, taken from UserSessionManager.getPlanLimit(true).
     */
    public final int unlockLimit;

    public AdAccountListener callback;
    public final Context context;

    /**
     * UserSessionManager.currentUser must be set before construction, since its getter is called
     * directly, and persons must be non-null. For example, three accounts with only the second one
     * locked give unlockedCount 2.
     */
    public AdAccountSwapAdapter(Context context, ArrayList<AdAccountModel> persons,AdAccountListener callback) {
        this.context = context;
        this.accounts = persons;
        this.callback = callback;

        UserModel user = UserSessionManager.currentUser;
        for( AdAccountModel acc : persons){
            if(!acc.isLocked()){
                unlockedCount++;
            }
        }
        zippedLimit=UserSessionManager.currentUser.getAdAccount_zipped();
        unlockLimit=UserSessionManager.getPlanLimit(true);
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = AppUiHelpers.inflateView(viewGroup, R.layout.item_swap_ad_account, viewGroup, false);
        return new PersonViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final PersonViewHolder personViewHolder, final int i) {
        AdAccountModel person = accounts.get(i);
        person.getId();
        person.getAccount_id();
        String name = person.getName();
        String businessName = person.getBusiness_name();
        int accountStatus = person.getAccount_status();
        String currency = person.getCurrency();

        final boolean isLocked = person.isLocked();
        final boolean isZipped = person.isZipped();

        // Locked takes precedence over zipped, as in the plain account list; the zipped look is
        // set inline rather than through a helper.
        if(isLocked) {
            showLocked(personViewHolder);
        }
        else if(isZipped){
            personViewHolder.name.setTextColor(ContextCompat.getColor(context, R.color.blue));
            personViewHolder.locked_unlock_zip_button.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.gzippedbutton));
        }
        else {
            showUnlocked(personViewHolder);
        }


        // Unlike the plain list, the icon animation is set on every bind, with no flag to turn it
        // off.
        Animation hyperspaceJump2 = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.slide_in_right);
        personViewHolder.locked_unlock_zip_button.setAnimation(hyperspaceJump2);

        personViewHolder.name.setText(name);



        if(businessName!=null && !businessName.isEmpty()) {
            AppUiHelpers.setLabeledText("Business: ", businessName, personViewHolder.business_manager);
        }
        else{
            personViewHolder.business_manager.setText("Business: NA");
        }

        // Same code-to-label mapping as the plain list; codes not listed leave the previous text
        // in place.
        switch (accountStatus){
            case (7):personViewHolder.acc_status.setText("Status: PENDING_RISK_REVIEW");break;
            case (8):personViewHolder.acc_status.setText("Status: PENDING_SETTLEMENT");break;
            case (9):personViewHolder.acc_status.setText("Status: IN_GRACE_PERIOD");break;
            case (100):personViewHolder.acc_status.setText("Status: PENDING_CLOSURE");break;
            case (101):personViewHolder.acc_status.setText("Status: CLOSED");break;
            case (202):personViewHolder.acc_status.setText("Status: ANY_CLOSED");break;
            case (201):personViewHolder.acc_status.setText("Status: ANY_ACTIVE");break;
            case (2):personViewHolder.acc_status.setText("Status: DISABLED");break;
            case (3):personViewHolder.acc_status.setText("Status: UNSETTLED");break;
            case (1):personViewHolder.acc_status.setText("Status: ACTIVE");break;
        }

        AppUiHelpers.setLabeledText("Currency: ", currency, personViewHolder.acc_currency);

        // The listeners get isZipped rather than isLocked, plus the position as of this bind.
        personViewHolder.locked_unlock_zip_button.setOnClickListener(new SwapLockClickListener(this,isZipped,personViewHolder,i));
        personViewHolder.text_group.setOnClickListener(new SwapTextClickListener(this,isZipped,personViewHolder,i));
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

    /**
     * Whenever a message is shown, callback must be a SwapAdAccountsActivity.AccountsListener,
     * because it is cast to reach the activity. Zipped accounts never change. Example with
     * unlockLimit 3 and zippedLimit 1: at unlockedCount 3, tapping a locked row shows
     * max_unlocked, while tapping an unlocked row locks it and drops the count to 2; at 2, tapping
     * a locked row unlocks it and brings the count back to 3.
     */
    public final void toggleLock(boolean isZipped,PersonViewHolder holder,int index){
        if(isZipped){
            SwapAdAccountsActivity activity = ((SwapAdAccountsActivity.AccountsListener)callback).activity;
            activity.showMessage(activity.getString(R.string.ad_acc_zipped));
            return;
        }
        // At the quota, unlocking is refused, and locking is allowed only when zippedLimit is
        // below unlockLimit. When zippedLimit is greater than unlockLimit, neither inner branch
        // runs and nothing changes.
        if(unlockedCount==unlockLimit){
            if(zippedLimit==unlockLimit){
                SwapAdAccountsActivity activity = ((SwapAdAccountsActivity.AccountsListener)callback).activity;
                activity.showMessage(activity.getString(R.string.max_unlocked));
                return;
            }
            else if(zippedLimit<unlockLimit){
                if(accounts.get(index).isLocked()){
                    SwapAdAccountsActivity activity = ((SwapAdAccountsActivity.AccountsListener)callback).activity;
                    activity.showMessage(activity.getString(R.string.max_unlocked));
                    return;
                }
                // The model, the counter and the row are updated in place without notifying the
                // adapter.
                unlockedCount--;
                accounts.get(index).setLocked(true);
                showLocked(holder);
            }
        }
        else if(unlockedCount<unlockLimit){
            if(accounts.get(index).isLocked()){
                unlockedCount++;
                accounts.get(index).setLocked(false);
                showUnlocked(holder);
                return;
            }
            unlockedCount--;
            accounts.get(index).setLocked(true);
            showLocked(holder);
        }
    }

    /**
     * Shared by binding and toggleLock, so a locked row looks the same however it got there.
     */
    public final void showLocked(PersonViewHolder personViewHolder){
        personViewHolder.name.setTextColor(ContextCompat.getColor(context, R.color.black));
        personViewHolder.locked_unlock_zip_button.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.glockedlistbutton));
    }

    /**
     * The unlocked counterpart of showLocked, used by both binding and toggleLock so the green
     * name and unlocked icon always appear together.
     */
    public final void showUnlocked(PersonViewHolder personViewHolder){
        personViewHolder.name.setTextColor(ContextCompat.getColor(context, R.color.greenDark));
        personViewHolder.locked_unlock_zip_button.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.gunlockedlistbutton));
    }
}
