/*
 * Runs after a token fetch succeeds. It encodes the token with the app version and the current
 * time and saves it to shared preferences under a key built from subtype, authorizedEntity and
 * scope. It then returns an already completed task holding senderId and the token.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;

public final class TokenFetchCallback implements TokenSuccessListener {
    public final String authorizedEntity;
    public final FirebaseInstanceId instanceId;
    public final String scope;
    public final String senderId;

    public TokenFetchCallback(FirebaseInstanceId firebaseInstanceId, String str, String str2, String str3) {
        this.instanceId = firebaseInstanceId;
        this.authorizedEntity = str;
        this.scope = str2;
        this.senderId = str3;
    }

    @Override
    public PendingTask storeAndReturnToken(Object obj) {
        FirebaseInstanceId firebaseInstanceId = this.instanceId;
        String str = this.authorizedEntity;
        String str2 = this.scope;
        String str3 = this.senderId;
        String str4 = (String) obj;
        TokenStore store = FirebaseInstanceId.b;
        String subtype = firebaseInstanceId.f();
        String appVersion = firebaseInstanceId.g.a();
        // Encoding and writing happen under the store's lock, so concurrent saves to the same
        // store do not interleave.
        synchronized (store) {
            String encoded = ((TokenStore.Entry) null).encode(str4, appVersion, System.currentTimeMillis());
            // A null encoding skips the write, but the token is still returned.
            if (encoded != null) {
                SharedPreferences.Editor edit = store.preferences.edit();
                edit.putString(store.createTokenKey(subtype, str, str2), encoded);
                // commit() writes synchronously, before the task is returned.
                edit.commit();
            }
        }
        return Checks.completedTask(new TokenResult(str3, str4));
    }
}
