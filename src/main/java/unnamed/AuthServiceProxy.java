/*
 * Client-side Binder proxy that turns each call into one transaction on a remote service. Every
 * method follows the same steps: take a parcel from obtainRequestParcel, serialize the request
 * through ParcelWriter.write, append the callback binder, and pass the parcel with a fixed
 * transaction code to transactAndReadException. The remote side reads the fields in the order they
 * are written, so the request must come before the callback and each code must match the operation
 * the receiver expects.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AuthServiceProxy extends RemoteProxy implements AuthService {
    public AuthServiceProxy(IBinder iBinder) {
        // The descriptor string is handed to RemoteProxy along with the binder and identifies the
        // remote interface these transactions address.
        super(iBinder, "com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    @Override
    public final void sendRequest112(Request112 request, PhoneAuthCallbacks phoneAuthCallbacks) {
        Parcel requestParcel = obtainRequestParcel();
        ParcelWriter.write(requestParcel, request);
        // A null callback still takes up its slot as a null binder, so the parcel layout is the
        // same either way. A non-null callback must itself be an IBinder, or the cast throws
        // ClassCastException.
        if (phoneAuthCallbacks == null) {
            requestParcel.writeStrongBinder(null);
        } else {
            requestParcel.writeStrongBinder((IBinder) phoneAuthCallbacks);
        }
        // The transaction code 112 selects the remote operation. The sibling methods differ only
        // in request type and in this number.
        transactAndReadException(112, requestParcel);
    }

    @Override
    public final void sendRequest111(Request111 request, PhoneAuthCallbacks phoneAuthCallbacks) {
        Parcel requestParcel = obtainRequestParcel();
        ParcelWriter.write(requestParcel, request);
        // The callback handling and write order are the same as in sendRequest112, so the remote
        // reader sees the same layout, with transaction code 111.
        if (phoneAuthCallbacks == null) {
            requestParcel.writeStrongBinder(null);
        } else {
            requestParcel.writeStrongBinder((IBinder) phoneAuthCallbacks);
        }
        transactAndReadException(111, requestParcel);
    }

    @Override
    public final void sendRequest108(Request108 request, PhoneAuthCallbacks phoneAuthCallbacks) {
        Parcel requestParcel = obtainRequestParcel();
        ParcelWriter.write(requestParcel, request);
        if (phoneAuthCallbacks == null) {
            requestParcel.writeStrongBinder(null);
        } else {
            requestParcel.writeStrongBinder((IBinder) phoneAuthCallbacks);
        }
        transactAndReadException(108, requestParcel);
    }

    @Override
    public final void sendRequest101(Request101 request, PhoneAuthCallbacks phoneAuthCallbacks) {
        Parcel requestParcel = obtainRequestParcel();
        ParcelWriter.write(requestParcel, request);
        if (phoneAuthCallbacks == null) {
            requestParcel.writeStrongBinder(null);
        } else {
            requestParcel.writeStrongBinder((IBinder) phoneAuthCallbacks);
        }
        // The request and the callback slot are written in the same order as in every sibling, and
        // transaction code 101 selects the operation.
        transactAndReadException(101, requestParcel);
    }

    @Override
    public final void sendSignInRequest(SignInRequest signInRequest, PhoneAuthCallbacks phoneAuthCallbacks) {
        Parcel requestParcel = obtainRequestParcel();
        ParcelWriter.write(requestParcel, signInRequest);
        if (phoneAuthCallbacks == null) {
            requestParcel.writeStrongBinder(null);
        } else {
            requestParcel.writeStrongBinder((IBinder) phoneAuthCallbacks);
        }
        // This method's name carries no number, but it is still a numbered transaction: code 103.
        transactAndReadException(103, requestParcel);
    }

    @Override
    public final void sendRequest124(Request124 request, PhoneAuthCallbacks phoneAuthCallbacks) {
        Parcel requestParcel = obtainRequestParcel();
        ParcelWriter.write(requestParcel, request);
        if (phoneAuthCallbacks == null) {
            requestParcel.writeStrongBinder(null);
        } else {
            requestParcel.writeStrongBinder((IBinder) phoneAuthCallbacks);
        }
        // Code 124 is sent after the same two writes: the request first, then the callback binder
        // or null.
        transactAndReadException(124, requestParcel);
    }

    @Override
    public final void sendRequest123(Request123 request, PhoneAuthCallbacks phoneAuthCallbacks) {
        Parcel requestParcel = obtainRequestParcel();
        ParcelWriter.write(requestParcel, request);
        if (phoneAuthCallbacks == null) {
            requestParcel.writeStrongBinder(null);
        } else {
            requestParcel.writeStrongBinder((IBinder) phoneAuthCallbacks);
        }
        transactAndReadException(123, requestParcel);
    }

    @Override
    public final void sendRequest129(Request129 request, PhoneAuthCallbacks phoneAuthCallbacks) {
        Parcel requestParcel = obtainRequestParcel();
        ParcelWriter.write(requestParcel, request);
        if (phoneAuthCallbacks == null) {
            requestParcel.writeStrongBinder(null);
        } else {
            requestParcel.writeStrongBinder((IBinder) phoneAuthCallbacks);
        }
        transactAndReadException(129, requestParcel);
    }
}
