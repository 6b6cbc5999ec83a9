/*
 * Transport-making side of a client channel. Callers pass a server address, Options and a logger
 * to newClientTransport and get a ConnectionTransport. The factory also lends its timer executor
 * and is closed when no more transports are needed.
 */
package unnamed;

import io.grpc.ChannelLogger;

import java.io.Closeable;
import java.net.SocketAddress;
import java.util.concurrent.ScheduledExecutorService;

/** gRPC's ClientTransportFactory: makes the transports to server addresses. */
public interface TransportFactory extends Closeable {

    ConnectionTransport newClientTransport(SocketAddress serverAddress, Options options, ChannelLogger channelLogger);

    /** The executor the factory's transports schedule their timers on. */
    ScheduledExecutorService getScheduledExecutorService();

    /** Releases what the factory holds; transports it made stay usable. */
    @Override
    void close();

    /** gRPC's ClientTransportOptions: the authority (and user agent) the transport presents. */
    final class Options {
        /**
         * Stays at this placeholder until setAuthority is called. setAuthority passes the value
         * through StatusUtils.checkNotNull, and both setters return this so calls can be chained.
         */
        public String authority = "unknown-authority";
        public String userAgent;

        public Options setAuthority(String authority) {
            this.authority = StatusUtils.checkNotNull(authority, "authority");
            return this;
        }

        public Options setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }
    }
}
