/*
 * Provider that fetches the PopupWindowHelper from the component on each get and throws
 * NullPointerException if the component returns null.
 */
package unnamed;

import java.util.Objects;

public class ComponentProvider4 implements Provider {
  public final HelperComponent component;

  public ComponentProvider4(HelperComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    PopupWindowHelper helper = component.getPopupWindowHelper();
    Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable component method");
    return helper;
  }
}
