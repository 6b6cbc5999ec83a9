/*
 * Runs on the dialog's positive button: it edits the matching ListModel inside the current user's
 * cached lists, copies the new interests JSON onto the activity's listModel, then writes the whole
 * lists array to the user document. The edit happens before any network call, so the in-memory
 * user already shows the deletion even if the update fails.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanvalin.adboost.Activities.ListDetailActivity;
import com.lanvalin.adboost.Models.InterestModel;
import com.lanvalin.adboost.Models.ListModel;
import com.lanvalin.adboost.Utils.LoadingDialog;

import java.util.ArrayList;

/**
 * "Yes" in ListDetailActivity's delete dialog: the selected interests are taken out of the list as
 * the user's lists hold it (an emptied list stores "", as AddToListActivity does), the user's lists
 * are written, and DeleteListCallback shows the outcome.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ListDetailActivity activity;
    public final ArrayList<InterestModel> selectedInterests;

    public DeleteConfirmListener(ListDetailActivity activity, ArrayList<InterestModel> selectedInterests) {
        this.activity = activity;
        this.selectedInterests = selectedInterests;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // One mapper both reads and writes the interests JSON.
        JsonMapper mapper = new JsonMapper();
        ArrayList<ListModel> lists = UserSessionManager.currentUser.getLists();
        for (ListModel list : lists) {
            // Lists are matched by id; if none matches, nothing is edited but the lists are still
            // written.
            if (list.getId().equals(activity.listModel.getId())) {
                // The stored list less the selected interests, matched by id.
                ArrayList<InterestModel> remaining = list.getInterests().isEmpty() ? new ArrayList<>()
                        : mapper.fromJson(list.getInterests(), new TypeReference<ArrayList<InterestModel>>() {
                }.type);
                // Interests are removed by id, not by object identity, so copies parsed from JSON
                // still match the selected ones.
                remaining.removeIf(i -> selectedInterests.stream().anyMatch(s -> s.getId().equals(i.getId())));
                // An emptied list is stored as "" rather than an empty JSON array, which the
                // isEmpty check above then skips parsing.
                list.setInterests(remaining.isEmpty() ? "" : mapper.toJson(remaining));
                // Keeps the activity's own model in step with the stored list.
                activity.listModel.setInterests(list.getInterests());
            }
        }

        // The new dialog replaces whatever loadingDialog the activity held before.
        activity.loadingDialog = new LoadingDialog(activity, 1, false);
        activity.loadingDialog.show();
        DeleteListCallback callback = new DeleteListCallback(activity, lists);
        // The whole lists array goes through toListMaps and replaces the "lists" field; the task's
        // result is discarded, and only success or the exception reaches the callback.
        new AdAccountSaver().userDocument().update("lists", UserSessionManager.toListMaps(lists))
                .addOnSuccessListener(result -> callback.onSuccess())
                .addOnFailureListener(callback::onError);
    }
}
