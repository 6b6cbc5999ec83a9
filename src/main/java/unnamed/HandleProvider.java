/*
 * Declares a provider that also exposes a Handle via getHandle.
 */
package unnamed;

public interface HandleProvider extends BaseProvider {
   Handle getHandle();
}
