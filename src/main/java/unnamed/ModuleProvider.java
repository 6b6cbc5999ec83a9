/*
 * Provides a new blocking stub for the FetchCampaigns service on each get call. The stub runs over
 * the channel from dispatcherProvider, wrapped so every call passes through a HeaderInterceptor
 * built from the metadata that configProvider returns.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientInterceptor;
import io.grpc.ClientInterceptors;
import io.grpc.Metadata;

import java.util.Arrays;
import java.util.Objects;

public final class ModuleProvider implements Provider {
  public final GrpcClientModule moduleHolder;

  public final Provider<Channel> dispatcherProvider;

  public final Provider<Metadata> configProvider;

  public ModuleProvider(
      GrpcClientModule moduleHolder,
      Provider<Channel> dispatcherProvider,
      Provider<Metadata> configProvider) {
    this.moduleHolder = moduleHolder;
    this.dispatcherProvider = dispatcherProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    GrpcClientModule module = moduleHolder;
    // Both providers are queried before the module check, so their get calls run even when the
    // module is null.
    Channel dispatcher = dispatcherProvider.get();
    Metadata config = configProvider.get();
    // The module is only null-checked; the stub is built directly here.
    Objects.requireNonNull(module);
    Channel intercepted = ClientInterceptors.intercept(dispatcher, Arrays.asList(new ClientInterceptor[]{new HeaderInterceptor(config)}));
    // Blocking calls: the stub waits for each answer on the calling thread.
    CallOptions options = CallOptions.DEFAULT;
    return new FetchCampaignsGrpc.FetchCampaignsBlockingStub(intercepted, options);
  }
}
