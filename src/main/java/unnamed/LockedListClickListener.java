/*
 * Opens UnlockListsActivity when a locked row's button is pressed, using the adapter's context
 * both to build the intent and to start it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lanvalin.adboost.Activities.UnlockListsActivity;
import com.lanvalin.adboost.Adapters.ListFragmentAdapter;

/** Lock button of a ListFragmentAdapter row: opens the screen where lists are unlocked. */
public final class LockedListClickListener implements View.OnClickListener {
    public final ListFragmentAdapter adapter;

    public LockedListClickListener(ListFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, so every locked row opens the same screen.
        adapter.context.startActivity(new Intent(adapter.context, UnlockListsActivity.class));
    }
}
