/*
 * Plain holder that links a container's run context to its host and, through the host, to the
 * server context; every reference is final and set only in a constructor.
 */
package unnamed;

/**
 * The context a container's measurement functions run in: the host that loaded the container,
 * which knows the server context its events are logged under.
 */
public final class ProxyContext {

    /** The host of a loaded container. */
    public static final class Host {
        public final ServerContext serverContext;

        public Host(ServerContext serverContext) {
            this.serverContext = serverContext;
        }
    }

    public final Host host;

    public ProxyContext(Host host) {
        this.host = host;
    }
}
