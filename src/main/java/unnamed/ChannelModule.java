package unnamed;

/**
 * Dagger module of the in-app messaging gRPC channel (its provider builds the channel to the
 * backend host).
 */
public class ChannelModule {
}
