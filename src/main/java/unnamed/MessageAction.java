/*
 * Holds one action URL, set at construction, which may be null.
 */
package unnamed;

/**
 * The action behind a clicked in-app message button: the URL it opens (may be null).
 */
public class MessageAction {
    public final String actionUrl;

    public MessageAction(String actionUrl) {
        this.actionUrl = actionUrl;
    }
}
