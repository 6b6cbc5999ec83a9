/*
 * One handler per list row, built with that list's lock flag and model. It checks the lock and the
 * size, opens a loading dialog, changes the lists in memory, then writes them to the user's
 * Firestore document. Only after the write succeeds are the session's lists replaced, the main
 * screen's lists refreshed and the result set. A failed write is logged and shown on the same
 * dialog.
 */
package unnamed;

import android.view.View;

import com.lanvalin.adboost.Activities.AddToListActivity;
import com.lanvalin.adboost.Activities.MainActivity;
import com.lanvalin.adboost.Adapters.AddToListAdapter;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.ListModel;
import com.lanvalin.adboost.Utils.LoadingDialog;

import java.util.ArrayList;

/**
 * A tap on a list in AddToListActivity adds the items being added to that list (mode 1 add, 2 copy),
 * or moves them there from fromList (mode 3), and writes the user's lists. A locked list only shows
 * a message, and so does a list that would grow past 10 items (the limit creating a list keeps).
 * The result is 7, saved on lists; a move answers 4, as the list it came from changed too and
 * ListDetailActivity reloads it.
 */
public final class AddToListClickListener implements View.OnClickListener {
    public final AddToListAdapter adapter;
    public final boolean locked;
    public final ListModel list;
    public final AddToListAdapter.PersonViewHolder holder;

    public AddToListClickListener(AddToListAdapter adapter, boolean locked, ListModel list, AddToListAdapter.PersonViewHolder holder) {
        this.adapter = adapter;
        this.locked = locked;
        this.list = list;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's context is cast to AddToListActivity, so this listener works only inside
        // that activity.
        AddToListActivity activity = (AddToListActivity) adapter.context;
        if (locked) {
            activity.showSnackbar("This list is locked. Unlock it from your lists first.");
            return;
        }
        int currentSize = 0;
        // The list keeps its interests as a JSON string. An empty string counts as zero items
        // without parsing.
        if (!list.getInterests().isEmpty()) {
            // The string is parsed with the activity's Gson only to count the items. A null result
            // also counts as zero.
            ArrayList<InterestModel> current = activity.gson.fromJson(list.getInterests(), new TypeReference<ArrayList<InterestModel>>() {
            }.type);
            if (current != null) {
                currentSize = current.size();
            }
        }
        int total = currentSize + activity.itemsToAdd.size();
        // The limit applies to the sum. For example, 8 stored plus 3 to add gives 11 and is
        // refused, while 7 plus 3 is allowed.
        if (total > 10) {
            activity.showSnackbar(AppUiHelpers.newBuilderWith("Cannot add ").append(activity.itemsToAdd.size())
                    .append(" items to this list. Max List Size is 10").toString());
            return;
        }
        // A fresh dialog is created per click and stored on the activity, so the Firestore
        // callbacks below report on it.
        activity.loadingDialog = new LoadingDialog(activity, 1, false);
        activity.loadingDialog.show();
        // A move takes the items out first, so a move into the list they came from keeps them.
        if (activity.mode == 3) {
            activity.removeInterestsFromLists(UserSessionManager.currentUser.getLists(), activity.itemsToAdd);
        }
        // The returned set of user lists, with this list updated, is the whole value written below
        // and later kept in the session.
        final ArrayList<ListModel> updatedLists = activity.mergeInterestsIntoList(list, activity.itemsToAdd);
        // The entire lists field of the user document is replaced with the updated lists,
        // converted to maps by UserSessionManager.toListMaps.
        activity.helper.firestore.collection("user").document(activity.helper.userPath)
                .update("lists", UserSessionManager.toListMaps(updatedLists))
                .addOnSuccessListener(new SuccessListener2() {
                    @Override
                    public void onSuccess(Object result) {
                        // The session is updated only after the write succeeded, so it matches
                        // what was stored.
                        UserSessionManager.currentUser.setLists(updatedLists);
                        activity.loadingDialog.showSuccess(activity.mode == 3 ? "Moved to " + list.getName() : "Added to " + list.getName());
                        MainActivity.getInstance().refreshListsFragment(false);
                        // Setting the result does not finish the activity here.
                        activity.setResult(activity.mode == 3 ? 4 : 7);
                    }
                })
                .addOnFailureListener(new FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // The exception goes to the app logger, and its message is shown on the
                        // loading dialog.
                        AppLogger.getInstance().recordException(e);
                        activity.loadingDialog.showError(e.getMessage(), 1, false);
                    }
                });
    }
}
