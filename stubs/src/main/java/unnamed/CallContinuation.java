package unnamed;

/**
 * Stands in for Cloud Functions' call step: with the call's context from ContextContinuation,
 * runs the named callable function (FirebaseFunctions) on the given data.
 */
public class CallContinuation implements TaskContinuation<FirebaseFunctions.CallContext, Task<ResponseWrapper>> {
    public final FirebaseFunctions functions;
    public final String name;
    public final Object data;
    public final CallableOptions options;

    public CallContinuation(FirebaseFunctions functions, String name, Object data, CallableOptions options) {
        this.functions = functions;
        this.name = name;
        this.data = data;
        this.options = options;
    }

    @Override
    public Task<ResponseWrapper> then(Task<FirebaseFunctions.CallContext> task) {
        if (!task.isSuccessful()) {
            return TaskCompletion.forException(task.getException());
        }
        return functions.call(name, data, task.getResult(), options);
    }
}
