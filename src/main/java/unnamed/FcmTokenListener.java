/*
 * Completes an InstanceIdResult task in one of two modes, chosen by the constructor used. In
 * account-data mode, accountData is non-null and only records the token. In device-token mode, the
 * listener finishes the JwtBuilder and passes the signed compact JWT to the callback. Both modes
 * first copy any token into UserSessionManager.sessionUserLocale.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.iid.InstanceIdResult;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.security.Keys;

/**
 * Receives the device's FCM token when none is stored yet (from FirebaseInstanceId). The token
 * becomes UserSessionManager.sessionUserLocale, and then either
 * - completes the device token UserSessionManager.createDeviceToken was building: FDevice3 and the
 *   user claims from the snapshot are added and the token is signed for the callback; or
 * - goes into the new account's data (FbUserDataCallback) under "fcm_token".
 * Without a token (the task failed) the device token is signed without FDevice3, and the account
 * data keeps no fcm_token.
 */
public final class FcmTokenListener implements OnCompleteListener<InstanceIdResult> {
    public final JwtBuilder builder;
    public final AdAccountStore snapshot;
    public final AtomicReference<Key> signingKey;
    public final TokenCallback2 callback;
    public final HashMap<String, Object> accountData;

    public FcmTokenListener(JwtBuilder builder, AdAccountStore snapshot, AtomicReference<Key> signingKey, TokenCallback2 callback) {
        this.builder = builder;
        this.snapshot = snapshot;
        this.signingKey = signingKey;
        this.callback = callback;
        this.accountData = null;
    }

    public FcmTokenListener(HashMap<String, Object> accountData) {
        // The builder, snapshot, key and callback stay null here; onComplete returns before it
        // reaches any of them.
        this.builder = null;
        this.snapshot = null;
        this.signingKey = null;
        this.callback = null;
        this.accountData = accountData;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<InstanceIdResult> task) {
        String token = null;
        // A successful task with a null result counts as a failure: the token stays null and the
        // error is logged.
        if (task.isSuccessful() && task.getResult() != null) {
            token = task.getResult().getToken();
        } else {
            Log.e("FCM", "token fetch failed", task.getException());
        }
        // A failed fetch leaves any earlier sessionUserLocale value in place.
        if (token != null) {
            UserSessionManager.sessionUserLocale = token;
        }
        if (accountData != null) {
            if (token != null) {
                accountData.put("fcm_token", token);
            }
            // This return keeps account-data mode away from the builder, which is null in that
            // mode.
            return;
        }
        if (token != null) {
            builder.claim("FDevice3", token);
        }
        // These three claims are added in both outcomes, so only FDevice3 depends on the fetch.
        builder.claim("Version Code", snapshot.get("firebase_user_id", String.class))
                .claim("name", snapshot.get("name", String.class))
                .claim("email", snapshot.get("email", String.class));
        // The HMAC key is rebuilt from fixed UTF-8 bytes on every call and left in the shared
        // reference; Keys.hmacShaKeyFor throws WeakKeyException for fewer than 32 bytes.
        signingKey.set(Keys.hmacShaKeyFor("REPLACE_WITH_DEVICE_SIGNING_KEY_AT_LEAST_32_BYTES"
                .getBytes(StandardCharsets.UTF_8)));
        // signWith picks the HMAC-SHA algorithm from the key's size, and compact joins the header,
        // claims and signature into the token string.
        callback.onToken(builder.signWith(signingKey.get()).compact());
    }
}
