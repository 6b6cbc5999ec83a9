package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The future of a gRPC unary call as gRPC's ClientCalls hands it back (a Guava ListenableFuture,
 * served), under the name its callers use. (BundleFuture, once named as a ResultFuture, is a
 * {@link BundleResultReceiver}.)
 */
public interface ResultFuture<V> extends ListenableFuture<V> {
}
