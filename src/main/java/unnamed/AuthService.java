/*
 * Lists the requests the Firebase Auth service accepts across the binder; each method takes its
 * request object and the PhoneAuthCallbacks that receive the result, so every answer returns
 * through those callbacks, never as a return value.
 */
package unnamed;

import android.os.IInterface;

/**
 * The Firebase Auth service across the binder: each request goes with the callbacks that get its
 * answer.
 */
public interface AuthService extends IInterface {
    void sendRequest112(Request112 request, PhoneAuthCallbacks callbacks);

    void sendRequest111(Request111 request, PhoneAuthCallbacks callbacks);

    void sendRequest108(Request108 request, PhoneAuthCallbacks callbacks);

    void sendRequest101(Request101 request, PhoneAuthCallbacks callbacks);

    void sendSignInRequest(SignInRequest request, PhoneAuthCallbacks callbacks);

    void sendRequest124(Request124 request, PhoneAuthCallbacks callbacks);

    void sendRequest123(Request123 request, PhoneAuthCallbacks callbacks);

    void sendRequest129(Request129 request, PhoneAuthCallbacks callbacks);
}
