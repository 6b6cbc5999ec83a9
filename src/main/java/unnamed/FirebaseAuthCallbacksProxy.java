/*
 * Sends auth callback events to another process over a binder. Each method obtains a request
 * parcel from the base class and writes its arguments in parameter order. Parcelable arguments go
 * through ParcelWriter and strings go through Parcel.writeString. The parcel is then sent with
 * transactOneway under a fixed code from 1 to 15, one code per method. Methods without arguments
 * send an empty parcel, so the code alone identifies the event. The receiving side must map the
 * same codes and read the arguments in the same order, so neither the codes nor the write order
 * can change on only one side.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class FirebaseAuthCallbacksProxy extends RemoteProxy implements PhoneAuthCallbacks {

  public FirebaseAuthCallbacksProxy(IBinder impl) {
    // The descriptor string names the remote callback interface and is handed to the base class
    // along with the binder.
    super(impl, "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
  }

  @Override
  public final void onRequestSent(OAuthToken info)
      throws RemoteException {
    Parcel data = obtainRequestParcel();
    ParcelWriter.writeParcelable(data, info);
    // transactOneway receives no reply parcel, so none of these methods reads anything back.
    transactOneway(1, data);
  }

  @Override
  public final void onRequestCompleted(OAuthToken result,
      AuthCallbackInfo status) throws RemoteException {
    Parcel data = obtainRequestParcel();
    ParcelWriter.writeParcelable(data, result);
    // The token is written before the status info, and the receiver must read them in that order.
    ParcelWriter.writeParcelable(data, status);
    transactOneway(2, data);
  }

  @Override
  public final void onCredentialReceived(AccountInfoRequest result)
      throws RemoteException {
    Parcel data = obtainRequestParcel();
    ParcelWriter.writeParcelable(data, result);
    transactOneway(3, data);
  }

  @Override
  public final void onTokenReceived(SignInResponse result)
          throws RemoteException {
    Parcel data = obtainRequestParcel();
    ParcelWriter.writeParcelable(data, result);
    transactOneway(4, data);
  }

  @Override
  public final void onStatus(Status result) throws RemoteException {
    Parcel data = obtainRequestParcel();
    ParcelWriter.writeParcelable(data, result);
    transactOneway(5, data);
  }

  @Override
  public final void onRequestStarted() throws RemoteException {
    Parcel data = obtainRequestParcel();
    transactOneway(6, data);
  }

  @Override
  public final void onCancelled() throws RemoteException {
    Parcel data = obtainRequestParcel();
    transactOneway(7, data);
  }

  @Override
  public final void onCodeRetrieved(String verificationId)
      throws RemoteException {
    Parcel data = obtainRequestParcel();
    // Parcel.writeString also accepts null, so a null verification id is sent as a null string
    // rather than failing here.
    data.writeString(verificationId);
    transactOneway(8, data);
  }

  @Override
  public final void onUserIdReceived(String uid) throws RemoteException {
    Parcel data = obtainRequestParcel();
    data.writeString(uid);
    transactOneway(9, data);
  }

  @Override
  public final void onResult(ParcelableData status) throws RemoteException {
    Parcel data = obtainRequestParcel();
    ParcelWriter.writeParcelable(data, status);
    transactOneway(10, data);
  }

  @Override
  public final void onPhoneNumberReceived(String result)
      throws RemoteException {
    Parcel data = obtainRequestParcel();
    data.writeString(result);
    transactOneway(11, data);
  }

  @Override
  public final void onStatusWithResult(Status status,
      ParcelableData result) throws RemoteException {
    Parcel data = obtainRequestParcel();
    // Here the status comes first and the payload second, which is the reverse of
    // onRequestCompleted's token-then-info order.
    ParcelWriter.writeParcelable(data, status);
    ParcelWriter.writeParcelable(data, result);
    transactOneway(12, data);
  }

  @Override
  public final void onRequestFinished() throws RemoteException {
    Parcel data = obtainRequestParcel();
    transactOneway(13, data);
  }

  @Override
  public final void onSignInResult(AccountUpdateRequest response)
      throws RemoteException {
    Parcel data = obtainRequestParcel();
    ParcelWriter.writeParcelable(data, response);
    transactOneway(14, data);
  }

  @Override
  public final void onProfileReceived(PhoneVerifyRequest response)
      throws RemoteException {
    Parcel data = obtainRequestParcel();
    ParcelWriter.writeParcelable(data, response);
    transactOneway(15, data);
  }
}
