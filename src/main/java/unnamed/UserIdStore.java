/*
 * Holds static state only, with no methods and no instances; all reading and writing of the id
 * happens in other code.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The app events user id store (the Facebook SDK's AnalyticsUserIDStore, whose state is not
 * public): the id, loaded once from the default shared preferences, under a read/write lock.
 */
public final class UserIdStore {
    public static final String TAG = "AnalyticsUserIDStore";
    public static final String USER_ID_KEY = "com.facebook.appevents.AnalyticsUserIDStore.userID";
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Volatile, so other threads see a change to the flag without taking the lock.
     */
    public static volatile boolean initialized;
    public static String userId;

    private UserIdStore() {
    }
}
