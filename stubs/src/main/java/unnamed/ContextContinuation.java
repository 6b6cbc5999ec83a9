package unnamed;

/**
 * Stands in for Cloud Functions' first step of a call: once the provider is ready, gets the
 * call's context (the signed-in user's id) for the call step (CallContinuation).
 */
public class ContextContinuation implements TaskContinuation<Void, Task<FirebaseFunctions.CallContext>> {
    public final FirebaseFunctions functions;
    public final Task<Void> providerTask;

    public ContextContinuation(FirebaseFunctions functions, Task<Void> providerTask) {
        this.functions = functions;
        this.providerTask = providerTask;
    }

    @Override
    public Task<FirebaseFunctions.CallContext> then(Task<Void> task) {
        return functions.getContext();
    }
}
