/*
 * Holds the task that yields the channel, the executor that continuations run on, and the options
 * for each call. createClientCall chains onto the channel task, so callers can ask for calls
 * before the channel exists and get them once it is ready.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.ClientCall;
import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;

import java.util.concurrent.Executor;

/**
 * Firestore's GrpcCallProvider: makes calls on a channel that is still being set up, with the call
 * options every call gets.
 */
public final class DataRequest {
    public final Task<ManagedChannel> channelTask;
    public final Executor executor;
    public final CallOptions options;

    public DataRequest(Task<ManagedChannel> channelTask, Executor executor, CallOptions options) {
        this.channelTask = channelTask;
        this.executor = executor;
        this.options = options;
    }

    /** A task for a new call of the given method, made once the channel is there. */
    @SuppressWarnings("unchecked")
    public <ReqT, RespT> Task<ClientCall<ReqT, RespT>> createClientCall(MethodDescriptor<ReqT, RespT> method) {
        // continueWithTask runs ExecutorTask on executor after channelTask completes; the double
        // cast changes only the compile-time type and checks nothing at run time.
        return (Task<ClientCall<ReqT, RespT>>) (Task<?>) channelTask.continueWithTask(executor, new ExecutorTask(this, method));
    }
}
