/*
 * Click handler that moves to the item just after the first visible one.
 */
package unnamed;

import android.view.View;

public class NextItemClickListener implements View.OnClickListener {
    public final ItemNavigator navigator;
    public final FragmentHost owner;

    public NextItemClickListener(FragmentHost classifierHost, ItemNavigator navigator) {
        this.owner = classifierHost;
        this.navigator = navigator;
    }

    @Override
    public void onClick(View view) {
        // A first visible position of 3 gives 4. With 5 items it moves there, and with 4 items the
        // click does nothing, so it never goes past the last item.
        int position = this.owner.getLayoutManager().findFirstVisibleItemPosition() + 1;
        if (position < this.owner.recyclerView.getAdapter().getItemCount()) {
            this.owner.setCurrentItem(this.navigator.getItemAt(position));
        }
    }
}
