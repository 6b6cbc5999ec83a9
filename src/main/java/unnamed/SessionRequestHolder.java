/*
 * Packet handler that pairs a connection holder with a gRPC subchannel state listener; both are
 * fixed at construction.
 */
package unnamed;

import io.grpc.LoadBalancer;

public final class SessionRequestHolder extends Packet.Handler {
    public final ConnectionManager.ConnectionHolder connectionHolder;

    /**
     * The gRPC LoadBalancer listener kept together with the connection holder.
     */
    public final LoadBalancer.SubchannelStateListener request;

    public SessionRequestHolder(ConnectionManager.ConnectionHolder connectionHolder, LoadBalancer.SubchannelStateListener request) {
        super();
        this.connectionHolder = connectionHolder;
        this.request = request;
    }
}
