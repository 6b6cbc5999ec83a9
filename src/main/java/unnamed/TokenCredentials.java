/*
 * Attaches a bearer token to each gRPC call. applyRequestMetadata asks the token source for a
 * token, and whichever listener the token task reaches settles the call: TokenSuccessListener
 * applies the header and TokenFailureListener fails the call. Both listeners run on the executor
 * that gRPC supplies.
 */
package unnamed;

import io.grpc.CallCredentials;
import io.grpc.Metadata;

import java.util.concurrent.Executor;

/**
 * Firestore's call credentials: each call gets an "authorization: Bearer <token>" header with the
 * token from the token source (no header when the source has no token), or fails UNAUTHENTICATED
 * when the token can't be had.
 */
public final class TokenCredentials extends CallCredentials {
    /**
     * The ASCII marshaller sends the header value unchanged as text.
     */
    public static final Metadata.Key<String> AUTHORIZATION_HEADER =
            Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER);

    /** Where the auth token comes from (Firestore's CredentialsProvider). */
    public interface TokenSource {
        Task<String> getToken();
    }

    public final TokenSource tokenSource;

    public TokenCredentials(TokenSource tokenSource) {
        this.tokenSource = tokenSource;
    }

    @Override
    public void applyRequestMetadata(RequestInfo requestInfo, Executor executor, MetadataApplier applier) {
        // The call's metadata is held until the applier is given headers or failed, so one of
        // these two listeners must fire for the call to go on.
        tokenSource.getToken()
                .addOnSuccessListener(executor, new TokenSuccessListener(applier))
                .addOnFailureListener(executor, new TokenFailureListener(applier));
    }

    @Override
    public void thisUsesUnstableApi() {
    }

    /** Applies the token, as the authorization header, to the waiting call. */
    public static final class TokenSuccessListener implements SuccessListener2 {
        public final MetadataApplier applier;

        public TokenSuccessListener(MetadataApplier applier) {
            this.applier = applier;
        }

        @Override
        public void onSuccess(Object token) {
            Metadata metadata = new Metadata();
            // A null token still applies an empty Metadata, so the call goes on without
            // authorization instead of waiting forever.
            if (token != null) {
                metadata.put(AUTHORIZATION_HEADER, "Bearer " + token);
            }
            applier.apply(metadata);
        }
    }
}
