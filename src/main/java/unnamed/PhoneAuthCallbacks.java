/*
 * Declares the callbacks that deliver results of account and phone verification requests. These
 * include codes, credentials, tokens, user ids, phone numbers and statuses, as well as request
 * start, finish and cancel events. Because it extends IInterface, an implementation must provide
 * asBinder. Every method may throw RemoteException when the call crosses a process boundary.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface PhoneAuthCallbacks extends IInterface
{
    void onCodeRetrieved( String verificationCode ) throws RemoteException;

    void onCredentialReceived( AccountInfoRequest request ) throws RemoteException;

    void onSignInResult( AccountUpdateRequest request ) throws RemoteException;

    void onUserIdReceived( String userId ) throws RemoteException;

    void onProfileReceived( PhoneVerifyRequest response ) throws RemoteException;

    void onRequestStarted( ) throws RemoteException;

    void onRequestFinished( ) throws RemoteException;

    void onStatus( Status response ) throws RemoteException;

    void onCancelled( ) throws RemoteException;

    void onTokenReceived( SignInResponse verifyCredentialResponse ) throws RemoteException;

    void onResult( ParcelableData wrappedSignInResult ) throws RemoteException;

    void onPhoneNumberReceived( String phoneNumber ) throws RemoteException;

    void onRequestCompleted( OAuthToken wrappedResponse, AuthCallbackInfo mfaResponse ) throws RemoteException;

    /**
     * This callback delivers a Status and a wrapped result together in one call, instead of
     * through onStatus and onResult separately.
     */
    void onStatusWithResult( Status response, ParcelableData wrappedSignInResult ) throws RemoteException;

    void onRequestSent( OAuthToken wrappedResponse ) throws RemoteException;
}
