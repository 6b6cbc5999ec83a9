/*
 * Click handler that makes the fragment show the item just before the last visible one.
 */
package unnamed;

import android.view.View;

public class PreviousItemClickListener implements View.OnClickListener {
    public final ItemNavigator adapter;
    public final FragmentHost fragment;

    public PreviousItemClickListener(FragmentHost fragment, ItemNavigator adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // For example, last visible position 3 selects adapter item 2; a last visible position of
        // 0 or less leaves the current item unchanged.
        int lastVisibleItemPosition = this.fragment.getLayoutManager().findLastVisibleItemPosition() - 1;
        if (lastVisibleItemPosition >= 0) {
            this.fragment.setCurrentItem(this.adapter.getItem(lastVisibleItemPosition));
        }
    }
}
