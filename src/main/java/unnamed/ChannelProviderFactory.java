/*
 * Supplies a gRPC ManagedChannel on every get call, reading the target from the injected provider
 * at that moment, so each call builds a new channel.
 */
package unnamed;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.ManagedChannelProvider;

import java.util.Objects;

public final class ChannelProviderFactory implements ValueProvider
{
  public final ChannelModule module;
  public final ValueProvider<String> channelTarget;

  public ChannelProviderFactory(ChannelModule channelModule, ValueProvider<String> provider)
  {
    module = channelModule;
    channelTarget = provider;
  }

  @Override
  public Object get()
  {
    ChannelModule channelModule = module;
    String target = channelTarget.get();

    Objects.requireNonNull(channelModule);
    ManagedChannelProvider provider = ManagedChannelProvider.provider();
    // Fails early when no channel transport is registered, because ManagedChannelBuilder.forTarget
    // cannot build without one.
    if (provider == null) {
      throw new ManagedChannelProvider.ProviderNotFoundException("No functional channel service provider found. Try adding a dependency on the grpc-okhttp, grpc-netty, or grpc-netty-shaded artifact");
    }
    ManagedChannel channel = ManagedChannelBuilder.forTarget(target).build();
    Objects.requireNonNull(channel, "Cannot return null from a non-@Nullable @Provides method");
    return channel;
  }
}
