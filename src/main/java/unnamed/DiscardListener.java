/*
 * On click it detaches the adapter and layout manager from recycler_view, if that view exists,
 * then leaves through the back-pressed dispatcher rather than finish().
 */
package unnamed;

import android.content.DialogInterface;

import com.lanvalin.adboost.Activities.SwapAdAccountsActivity;

/**
 * "Yes" in SwapAdAccountsActivity's discard dialog: the lock toggles are dropped and the screen is
 * left, with the list detached first as on the screen's other ways out.
 */
public final class DiscardListener implements DialogInterface.OnClickListener {
    public final SwapAdAccountsActivity activity;

    public DiscardListener(SwapAdAccountsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The null check covers a list that was never set up.
        if (activity.recycler_view != null) {
            activity.recycler_view.setAdapter(null);
            activity.recycler_view.setLayoutManager(null);
        }
        // The dispatcher runs any enabled OnBackPressedCallback; with none enabled, the activity
        // finishes.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
