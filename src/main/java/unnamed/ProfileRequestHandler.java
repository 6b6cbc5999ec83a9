/*
 * Copies the five listed profile fields from a Graph JSON response into the shared params map. A
 * null profile leaves params untouched. Absent fields are skipped rather than written as blanks,
 * present ones overwrite earlier entries under the same key, and other fields in the response are
 * ignored.
 */
package unnamed;

import org.json.JSONObject;

import java.util.Map;

/**
 * Receives the signed-in user's Graph profile ("me" with id, name, email, first_name, last_name)
 * during sign-up, for the given Firebase user id and login token: each field present is put into
 * params, the map the account creation reads (name, email, ...). step is the sign-up step that
 * goes on with them.
 */
public final class ProfileRequestHandler {
    public static final String[] FIELDS = {"id", "name", "email", "first_name", "last_name"};

    public final String userId;
    public final AdAccountFetcher.SignupStep step;
    public final Session token;
    public final Map params;

    public ProfileRequestHandler(String userId, AdAccountFetcher.SignupStep step, Session token, Map params) {
        this.userId = userId;
        this.step = step;
        this.token = token;
        this.params = params;
    }

    public final void onProfile(JSONObject profile) {
        if (profile == null) {
            return;
        }
        for (String field : FIELDS) {
            if (profile.has(field)) {
                // optString stores the field as a string even when the JSON holds a number.
                params.put(field, profile.optString(field));
            }
        }
    }
}
