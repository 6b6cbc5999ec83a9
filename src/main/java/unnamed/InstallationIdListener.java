/*
 * Stateless success listener, shared through INSTANCE, that takes the result as a String
 * installation ID and logs it through DebugLog.
 */
package unnamed;

public final class InstallationIdListener implements SuccessListener2 {
    public static final InstallationIdListener INSTANCE = new InstallationIdListener();

    @Override
    public final void onSuccess(Object result) {
        String installationId = (String) result;
        DebugLog.log("Starting InAppMessaging runtime with Installation ID " + installationId);
    }
}
