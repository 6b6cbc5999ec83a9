/*
 * Single callback that receives a token string once it is built.
 */
package unnamed;

/** Gets the signed device token UserSessionManager.createDeviceToken builds (for support emails). */
public interface TokenCallback2 {
    void onToken(String token);
}
