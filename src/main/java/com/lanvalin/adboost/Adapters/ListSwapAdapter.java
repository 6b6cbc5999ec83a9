/*
 * Lets the user choose which saved lists are unlocked, up to a plan limit. The constructor counts
 * the lists already unlocked and reads the limit from UserSessionManager.getPlanLimit(false). Each
 * row shows the list name, an interest count parsed from its JSON string, and a lock button styled
 * for its state. Taps on the button or the text go to PersonClickListener, which is given this
 * adapter, the holder and the position. toggleLock flips a list's locked flag, keeps unlockedCount
 * in step, and restyles the row. Both adapter fields are changed only there, so the count stays
 * valid only while callers go through toggleLock.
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

import com.lanvalin.adboost.Activities.UnlockListsActivity;
import com.lanvalin.adboost.Models.ListModel;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AppUiHelpers;
import androidx.core.content.ContextCompat;
import unnamed.JsonMapper;
import unnamed.PersonClickListener;
import unnamed.SwapInterestsType;
import unnamed.UnlockListsCallback;
import unnamed.UserSessionManager;

public class ListSwapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //VARIABLES ------------------------------------------------------------------------------------
    public ArrayList<ListModel> lists;
    /**
     * Number of lists with locked false. It is set by the constructor and then changed by one for
     * each toggle.
     */
    public int unlockedCount = 0;
    /**
     * The upper bound for unlockedCount, fixed when the adapter is built.
     */
    public final int maxUnlocked;

    public final Context context;
    public UnlockListsCallback swapCallback;

    public ListSwapAdapter(Context context, ArrayList<ListModel> lists, UnlockListsCallback swapCallback) {
        this.context = context;
        this.lists = lists;
        this.swapCallback = swapCallback;
        UserModel currentUser = UserSessionManager.currentUser;
        // Counts unlocked lists once, so toggleLock can compare against the limit without walking
        // the list again. For example, three lists with one locked gives 2.
        Iterator it = lists.iterator();
        while (it.hasNext()) {
            if (!((ListModel) it.next()).isLocked()) {
                unlockedCount++;
            }
        }
        UserSessionManager.currentUser.getAdAccount_zipped();
        maxUnlocked = UserSessionManager.getPlanLimit(false);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PersonViewHolder cardViewHolder = (PersonViewHolder) viewHolder;
        ListModel item = this.lists.get(i);
        item.getId();
        String name = item.getName();
        boolean locked = item.isLocked();
        String interests = item.getInterests();


        // Empty interests give "0 Interests" with no parsing. Other strings are parsed as JSON
        // into an ArrayList with the type from SwapInterestsType before the " Interests" suffix is
        // added.
        final String str = interests.isEmpty() ? "0 Interests" : AppUiHelpers.appendSizeAndSuffix((ArrayList) new JsonMapper().fromJson(interests, new SwapInterestsType(this).type), new StringBuilder(), " Interests");
        cardViewHolder.name.setText(name);
        cardViewHolder.size.setText(str);
        // A new slide-in animation is set on the button for every bind, whatever the lock state.
        Animation animation = AnimationUtils.loadAnimation(this.context.getApplicationContext(), R.anim.slide_in_right);
        cardViewHolder.locked_unlock_button.setAnimation(animation);
        // Either style sets both the name colour and the button drawable, so a recycled row never
        // keeps the previous item's look.
        if (locked) {
            setLockedStyle(cardViewHolder);
        } else {
            setUnlockedStyle(cardViewHolder);
        }
        // Both views get their own PersonViewHolder listener built with the same holder and index,
        // so tapping either one has the same effect.
        cardViewHolder.locked_unlock_button.setOnClickListener(new PersonClickListener(this, cardViewHolder, i));
        cardViewHolder.text_group.setOnClickListener(new PersonClickListener(this, cardViewHolder, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PersonViewHolder(AppUiHelpers.inflateView(parent, R.layout.item_swap_lists, parent, false));
    }

    /**
     * With a limit of 3 and a count of 3, tapping a locked list shows a snackbar and changes
     * nothing, while tapping an unlocked list locks it and the count becomes 2. With a count of 2,
     * a locked list unlocks and the count becomes 3, and an unlocked list locks and the count
     * becomes 1. If the count starts above the limit, neither branch runs and the tap does
     * nothing. The context must be an UnlockListsActivity for the snackbar cast to work.
     */
    public final void toggleLock(PersonViewHolder holder, int position) {
        int i = unlockedCount;
        int i2 = maxUnlocked;
        if (i == i2) {
            if (lists.get(position).isLocked()) {
                UnlockListsActivity activity = (UnlockListsActivity) context;
                activity.showSnackbar(activity.getString(R.string.max_unlocked_lists));
                return;
            }
            unlockedCount--;
            lists.get(position).setLocked(true);
            setLockedStyle(holder);
        } else if (i < i2) {
            if (lists.get(position).isLocked()) {
                unlockedCount++;
                lists.get(position).setLocked(false);
                setUnlockedStyle(holder);
                return;
            }
            unlockedCount--;
            lists.get(position).setLocked(true);
            setLockedStyle(holder);
        }
    }

    /**
     * The locked look uses a black name and the locked drawable. It only changes the view, not the
     * model's flag.
     */
    public final void setLockedStyle(PersonViewHolder holder) {
        TextView name = holder.name;
        Context context = this.context;
        name.setTextColor(ContextCompat.getColor(context, R.color.black));
        holder.locked_unlock_button.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.glockedlistbutton));
    }

    /**
     * The unlocked look uses a dark green name and the unlocked drawable. It leaves the model
     * untouched, as setLockedStyle does.
     */
    public final void setUnlockedStyle(PersonViewHolder holder) {
        TextView name = holder.name;
        Context context = this.context;
        name.setTextColor(ContextCompat.getColor(context, R.color.greenDark));
        holder.locked_unlock_button.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.gunlockedlistbutton));
    }

    //VIEWHOLDER
    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        //BIND VIEWS TO VARIABLES---------------------------------------------------------------
        @BindView(R.id.main_layout)
        public LinearLayout main_layout;
        @BindView(R.id.list_name)
        public TextView name;
        @BindView(R.id.list_size)
        public TextView size;
        @BindView(R.id.locked_unlock_button)
        public ImageView locked_unlock_button;
        @BindView(R.id.text_group)
        public LinearLayout text_group;

        /**
         * ButterKnife fills the five annotated fields from the row. Their ids must exist in
         * item_swap_lists.
         */
        public PersonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
