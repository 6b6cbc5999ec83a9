/*
 * Shows the interest lists from ListModel entries. Each row gives the list name, a count of the
 * interests it holds, and a lock marker when the list is locked. onBindViewHolder parses each
 * list's stored interests JSON only to build the count text. The text group gets a listener that
 * receives this adapter, the lock flag, the model and the holder.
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

import unnamed.AddToListClickListener;
import unnamed.AddToListListener;
import unnamed.AppUiHelpers;
import unnamed.InterestsTypeToken;
import unnamed.JsonMapper;

public class AddToListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public ArrayList<ListModel> lists;
    public final AddToListListener listener;

    public AddToListAdapter(Context context, ArrayList<ListModel> lists, AddToListListener listener) {
        this.lists = lists;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        PersonViewHolder pholder = (PersonViewHolder) holder;

        ListModel list = lists.get(position);

        final String id = list.getId();
        final String name = list.getName();
        final String interestsJson = list.getInterests();
        final boolean locked = list.isLocked();

        // The animation is loaded only for locked rows. Unlocked rows hide the marker explicitly,
        // because a recycled row may still show it.
        if(locked){
            Animation animSlideIn = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.slide_in_right);
            pholder.locked_button.setVisibility(View.VISIBLE);
            pholder.locked_button.setAnimation(animSlideIn);
        }
        else{
            pholder.locked_button.setVisibility(View.GONE);
        }

        //Built for a text that shows how many interests are in the list
        String listSize = "";
        // getInterests must not be null, as isEmpty is called on it. An empty string is shown as 0
        // Interests without any parsing.
        if(interestsJson.isEmpty()){
            listSize = "0 Interests";
        }else {
            // The JSON is parsed into a list using the type held by InterestsTypeToken. The result
            // goes to appendSizeAndSuffix with the suffix " Interests" to build the shown text.
            ArrayList interests = (ArrayList) new JsonMapper().fromJson(interestsJson, new InterestsTypeToken(this).type);
            listSize = AppUiHelpers.appendSizeAndSuffix(interests, new StringBuilder(), " Interests");
        }

        pholder.name.setText(name);
        pholder.size.setText(listSize);

        // The listener receives the lock flag captured at this bind, together with the model and
        // the holder.
        pholder.text_group.setOnClickListener(new AddToListClickListener(this, locked, list, pholder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUiHelpers.inflateView(parent, R.layout.item_add_to_lists, parent, false);
        return new PersonViewHolder(view);
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_group) public LinearLayout text_group;

        @BindView(R.id.list_name) public TextView name;

        @BindView(R.id.list_size) public TextView size;

        @BindView(R.id.locked_button) public ImageView locked_button;

        public PersonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
