/*
 * Click handler for one list row. It keeps the adapter, the row's view holder and the position
 * given at creation, and each click passes the holder and position to the adapter's toggleLock.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Adapters.ListSwapAdapter;

public final class PersonClickListener implements View.OnClickListener {
    public final ListSwapAdapter adapter;
    public final ListSwapAdapter.PersonViewHolder holder;
    public final int position;

    public PersonClickListener(ListSwapAdapter adapter, ListSwapAdapter.PersonViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.toggleLock(holder, position);
    }
}
