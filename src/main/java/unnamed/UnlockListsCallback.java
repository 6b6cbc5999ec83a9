/*
 * A single-method callback whose argument arrives as a plain Object, so implementations cast it
 * themselves.
 */
package unnamed;

/**
 * What UnlockListsActivity gives its ListSwapAdapter (as a lambda): the chosen lock states of the
 * lists are to be confirmed, which the screen does through its subscription check and confirm
 * action.
 */
public interface UnlockListsCallback {
    void onListsSwapped(Object lists);
}
