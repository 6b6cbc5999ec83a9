/*
 * Handles the confirm button of the create-and-add dialog. It shows a loading dialog, asks
 * AdAccountSaver to create a list from the typed name and the selected items serialized with the
 * activity's Gson, and waits for the callback. On success the new list is appended to the user's
 * lists and the remaining-list count is stored on the user before the screen closes. On failure
 * the dialog is dismissed and a snackbar is shown on the screen, which stays open.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import com.lanvalin.adboost.Activities.AddToListActivity;
import com.lanvalin.adboost.Models.ListModel;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;
import com.lanvalin.adboost.Utils.LoadingDialog;

import java.util.ArrayList;

/**
 * "Create a new list and add?" dialog, "yes": creates a list named from list_create_edit_text
 * holding the items to add (as JSON), the way ListsFragment creates one. On success the list joins
 * the user's lists, the count of lists left is taken from the result, and the screen closes with
 * result 7, which its callers read as saved on lists (a move answers 4, as the list the items came
 * from changed too); on failure a message is shown.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final AddToListActivity activity;
    public final UserModel user;

    public PositiveClickListener(AddToListActivity activity, UserModel user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String listName = String.valueOf(activity.list_create_edit_text.getText()).trim();
        String interests = activity.gson.toJson(activity.itemsToAdd);
        activity.loadingDialog = new LoadingDialog(activity, 10, false);
        activity.loadingDialog.show();
        // A move (mode 3) takes the items out of the list they came from, written with the new list.
        if (activity.mode == 3) {
            // This runs before createList is called, so it happens whether or not the list is then
            // created.
            activity.removeInterestsFromLists(user.getLists(), activity.itemsToAdd);
        }
        new AdAccountSaver().createList(user.getFb_user_id(), listName, interests, new AdAccountSaver.ListCreationCallback() {
            @Override
            public void onFailure(Exception e) {
                Log.e("Create List", "createList failed", e);
                // The loading dialog made above is dismissed on both paths, so it never stays up
                // after the call ends.
                activity.loadingDialog.dialog.dismiss();
                activity.showSnackbar(activity.getString(R.string.failed_to_create_list));
            }

            @Override
            public void onSuccess(ListModel listModel, int listsLeft) {
                ArrayList<ListModel> lists = user.getLists();
                // A user with no lists yet gets a new list holding just the created one.
                if (lists == null) {
                    lists = new ArrayList<>();
                }
                lists.add(listModel);
                user.setLists(lists);
                user.setLists_left(listsLeft);
                activity.loadingDialog.dialog.dismiss();
                activity.setResult(activity.mode == 3 ? 4 : 7);
                activity.finish();
            }
        });
    }
}
