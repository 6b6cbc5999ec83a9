/*
 * Builds a confirmation AlertDialog on click. "No" only closes it, while "Yes" shows a
 * LoadingDialog on the lists fragment and calls ListsRepository.deleteList with a
 * DeleteListHandler that carries the row position. The MainActivity instance is read when the
 * button is clicked, and the fragment and current user when "Yes" is pressed.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.lanvalin.adboost.Activities.MainActivity;
import com.lanvalin.adboost.Adapters.ListFragmentAdapter;
import com.lanvalin.adboost.Fragments.ListsFragment;
import com.lanvalin.adboost.R;
import com.lanvalin.adboost.Utils.LoadingDialog;

/**
 * The delete button of a list row in ListsFragment: after a confirmation the list is deleted
 * (ListsRepository), with the loading dialog shown until the outcome arrives.
 */
public final class DeleteListClickListener implements View.OnClickListener {
    public final ListFragmentAdapter adapter;
    public final String listId;
    public final int position;

    public DeleteListClickListener(ListFragmentAdapter adapter, String listId, int position) {
        this.adapter = adapter;
        this.listId = listId;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = MainActivity.getInstance();
        // The dialog uses the adapter's context and the CalenderStyle theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.CalenderStyle);
        builder.setTitle(R.string.deleteQ);
        builder.setIcon(R.drawable.alerticon);
        builder.setMessage("Are you sure you want to delete this list?");
        // A null listener on "No" just closes the dialog.
        builder.setNegativeButton(R.string.no, null);
        builder.setPositiveButton(R.string.yes, (dialog, which) -> {
            ListsFragment fragment = activity.listsFragment;
            // The new dialog replaces any loadingDialog the fragment held before.
            fragment.loadingDialog = new LoadingDialog(activity, 2, false);
            fragment.loadingDialog.show();
            // The repository and the handler get the same currentUser, since both reads happen in
            // this one call.
            ListsRepository.deleteList(UserSessionManager.currentUser, listId,
                    new DeleteListHandler(activity, UserSessionManager.currentUser, position));
        });
        builder.create().show();
    }
}
