/*
 * Deletes a list by writing the remaining lists and a raised lists_left count to the user document
 * in one update, then leaves the outcome to the listeners.
 */
package unnamed;

import com.lanvalin.adboost.Models.ListModel;
import com.lanvalin.adboost.Models.UserModel;

import java.util.ArrayList;

/**
 * Deletes one of the user's lists: the lists without it and one more list left are written to the
 * user document. ListsSuccessListener applies a success to the user and the lists screen,
 * ListDeleteFailureListener reports a failure; both get the caller's DeleteListCallback.
 */
public final class ListsRepository {

    /** Who asked for the deletion (DeleteListHandler). */
    public interface DeleteListCallback {
    }

    public static void deleteList(UserModel account, String listId, DeleteListCallback callback) {
        // Every list whose id equals listId is dropped; e.g. lists A, B and C with B deleted leave
        // A and C.
        ArrayList<ListModel> remaining = new ArrayList<>();
        for (ListModel list : account.getLists()) {
            if (!list.getId().equals(listId)) {
                remaining.add(list);
            }
        }
        // The stored count plus one, e.g. 2 becomes 3. It rises even when no list matched listId.
        int listsLeft = account.getLists_left() + 1;
        // Both fields go in a single update call, so the lists and their count change together.
        new AdAccountSaver().userDocument()
                .update("lists", UserSessionManager.toListMaps(remaining), "lists_left", listsLeft)
                .addOnSuccessListener(new ListsSuccessListener(callback, remaining, listsLeft))
                .addOnFailureListener(new ListDeleteFailureListener(callback));
    }
}
