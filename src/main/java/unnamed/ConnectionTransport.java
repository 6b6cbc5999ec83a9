package unnamed;

/** gRPC's ConnectionClientTransport: a managed transport over one connection to a server. */
public interface ConnectionTransport extends ManagedTransport {
}
