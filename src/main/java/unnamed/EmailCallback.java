/*
 * EmailSubmitListener calls it with the trimmed address after its format check.
 */
package unnamed;

/** What UserSessionManager.showEmailDialog hands the entered address to. */
public interface EmailCallback {
    void onEmailEntered(String email);
}
