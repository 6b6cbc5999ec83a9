/*
 * Shows saved ListModel lists as item_lists rows in a RecyclerView. Each bound row gets the list's
 * name and an interest count parsed from the list's JSON interests string. When deleting is
 * enabled, the row shows either a delete button or a locked button, depending on the list's locked
 * flag. Taps on the text, delete and locked views go to listener objects that receive this
 * adapter, so they can reach its lists, context and action listener.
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

import com.lanvalin.adboost.Models.ListModel;
import com.lanvalin.adboost.R;

import java.util.ArrayList;

import unnamed.AppUiHelpers;
import unnamed.DeleteListClickListener;
import unnamed.JsonMapper;
import unnamed.ListActionListener;
import unnamed.ListInterestsType;
import unnamed.ListItemClickListener;
import unnamed.LockedListClickListener;

public class ListFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //VARIABLES -----------------------------------------------------------------
    public ArrayList<ListModel> lists;

    public final Context context;
    public final ListActionListener listener;
    /**
     * When false, the delete/locked swap in onBindViewHolder is skipped, and only the delete
     * button's transition name is cleared.
     */
    public Boolean deleteEnabled = true;

    public ListFragmentAdapter(Context context, ArrayList<ListModel> lists, ListActionListener listener) {
        this.context = context;
        this.lists = lists;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Recycled holders keep their old button visibility. With deleteEnabled false, whatever
     * visibility the row already had stays as it is.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PersonViewHolder cardViewHolder = (PersonViewHolder) viewHolder;
        ListModel item = this.lists.get(i);
        String id = item.getId();
        String name = item.getName();
        String interests = item.getInterests();
        boolean locked = item.isLocked();


        if (!this.deleteEnabled) {
            cardViewHolder.delete_button.setTransitionName(null);
        } else {
            Animation animation = AnimationUtils.loadAnimation(this.context.getApplicationContext(), R.anim.slide_in_right);
            // Locked lists show only the locked icon and unlocked lists only the delete icon. Both
            // share a freshly loaded slide-in animation.
            if (locked) {
                cardViewHolder.delete_button.setVisibility(View.GONE);
                cardViewHolder.locked_button.setVisibility(View.VISIBLE);
                cardViewHolder.locked_button.setAnimation(animation);
            } else {
                cardViewHolder.locked_button.setVisibility(View.GONE);
                cardViewHolder.delete_button.setVisibility(View.VISIBLE);
                cardViewHolder.delete_button.setAnimation(animation);
            }
        }


        // An empty interests string short-cuts to "0 Interests" without parsing. Any other string
        // is read as JSON into an ArrayList, using the type from ListInterestsType, and passed to
        // the helper with " Interests" as the suffix. The interests string must not be null, since
        // isEmpty is called on it first.
        final String str = interests.isEmpty() ? "0 Interests" : AppUiHelpers.appendSizeAndSuffix((ArrayList) new JsonMapper().fromJson(interests, new ListInterestsType(this).type), new StringBuilder(), " Interests");
        cardViewHolder.name.setText(name);
        cardViewHolder.size.setText(str);
        // The item tap listener gets the locked flag, the item, the holder and the bind-time
        // index. The delete listener gets only the list id and the index.
        cardViewHolder.text_group.setOnClickListener(new ListItemClickListener(this, locked, item, cardViewHolder, i));
        cardViewHolder.delete_button.setOnClickListener(new DeleteListClickListener(this, id, i));
        cardViewHolder.locked_button.setOnClickListener(new LockedListClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, leaving RecyclerView to add the row.
        return new PersonViewHolder(AppUiHelpers.inflateView(parent, R.layout.item_lists, parent, false));
    }

    //VIEWHOLDER
    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        //BIND VIEWS TO VARIABLES ------------------------------------------------------------------------------------
        @BindView(R.id.delete_button)
        public ImageView delete_button;
        @BindView(R.id.locked_button)
        public ImageView locked_button;
        @BindView(R.id.list_name)
        public TextView name;
        @BindView(R.id.list_size)
        public TextView size;
        @BindView(R.id.text_group)
        public LinearLayout text_group;

        public PersonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
