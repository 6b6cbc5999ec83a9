/*
 * Supplies the module's appRegistry on each get call. If that field is null, it throws a
 * NullPointerException with the given message.
 */
package unnamed;

import java.util.Objects;

public final class ProvidedValueFactory implements Provider {
  public final ProviderModule module;

  public ProvidedValueFactory(ProviderModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    AppRegistry result = this.module.appRegistry;

    Objects.requireNonNull(result,
        "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
