package unnamed;

import com.google.android.gms.common.api.Status;

public final class ReauthenticateWithEmailOperation extends AuthOperation {
    public final EmailPasswordRequest credential;

    public ReauthenticateWithEmailOperation(String email, String password, String tenantId) {
        super(2);
        SharedUtils.checkNotEmpty(email, "email cannot be null or empty");
        SharedUtils.checkNotEmpty(password, "password cannot be null or empty");
        this.credential = new EmailPasswordRequest(email, password, tenantId);
    }

    // Method to create a remote call to reauthenticate the user.
    @Override
    public final TaskApiCall<ReauthResult, ?> createRemoteCall() {
        TaskApiCall.Builder builder = new TaskApiCall.Builder<>();
        builder.handler = new ReauthenticateCall(this);
        return builder.build();
    }

    // Method to handle the result of reauthentication and execute subsequent operations.
    @Override
    public final void execute() {
        UserRecord response = UserFactory.createUser(app, accountInfo);

        // Check if the email of the currently signed-in user matches the email in the response.
        if (!user.getEmail().equalsIgnoreCase(response.info.email)) {
            Status status = new Status(17024, null);
            completed = true;
            callback.onResult(null, status);
            return;
        }

        // Updates the user and prepares the result for the callback.
        ((UserUpdateListener) listener).onUserUpdated(tokenResponse, response);
        AuthResultImpl result = new AuthResultImpl(response);
        completed = true;
        callback.onResult(result, null);
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithEmailPasswordWithData";
    }
}
