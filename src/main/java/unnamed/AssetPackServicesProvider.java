/*
 * Supplies the asset pack manager from another provider, after making sure that two of this app's
 * Play Core asset pack services are enabled. get() pulls the manager and a Context, runs the
 * enabling check for each service name, and then returns the manager. It fails with a
 * NullPointerException if the provider gave null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Objects;

public final class AssetPackServicesProvider implements Provider<AssetPackManager> {
  public final Provider assetPackProvider;
  public final Provider contextProvider;

  @Override
  public final AssetPackManager get() {
    Object o = assetPackProvider.get();
    Context context = ((ContextProvider) contextProvider).getContext();
    AssetPackManager assetPackManager = (AssetPackManager) o;

    setComponentEnabledState(
        context.getPackageManager(),
        new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.AssetPackExtractionService"),
        4);
    setComponentEnabledState(
        context.getPackageManager(),
        new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.ExtractionForegroundService"),
        4);
    return (AssetPackManager) Objects.requireNonNull(assetPackManager, "Cannot return null from a non-@Nullable @Provides method");
  }

  public AssetPackServicesProvider(Provider assetPackProvider, Provider contextProvider) {
    this.assetPackProvider = assetPackProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Enables the component (the manifest may declare Play Core's services disabled) unless it is
   * enabled already, by a setting or, with no setting, by its manifest entry. The last argument is
   * not used.
   */
  private static void setComponentEnabledState(PackageManager packageManager, ComponentName component, int unused) {
    // An explicit enabled setting ends the check at once, while an explicit disabled setting skips
    // the manifest lookup and goes straight to enabling.
    int setting = packageManager.getComponentEnabledSetting(component);
    if (setting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
      return;
    }
    if (setting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
      try {
        // With the default setting the manifest decides. GET_DISABLED_COMPONENTS makes disabled
        // entries appear too, so isEnabled can be checked on them.
        PackageInfo info = packageManager.getPackageInfo(component.getPackageName(),
            PackageManager.GET_SERVICES | PackageManager.GET_DISABLED_COMPONENTS);
        // Only services are requested, so the activity and provider arrays can be null, and the
        // loop skips them.
        ComponentInfo[][] groups = {info.activities, info.services, info.providers};
        for (ComponentInfo[] group : groups) {
          if (group == null) {
            continue;
          }
          for (ComponentInfo componentInfo : group) {
            if (componentInfo.name.equals(component.getClassName()) && componentInfo.isEnabled()) {
              return;
            }
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        // The package is this app's own; if it cannot be read the component is enabled below.
      }
    }
    // DONT_KILL_APP changes the state without stopping the running app process.
    packageManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
  }
}
