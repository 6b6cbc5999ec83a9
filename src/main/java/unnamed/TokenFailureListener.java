/*
 * Failure half of TokenCredentials' token lookup: it ends the waiting call with an UNAUTHENTICATED
 * status.
 */
package unnamed;

import io.grpc.CallCredentials;
import io.grpc.Status;

/** Fails the waiting call with UNAUTHENTICATED when the auth token could not be had. */
public final class TokenFailureListener implements FailureListener {
    public final CallCredentials.MetadataApplier applier;

    public TokenFailureListener(CallCredentials.MetadataApplier applier) {
        this.applier = applier;
    }

    @Override
    public void onFailure(Exception e) {
        // The exception is kept as the status cause for logging upstream.
        applier.fail(Status.UNAUTHENTICATED.withCause(e));
    }
}
