/*
 * Declares the one callback that AdAccountAdapter's rows use to reach their screen.
 */
package unnamed;

/** What AdAccountAdapter's rows report to their screen: a tap on a locked account. */
public interface AdAccountActionListener {
    void onLockedAccount();
}
