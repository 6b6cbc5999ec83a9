/*
 * Reads the module's instance field anew on each get, so a later change to that field is seen, and
 * throws NullPointerException when it is null.
 */
package unnamed;

import java.util.Objects;

/**
 * Supplies the instance held by a {@link ProviderModule}.
 */
public final class ProvidedInstanceFactory implements Provider {
  public final ProviderModule module;

  public ProvidedInstanceFactory(ProviderModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    ProvidedInstance instance = module.instance;
    Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
