/*
 * Bridges a send-email-link request to its owner: the result object is ignored and success just
 * calls owner.callback.onComplete, while a failure message goes unchanged to the separate failure
 * listener rather than to the owner.
 */
package unnamed;

/**
 * The answer to a send-email-link request: success completes the caller's task, failure goes to
 * the failure listener.
 */
public final class EmailLinkResultCallback implements AuthTokenListener {
    public final SendEmailLinkCallback owner;
    public final AuthTokenListener failureListener;

    public EmailLinkResultCallback(SendEmailLinkCallback owner, AuthTokenListener failureListener) {
        this.owner = owner;
        this.failureListener = failureListener;
    }

    @Override
    public void onSuccess(Object result) {
        owner.callback.onComplete();
    }

    @Override
    public void onFailure(String message) {
        failureListener.onFailure(message);
    }
}
