/*
 * Holds a user id; getUserId returns exactly the public final field.
 */
package unnamed;

/**
 * The account a create-account step works for: the id of the signed-in user, whose profile
 * AccountExistsCallback then asks the Graph API for.
 */
public class SessionStore {
    public final String userId;

    public SessionStore(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
