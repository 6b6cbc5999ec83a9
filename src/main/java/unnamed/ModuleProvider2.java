/*
 * Provider that returns the module's stored message, throwing NullPointerException instead of
 * handing out null.
 */
package unnamed;

import java.util.Objects;

public final class ModuleProvider2 implements Provider {
  public final InAppMessageModule module;

  public ModuleProvider2(InAppMessageModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    InAppMessageData message = this.module.message;
    Objects.requireNonNull(message, "Cannot return null from a non-@Nullable @Provides method");
    return message;
  }
}
