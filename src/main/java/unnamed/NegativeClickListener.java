/*
 * Dismisses the dialog and does nothing else; the held activity is not touched and the button
 * index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanvalin.adboost.Activities.AddToListActivity;

/** "Create a new list and add?" dialog, "no": closes the dialog; the typed name stays. */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final AddToListActivity activity;

    public NegativeClickListener(AddToListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
