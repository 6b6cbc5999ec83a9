/*
 * Carries three references as public final fields and declares no methods of its own, so whatever
 * receives this callback reads the context, listener and saver straight from these fields.
 */
package unnamed;

import android.app.Activity;

/**
 * What FailedPaymentActivity gives FirestoreListener while it watches the user document after a
 * payment: the screen (context), the screen's callback (listener) and the saver whose listener
 * registration is stopped once the outcome is known and which runs the renewal reload.
 */
public final class ExpiredSnapshotCallback implements AdAccountSaver.Callback {
    public final Activity context;
    public final EmptyCallback listener;
    public final AdAccountSaver saver;

    public ExpiredSnapshotCallback(Activity context, EmptyCallback listener, AdAccountSaver saver) {
        this.context = context;
        this.listener = listener;
        this.saver = saver;
    }
}
