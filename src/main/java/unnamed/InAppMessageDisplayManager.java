/*
 * Holds the collaborators injected for showing messages, plus the mutable current message, its
 * callbacks and the activity. showActiveMessage only records the activity and logs the campaign id
 * when a message is set. removeDisplayedMessage cancels both timers, then clears all three fields
 * so that a later message starts from nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * Shows in-app messages on the activity in front: at most one at a time. The message being shown
 * and its callbacks are kept until it is dismissed.
 */
public class InAppMessageDisplayManager {
    public final InAppMessagingCore inAppMessaging;
    public final dagger.Lazy<?> layoutConfigs;
    public final com.bumptech.glide.RequestManager imageLoader;
    public final RenewableTimer impressionTimer;
    public final RenewableTimer autoDismissTimer;
    public final PopupWindowHelper windowManager;
    public final Application application;
    public final BindingFactory bindingFactory;
    public final MessageAnimator animator;
    public InAppMessageData inAppMessage;
    public DisplayCallbacks callbacks;
    public Activity activity;

    public InAppMessageDisplayManager(InAppMessagingCore inAppMessaging, dagger.Lazy<?> layoutConfigs,
            com.bumptech.glide.RequestManager imageLoader, RenewableTimer impressionTimer, RenewableTimer autoDismissTimer,
            PopupWindowHelper windowManager, Application application, BindingFactory bindingFactory, MessageAnimator animator) {
        this.inAppMessaging = inAppMessaging;
        this.layoutConfigs = layoutConfigs;
        this.imageLoader = imageLoader;
        this.impressionTimer = impressionTimer;
        this.autoDismissTimer = autoDismissTimer;
        this.windowManager = windowManager;
        this.application = application;
        this.bindingFactory = bindingFactory;
        this.animator = animator;
    }

    /** Shows the active message on the activity. */
    public void showActiveMessage(Activity activity) {
        // With no message set, the stored activity is left unchanged.
        if (inAppMessage == null) {
            DebugLog.warn("No active message found to render");
            return;
        }
        this.activity = activity;
        // campaignMetadata is read without a null check, so an active message must carry its
        // metadata.
        DebugLog.logDebug("Displaying in-app message of campaign " + inAppMessage.campaignMetadata.campaignId);
    }

    /** Forgets the active message (after it is dismissed). */
    public void removeDisplayedMessage() {
        impressionTimer.cancel();
        autoDismissTimer.cancel();
        inAppMessage = null;
        callbacks = null;
        activity = null;
    }
}
