/*
 * Each getTask call builds a fresh call context and wraps it in a task that is already complete.
 * The user id comes from the auth holder. The id is null when the holder is null or yields no
 * provider, rather than the call failing.
 */
package unnamed;

/**
 * Cloud Functions' context provider: the context of a callable call, made from the signed-in
 * user (when Firebase Auth is there). The instance id and App Check are held for the call too.
 */
public class CallContextProvider implements TaskSource {
    public final ComponentHolder<AuthTokenProvider> authProvider;
    public final ComponentHolder<InstanceIdProvider> instanceIdProvider;
    public final ResultListener<AppCheckProvider> appCheckProvider;

    public CallContextProvider(ComponentHolder<AuthTokenProvider> authProvider,
            ComponentHolder<InstanceIdProvider> instanceIdProvider, ResultListener<AppCheckProvider> appCheckProvider) {
        this.authProvider = authProvider;
        this.instanceIdProvider = instanceIdProvider;
        this.appCheckProvider = appCheckProvider;
    }

    @Override
    public Task<FirebaseFunctions.CallContext> getTask() {
        // Both null checks are needed because the holder itself or the provider it returns may be
        // missing.
        AuthTokenProvider auth = authProvider == null ? null : authProvider.get();
        return TaskCompletion.forResult(new FirebaseFunctions.CallContext(auth == null ? null : auth.getUid()));
    }
}
