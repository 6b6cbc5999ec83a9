/*
 * Starts an email reauthentication on the host operation. Given a ReauthResult client and a task
 * source, it first stores a new completion handler wrapping that source on the host, then calls
 * the client's service with the host's request and callback.
 */
package unnamed;

public final class ChannelSubscriber implements ClientCall {
    public final ReauthenticateWithEmailOperation host;

    @Override
    public final void accept(Object client, Object source) {
        ReauthenticateWithEmailOperation reauthenticateWithEmailOperation = this.host;
        ReauthResult reauthResult = (ReauthResult) client;
        reauthenticateWithEmailOperation.completionHandler = new TaskCompletionHandler<>(reauthenticateWithEmailOperation, (TaskResultSource) source);
        reauthResult.getService().reauthenticateWithEmail(reauthenticateWithEmailOperation.request, reauthenticateWithEmailOperation.callback);
    }

    public ChannelSubscriber(ReauthenticateWithEmailOperation reauthenticateWithEmailOperation) {
        this.host = reauthenticateWithEmailOperation;
    }
}
