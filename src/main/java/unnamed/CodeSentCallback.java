package unnamed;

import com.google.android.gms.common.api.Status;

public final class CodeSentCallback extends AuthTaskHandler {

    public final PhoneAuthManager phoneAuth;
    public final String phoneNumber;

    public CodeSentCallback(PhoneAuthManager phoneAuth, AuthTaskHandler handler, String str) {
        super(handler.callbacks, handler.logger);
        this.phoneAuth = phoneAuth;
        this.phoneNumber = str;
    }


    // Method to handle the event when the SMS verification code is sent to the user
    @Override
    public final void onCodeSent(String verificationId) {
        // Log the event
      PhoneAuthManager.logger.debug("onCodeSent");
        // Retrieve the session for the phone number, if it exists
        PhoneAuthSession session = phoneAuth.sessions.get(phoneNumber);
        if (session == null) {
            return;
        }

        // Notify all callbacks in the session that the code has been sent
        for (AuthTaskHandler verifyTask : session.callbacks) {
            verifyTask.onCodeSent(verificationId);
        }

        // Update the session to indicate that the code has been sent
        session.codeSent = true;
        session.verificationId = verificationId;

        // Handle sessions without a positive timeout
        if (session.timeout <= 0) {
            phoneAuth.expireSession(phoneNumber);
            return;
        }

        // If auto-retrieval is not enabled, wait for the code
        if (!session.autoRetrieve) {
            phoneAuth.waitForCode(phoneNumber);
            return;
        }

        // If auto-retrieval is enabled and the token is not empty, start SMS retrieval
        if (!android.text.TextUtils.isEmpty(session.token)) {
            PhoneAuthManager.startAutoRetrieval(phoneAuth, phoneNumber);
        }
    }

    // Method to handle the event when the SMS verification code request fails
    @Override
    public final void onCodeSendFailed(Status status) {
        // Log the failure with the status code and message
        String statusCode = com.google.android.gms.common.api.CommonStatusCodes.getStatusCodeString(status.getStatusCode());
        String statusMessage = status.getStatusMessage();
        PhoneAuthManager.logger.error(AppUiHelpers.appendFourAndBuild(new StringBuilder(String.valueOf(statusCode).length() + 39 + String.valueOf(statusMessage).length()), "SMS verification code request failed: ", statusCode, " ", statusMessage));

        // Retrieve the session for the phone number, if it exists
        PhoneAuthSession session = phoneAuth.sessions.get(phoneNumber);
        if (session == null) {
            return;
        }

        // Notify all callbacks in the session that the code sending has failed
        for (AuthTaskHandler verifyTask : session.callbacks) {
            verifyTask.onCodeSendFailed(status);
        }

        // Remove the session as it can no longer be used
        phoneAuth.removeSession(phoneNumber);
    }
}
