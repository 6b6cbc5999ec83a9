/*
 * Passes in-app message display requests to an InAppMessageDisplayManager bound to one Activity. A
 * message is shown only when the manager holds no active message; otherwise the trigger is logged
 * and dropped.
 */
package unnamed;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import java.util.Objects;

public final class InAppDisplayListener implements FirebaseInAppMessagingDisplay {
    public final Activity activity;
    public final InAppMessageDisplayManager manager;

    public InAppDisplayListener(InAppMessageDisplayManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void displayMessage(InAppMessageData message, DisplayCallbacks callbacks) {
        InAppMessageDisplayManager manager = this.manager;
        Activity activity = this.activity;
        // The manager's message field serves as its single active-message slot. It is filled,
        // together with the callbacks, before showActiveMessage runs, and a missing inAppMessaging
        // throws NullPointerException before either field is written.
        if (manager.inAppMessage == null) {
            Objects.requireNonNull(manager.inAppMessaging);
            manager.inAppMessage = message;
            manager.callbacks = callbacks;
            manager.showActiveMessage(activity);
            return;
        }
        DebugLog.log("Active FIAM exists. Skipping trigger");
    }
}
