/*
 * Holds one shared content-type key whose values pass through the ASCII string marshaller.
 */
package unnamed;

import io.grpc.Metadata;

/** gRPC's standard header keys (GrpcUtil). */
public final class GrpcHeaderKeys {
    public static final Metadata.Key<String> CONTENT_TYPE_KEY =
            Metadata.Key.of("content-type", Metadata.ASCII_STRING_MARSHALLER);
}
