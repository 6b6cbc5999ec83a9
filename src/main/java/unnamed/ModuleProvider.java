package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ModuleProvider implements lo5 {
  public final dq4 moduleHolder;

  public final lo5<ha5> dispatcherProvider;

  public final lo5<qb5> configProvider;

  public ModuleProvider(
      dq4 moduleHolder,
      lo5<ha5> dispatcherProvider,
      lo5<qb5> configProvider) {
    this.moduleHolder = moduleHolder;
    this.dispatcherProvider = dispatcherProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    dq4 module = moduleHolder;
    // Both providers are queried on every call, before the module check. Each call returns a new
    // stub.
    ha5 dispatcher = dispatcherProvider.get();
    qb5 config = configProvider.get();
    // The module is only null-checked; the stub is built directly here.
    Objects.requireNonNull(module);
    ha5 intercepted = ma5.a(dispatcher, Arrays.asList(new ka5[]{new di5(config)}));
    // A static field read through a null-typed expression does not dereference it, so no
    // NullPointerException is thrown.
    ga5 options = ga5.a.e(ci5.b, ((ci5.b) null).BLOCKING);
    return new k45.a(intercepted, options, null);
  }
}
