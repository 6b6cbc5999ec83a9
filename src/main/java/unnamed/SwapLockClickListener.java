/*
 * Forwards a tap on a row's lock button to AdAccountSwapAdapter.toggleLock, handing over the
 * zipped flag, holder and position fixed when the listener was made; the tapped view is ignored.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Adapters.AdAccountSwapAdapter;

/**
 * Tap on the lock button of an AdAccountSwapAdapter row: toggles the account's lock within the plan's
 * limits (AdAccountSwapAdapter.toggleLock), with the zipped state and position of this bind.
 */
public final class SwapLockClickListener implements View.OnClickListener {
    public final AdAccountSwapAdapter adapter;
    public final boolean isZipped;
    public final AdAccountSwapAdapter.PersonViewHolder holder;
    public final int position;

    /**
     * All four fields are final, so a rebind that needs other values must set a new listener.
     */
    public SwapLockClickListener(AdAccountSwapAdapter adapter, boolean isZipped, AdAccountSwapAdapter.PersonViewHolder holder, int position) {
        this.adapter = adapter;
        this.isZipped = isZipped;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.toggleLock(isZipped, holder, position);
    }
}
