package unnamed;

import android.content.ComponentName;
import android.content.Context;

import java.util.Objects;

public final class AssetPackServicesProvider implements Provider<AssetPackManager> {
  public final Provider assetPackProvider;
  public final Provider contextProvider;

  @Override
  public final AssetPackManager get() {
    Object o = assetPackProvider.get();
    Context context = ((ContextProvider) contextProvider).getContext();
    AssetPackManager assetPackManager = (AssetPackManager) o;

    StatusUtils.setComponentEnabledState(
        context.getPackageManager(),
        new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.AssetPackExtractionService"),
        4);
    StatusUtils.setComponentEnabledState(
        context.getPackageManager(),
        new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.ExtractionForegroundService"),
        4);
    return (AssetPackManager) Objects.requireNonNull(assetPackManager, "Cannot return null from a non-@Nullable @Provides method");
  }

  public AssetPackServicesProvider(Provider assetPackProvider, Provider contextProvider) {
    this.assetPackProvider = assetPackProvider;
    this.contextProvider = contextProvider;
  }
}
