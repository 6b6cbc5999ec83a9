package unnamed;

/**
 * Dagger module of the in-app messaging gRPC client (its provider builds the blocking stub).
 */
public class GrpcClientModule {
}
