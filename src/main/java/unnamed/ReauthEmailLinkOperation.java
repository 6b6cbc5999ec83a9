/*
 * Reauthenticates with an email-link credential and accepts the result only when it belongs to the
 * current user. executeOperation builds an AuthUser from the account response and compares its uid
 * with the current user's, ignoring case. On a match, it notifies the update callback, marks the
 * operation completed and reports an AuthResultData. Otherwise it completes with status 17024 and
 * no result.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ReauthEmailLinkOperation extends AuthOperation {

  public final CredentialHelper credentialRequest;

  public ReauthEmailLinkOperation(CredentialRequest credential) {
    super(2);

    // The credential is checked before it is wrapped, so a null credential fails at construction
    // time.
    ParcelUtils.checkNotNull(credential, "credential cannot be null or empty");

    credentialRequest = new CredentialHelper(credential);
  }

  @Override
  public final String getOperationName() {
    return "reauthenticateWithEmailLinkWithData";
  }

  @Override
  public final ApiCallDescriptor<AuthApiClient, ?> createTaskApiCall() {
    ApiCallDescriptor.Builder builder = new ApiCallDescriptor.Builder<>();
    // The runner holds this operation, so running the built API call works on this instance.
    builder.runner = new ApiCallRunner(this);
    return builder.build();
  }

  @Override
  public final void executeOperation() {
    AuthUser response = UserMapper.createUser(app, accountResponse);

    if (currentUser.getUid()
            .equalsIgnoreCase(response.userInfo.uid)) {
      ((UserUpdateCallback) callback).onUserUpdated(tokenResponse, response);

      final AuthResultData result = new AuthResultData(response);
      // completed is set before resultCallback runs, on both the success path and the failure
      // path.
      completed = true;
      resultCallback.onResult(result, null);
      return;
    }

    // The returned user is not the current user, so the operation fails.
    final Status status = new Status(17024, null);
    completed = true;
    resultCallback.onResult(null, status);
  }
}
