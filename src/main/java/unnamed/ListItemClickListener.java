/*
 * Click handler for one ListFragmentAdapter row, holding the row's lock state, list model and view
 * holder. The adapter's context is cast to Activity, and for unlocked lists also to MainActivity,
 * so the adapter must live in MainActivity or the click throws ClassCastException. The detail
 * screen is started with request code 1 and a shared-element transition from the row's text_group.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.lanvalin.adboost.Activities.ListDetailActivity;
import com.lanvalin.adboost.Activities.MainActivity;
import com.lanvalin.adboost.Activities.UnlockListsActivity;
import com.lanvalin.adboost.Adapters.ListFragmentAdapter;
import com.lanvalin.adboost.Models.ListModel;
import com.lanvalin.adboost.R;

/**
 * Tap on a ListFragmentAdapter row. A locked list opens the unlock screen; any other list opens
 * ListDetailActivity with the list as its itemClickedModel, for a result of the lists tab, so a
 * result code of 1 makes ListsFragment reload its lists.
 */
public final class ListItemClickListener implements View.OnClickListener {
    public final ListFragmentAdapter adapter;
    public final boolean locked;
    public final ListModel item;
    public final ListFragmentAdapter.PersonViewHolder holder;
    public final int position;

    public ListItemClickListener(ListFragmentAdapter adapter, boolean locked, ListModel item, ListFragmentAdapter.PersonViewHolder holder, int position) {
        this.adapter = adapter;
        this.locked = locked;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = (Activity) adapter.context;
        // A locked row only starts UnlockListsActivity, with no result expected, and returns
        // before the detail intent is built.
        if (locked) {
            activity.startActivity(new Intent(activity, UnlockListsActivity.class));
            return;
        }
        Intent intent = new Intent(activity, ListDetailActivity.class);
        // The extra's key is the itemClickedModel string resource, so the detail screen must read
        // the list under that same key.
        intent.putExtra(activity.getString(R.string.itemClickedModel), item);
        // Started from the lists tab, so that its onActivityResult gets the result.
        ((MainActivity) activity).listsFragment.startActivityForResult(intent, 1, ActivityOptions.makeSceneTransitionAnimation(activity,
                holder.text_group, activity.getString(R.string.transition_container)).toBundle());
    }
}
