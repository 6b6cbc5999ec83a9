/*
 * Resolves components by interface through the providers this class looks up. get returns null
 * when no provider exists, and getAll unwraps the provider's set.
 */
package unnamed;

import java.util.Set;

public abstract class ComponentProvider implements ComponentLocator {
  @Override
  public <T> T get(Class<T> anInterface) {
    ComponentHolder provider = getProvider(anInterface);
    if (provider == null) {
      return null;
    }
    return (T) provider.get();
  }

  @Override
  public <T> Set<T> getAll(Class<T> anInterface) {
    return (Set) getAllProvider(anInterface).get();
  }
}
