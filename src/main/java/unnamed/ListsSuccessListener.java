/*
 * Success callback for a list deletion. It stores the remaining lists and the lists-left count on
 * the account, updates the lists screen, dismisses the loading dialog and shows a confirmation
 * snackbar.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.adboost.Fragments.ListsFragment;
import com.lanvalin.adboost.R;

import java.util.ArrayList;
import android.view.View;

public final class ListsSuccessListener implements ResultCallback2 {
    public final ListsRepository.DeleteListCallback target;
    public final ArrayList lists;
    public final int leftCount;

    public ListsSuccessListener(ListsRepository.DeleteListCallback target, ArrayList lists, int leftCount) {
        this.target = target;
        this.lists = lists;
        this.leftCount = leftCount;
    }

    @Override
    public final void onSuccess(Object result) {
        ListsRepository.DeleteListCallback target = this.target;
        ArrayList lists = this.lists;
        int leftCount = this.leftCount;
        DeleteListHandler handler = (DeleteListHandler) target;
        handler.account.setLists(lists);
        handler.account.setLists_left(leftCount);
        // When lists remain, the deleted row is removed from the adapter and the rows from its
        // position onward are refreshed. When none remain, the empty-state art replaces the
        // recycler view.
        if (lists != null && !lists.isEmpty()) {
            RecyclerView.Adapter adapter = handler.host.listsFragment.adapter;
            int position = handler.position;
            adapter.notifyItemRangeRemoved(position, 1);
            int size = lists.size();
            // For example, deleting at position 2 with 5 lists left removes row 2, then notifies 5
            // rows starting at 2.
            adapter.notifyItemRangeChanged(position, size);
        } else {
            handler.host.listsFragment.list_not_found_art.setVisibility(View.VISIBLE);
            handler.host.listsFragment.recycler_view.setVisibility(View.GONE);
        }

        handler.host.listsFragment.loadingDialog.dialog.dismiss();
        ListsFragment fragment = handler.host.listsFragment;
        fragment.showSnackbar(fragment.getString(R.string.list_deleted));
    }
}
