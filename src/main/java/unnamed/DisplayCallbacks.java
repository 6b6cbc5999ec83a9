/*
 * A single-method interface, so a lambda can serve; DisplayCallbacksHandler implements it.
 */
package unnamed;

/**
 * What a shown in-app message reports back: that the user clicked one of its actions.
 */
public interface DisplayCallbacks {
    void messageClicked(MessageAction action);
}
