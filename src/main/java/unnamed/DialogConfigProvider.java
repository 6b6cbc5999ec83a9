package unnamed;

import android.util.DisplayMetrics;

import java.util.Objects;

public final class DialogConfigProvider implements InstanceProvider {

  public final LayoutConfigModule module;
  public final InstanceProvider<DisplayMetrics> metricsProvider;

  public DialogConfigProvider(LayoutConfigModule module, InstanceProvider<DisplayMetrics> metricsProvider) {
    this.module = module;
    this.metricsProvider = metricsProvider;
  }

  @Override
  public Object get() {
    LayoutConfigModule module = this.module;
    DisplayMetrics metrics = this.metricsProvider.get();
    Objects.requireNonNull(module);
    LayoutConfig config = new LayoutConfig();
    config.maxHeight = (int) (metrics.heightPixels * 0.8);
    config.maxWidth = (int) (metrics.widthPixels * 0.7f);
    config.heightRatio = 0.6f;
    config.widthRatio = 0.9f;
    config.gravity = 17;
    config.windowFlags = 327938;
    config.windowWidth = -1;
    config.windowHeight = -2;
    Boolean anBoolean = Boolean.FALSE;
    config.backgroundEnabled = anBoolean;
    config.animated = anBoolean;
    config.autoDismiss = anBoolean;
    return config;
  }
}
