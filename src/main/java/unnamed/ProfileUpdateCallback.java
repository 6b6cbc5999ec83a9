package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Runs after an access token is obtained. It builds a profile update request and sends it, or
 * reports the failure.
 */
public final class ProfileUpdateCallback implements AuthTokenListener {
    public final AuthClientHolder updater;
    public final StringBoolPair profileRequest;
    public final AuthTaskHandler callback;

    /**
     * Creates a callback used for updating profile information.
     *
     * @param updater the auth client holder executing the update.
     * @param profileRequest the object containing the new display name and photo URL.
     * @param callback the task completion handler used to report a failure of the task.
     */
    public ProfileUpdateCallback(
            AuthClientHolder updater,
            StringBoolPair profileRequest,
            AuthTaskHandler callback) {
        this.updater = updater;
        this.profileRequest = profileRequest;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        OAuthToken token = (OAuthToken) result;
        TokenRequest request = new TokenRequest();
        // The token must be non-empty before it is used as the request's id token.
        ParcelUtils.checkNotEmpty(token.accessToken);
        request.idToken = token.accessToken;
        // A field changes only when removal is requested or a new value is given. A null value is
        // deleted, and a non-null value is set even if removal was also requested.
        if (profileRequest.removeDisplayName || profileRequest.displayName != null) {
            if (profileRequest.displayName == null) {
                request.deleteAttributes.values.add("DISPLAY_NAME");
            } else {
                request.displayName = profileRequest.displayName;
            }
        }
        if (profileRequest.removePhotoUri || profileRequest.photoUri != null) {
            if (profileRequest.photoUrl == null) {
                request.deleteAttributes.values.add("PHOTO_URL");
            } else {
                request.photoUrl = profileRequest.photoUrl;
            }
        }
        AuthClientHolder.sendProfileUpdate(updater, callback, token, request, this);
    }

    @Override
    public final void onFailure(String errorMessage) {
        // The error message is converted to a Status so the task fails with it.
        Status status = AuthStatus.toStatus(errorMessage);
        callback.onFailure(status);
    }
}
