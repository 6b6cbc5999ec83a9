/*
 * A singleton continuation that turns a finished void task into null on success. On failure it
 * converts a gRPC status error into whatever ByteUtils.toFirestoreException builds from that
 * status.
 */
package unnamed;

import io.grpc.StatusException;
import io.grpc.StatusRuntimeException;

/**
 * Firestore's void error transformer: passes a successful task on as null, and rethrows a failed
 * task's gRPC status error as a Firestore exception (any other error as it is).
 */
public enum VoidContinuation implements TaskContinuation<Void, Void> {
    INSTANCE;

    @Override
    public Void then(Task<Void> task) throws Exception {
        if (!task.isSuccessful()) {
            Exception e = task.getException();
            // The checked and the runtime gRPC exceptions both carry a Status, and each is
            // unwrapped the same way.
            if (e instanceof StatusException) {
                throw ByteUtils.toFirestoreException(((StatusException) e).getStatus());
            } else if (e instanceof StatusRuntimeException) {
                throw ByteUtils.toFirestoreException(((StatusRuntimeException) e).getStatus());
            }
            // Other failures are rethrown unchanged, and a null exception here would surface as a
            // NullPointerException.
            throw e;
        }
        return null;
    }
}
