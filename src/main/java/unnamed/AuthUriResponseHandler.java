/*
 * Forwards the outcome of an auth request to an AuthTaskHandler. A success value is cast to
 * AccountInfoRequest and passed to the handler's callbacks. A failure string is turned into a
 * Status and handed to the handler's onFailure.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class AuthUriResponseHandler implements AuthTokenListener {
    public final AuthTaskHandler callback;

    @Override
    public final void onSuccess(
            Object object) {
        // The cast throws ClassCastException if the listener is given any other type.
        AccountInfoRequest accountInfoRequest = (AccountInfoRequest) object;
        AuthTaskHandler authTaskHandler = this.callback;
        Objects.requireNonNull(authTaskHandler);
        try {
            authTaskHandler.callbacks.onCredentialReceived(accountInfoRequest);
        } catch (RemoteException e) {
            Logger2 f;
            f = authTaskHandler.logger;
            Object[] objArr = new Object[0];
            Log.e(f.tag, f.format("RemoteException when sending create auth uri response.", objArr), e);
        }
    }

    @Override
    public final void onFailure(
            String string) {
        Status status;
        status = AuthStatus.toStatus(string);
        callback.onFailure(status);
    }

    public AuthUriResponseHandler(AuthTaskHandler handler) {
        callback = handler;
    }
}
