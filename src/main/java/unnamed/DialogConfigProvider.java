/*
 * Provider that builds a fresh LayoutConfig on each get, sizing the dialog from the supplied
 * display metrics and fixing the remaining layout, window and behaviour settings.
 */
package unnamed;

import android.util.DisplayMetrics;

import java.util.Objects;

public final class DialogConfigProvider implements Provider {

  public final DisplayConfigModule module;
  public final Provider<DisplayMetrics> metricsProvider;

  public DialogConfigProvider(DisplayConfigModule module, Provider<DisplayMetrics> metricsProvider) {
    this.module = module;
    this.metricsProvider = metricsProvider;
  }

  @Override
  public Object get() {
    DisplayConfigModule module = this.module;
    DisplayMetrics metrics = this.metricsProvider.get();
    Objects.requireNonNull(module);
    LayoutConfig config = new LayoutConfig();
    // The casts truncate: on a display 1000 pixels wide and 2000 high this gives a maximum height
    // of 1600 and a maximum width of 700.
    config.maxDialogHeightPx = (int) (metrics.heightPixels * 0.8);
    config.maxDialogWidthPx = (int) (metrics.widthPixels * 0.7f);
    config.maxImageHeightWeight = 0.6f;
    config.maxImageWidthWeight = 0.9f;
    config.gravity = 17;
    config.windowFlags = 327938;
    config.windowWidth = -1;
    config.windowHeight = -2;
    // One Boolean.FALSE object serves all three flags.
    Boolean anBoolean = Boolean.FALSE;
    config.backgroundEnabled = anBoolean;
    config.animate = anBoolean;
    config.autoDismiss = anBoolean;
    return config;
  }
}
