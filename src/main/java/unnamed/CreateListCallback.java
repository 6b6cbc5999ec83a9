/*
 * Receives the outcome of creating a list via AdAccountSaver. On failure it logs an analytics
 * message chosen by whether the user already had lists and whether a Firestore code and message
 * exist, then shows the error in the fragment's dialog and a snackbar. On success it adds the new
 * list to the user's lists, shows them, clears the input, dismisses the dialog and stores the
 * remaining-list count.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.lanvalin.adboost.Adapters.ListFragmentAdapter;
import com.lanvalin.adboost.Fragments.ListsFragment;
import com.lanvalin.adboost.Models.ListModel;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.ArrayList;

public class CreateListCallback implements AdAccountSaver.ListCreationCallback {
	public final UserModel userModel;

	public final ListsFragment listsFragment;

	public CreateListCallback(ListsFragment listsFragment, UserModel userModel) {
		this.listsFragment = listsFragment;
		this.userModel = userModel;
	}

	@Override
	public void onFailure(Exception e) {
		// Stays 0 when the exception is not a Firestore one, so the dialog then shows "0".
		int code = 0;
		if (e != null) {
			try {
				// For any other exception type the cast throws, and the catch below logs the "Not
				// Sure if 1st" variant instead.
				FirebaseFirestoreException firebaseFirestoreException = (FirebaseFirestoreException) e;
				code = firebaseFirestoreException.getCode().value();
				final String message = e.getMessage();

				// Only a null lists value counts as a first list here, while onSuccess treats an
				// empty list as first too.
				if (userModel.getLists() != null)
					if (code != 0 && message != null)
						Analytics.getInstance().log("addNewList(Not 1st) onError,Code: " + code + ",Message: " + message);
					else if (code != 0)
						Analytics.getInstance().log("addNewList(Not 1st) onError,Code: " + code);
					else if (message != null)
						Analytics.getInstance().log("addNewList(Not 1st) onError,Message: " + message);
					else
						Analytics.getInstance().log("addNewList(Not 1st) onError");
				else if (code != 0 && message != null)
					Analytics.getInstance().log("addNewList(1st) onError,Code: " + code + ",Message: " + message);
				else if (code != 0)
					Analytics.getInstance().log("addNewList(1st) onError,Code: " + code);
				else if (message != null)
					Analytics.getInstance().log("addNewList(1st) onError,Message: " + message);
				else
					Analytics.getInstance().log("addNewList(1st) onError");
			} catch (Exception ex) {
				if (e.getMessage() != null && !e.getMessage().isEmpty()) {
					Analytics analytics = Analytics.getInstance();
					AppUiHelpers.LogExceptionMessage(e, AppUiHelpers.newBuilderWith("addNewList(Not Sure if 1st) onError in catch,Message: "), analytics);
				} else
					Analytics.getInstance().log("addNewList(Not Sure if 1st) onError in catch");
			}
			// Runs after either logging branch, so every non-null exception is reported.
			Analytics.getInstance().logException(e);

			listsFragment.loadingDialog.showError(String.valueOf(code), 1, false);
		} else listsFragment.loadingDialog.showError("Unknown Error", 1, false);

		listsFragment.showSnackbar(listsFragment.getString(R.string.failed_to_create_list));
	}

	@Override
	public void onSuccess(ListModel listModel, int listsLeft) {
		final ArrayList<ListModel> lists = userModel.getLists();

//		no lists shown yet: reveal the list view and start a new list
		if (lists == null || lists.isEmpty()) {
			listsFragment.list_not_found_art.setVisibility(View.GONE);
			listsFragment.recycler_view.setVisibility(View.VISIBLE);

			// For a first list the new collection holds just the created model, so the log shows
			// 1.
			final ArrayList<ListModel> listList = new ArrayList<>();
			listList.add(listModel);
			userModel.setLists(listList);

			Log.e("onSuccess Empty", String.valueOf(listList.size()));
			listsFragment.showLists(listList);
		} else {
			Log.e("onSuccess NotEmpty", String.valueOf(lists.size()));
			// Appends in place, and because the adapter gets this same object,
			// notifyDataSetChanged redraws the grown list.
			lists.add(listModel);
			Log.e("onSuccess NotEmpty2", String.valueOf(lists.size()));
			userModel.setLists(lists);
			ListFragmentAdapter adapter = listsFragment.adapter;
			adapter.lists = lists;
			adapter.notifyDataSetChanged();
		}

//		clear the input
		listsFragment.list_create_edit_text.getText().clear();

		listsFragment.loadingDialog.dismissDialog();
		// Stored last, from the count passed in by the caller.
		userModel.setLists_left(listsLeft);
		listsFragment.showSnackbar(listsFragment.getString(R.string.list_created));
	}
}
