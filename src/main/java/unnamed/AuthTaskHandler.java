/*
 * Each method forwards one outcome to a single PhoneAuthCallbacks method: a token to
 * onRequestCompleted, plain completion to onRequestFinished, a failure Status to onStatus, a sent
 * code's id to onCodeRetrieved and a timeout's id to onUserIdReceived. A RemoteException, raised
 * when the calling process can no longer be reached, is caught in each method, so the code
 * delivering results keeps running.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

/**
 * Hands the results of a Firebase Auth request back to the caller's binder callbacks. A
 * RemoteException on the way back is logged, not thrown.
 */
public class AuthTaskHandler {
    public final PhoneAuthCallbacks callbacks;
    public final Logger2 logger;

    public AuthTaskHandler(PhoneAuthCallbacks callbacks, Logger2 logger) {
        this.callbacks = callbacks;
        this.logger = logger;
    }

    /** A token (and the user it belongs to, may be null). */
    public void onTokenResult(OAuthToken token, AuthCallbackInfo user) {
        try {
            callbacks.onRequestCompleted(token, user);
        } catch (RemoteException e) {
            // The message goes through logger.format with no arguments and is logged under
            // logger.tag with the exception attached.
            Log.e(logger.tag, logger.format("RemoteException when sending token result.", new Object[0]), e);
        }
    }

    /** The request succeeded with nothing to return. */
    public void onComplete() {
        try {
            callbacks.onRequestFinished();
        } catch (RemoteException e) {
            Log.e(logger.tag, logger.format("RemoteException when sending completion.", new Object[0]), e);
        }
    }

    /** The request failed. */
    public void onFailure(Status status) {
        try {
            callbacks.onStatus(status);
        } catch (RemoteException e) {
            Log.e(logger.tag, logger.format("RemoteException when sending failure result.", new Object[0]), e);
        }
    }

    /** An SMS verification code was sent; the verification id is passed on. */
    public void onCodeSent(String verificationId) {
        try {
            callbacks.onCodeRetrieved(verificationId);
        } catch (RemoteException e) {
            Log.e(logger.tag, logger.format("RemoteException when sending send verification code response.", new Object[0]), e);
        }
    }

    /** The wait for the SMS code ran out; the verification id is passed on. */
    public void onCodeTimeout(String verificationId) {
        try {
            callbacks.onUserIdReceived(verificationId);
        } catch (RemoteException e) {
            Log.e(logger.tag, logger.format("RemoteException when sending auto retrieval timeout response.", new Object[0]), e);
        }
    }

    /** Sending the SMS verification code failed. */
    public void onCodeSendFailed(Status status) {
        // Goes through onFailure, so a send failure reaches the same onStatus callback as any
        // other failure.
        onFailure(status);
    }
}
