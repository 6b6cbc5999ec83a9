/*
 * Value holder tying a LayoutConfig and a LayoutInflater to one InAppMessageData. It stores the
 * three references as given, with no null checks, and each getter returns its field unchanged.
 */
package unnamed;

import android.view.LayoutInflater;

/**
 * Binds one in-app message to its layout: the layout config, the inflater and the message.
 */
public class LayoutBinder {
    public final LayoutConfig config;
    public final LayoutInflater inflater;
    public final InAppMessageData message;

    public LayoutBinder(LayoutConfig config, LayoutInflater inflater, InAppMessageData message) {
        this.config = config;
        this.inflater = inflater;
        this.message = message;
    }

    public LayoutConfig getConfig() {
        return config;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public InAppMessageData getMessage() {
        return message;
    }
}
