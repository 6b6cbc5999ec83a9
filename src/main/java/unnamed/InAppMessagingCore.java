/*
 * Stores two independent settings through plain setters: a suppression flag and the display
 * component, which clearDisplayListener resets to null. Neither setter checks or synchronizes, so
 * the last call wins.
 */
package unnamed;

/**
 * The headless in-app messaging SDK as its display sees it: whether messages are suppressed, and
 * the display that shows triggered messages.
 */
public class InAppMessagingCore {
    public boolean messagesSuppressed;
    public com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay display;

    public void setMessageDisplayComponent(com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay display) {
        this.display = display;
    }

    public void clearDisplayListener() {
        this.display = null;
    }

    public void setMessagesSuppressed(boolean suppressed) {
        this.messagesSuppressed = suppressed;
    }
}
