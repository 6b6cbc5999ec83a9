/*
 * Provider that builds a new LayoutConfig on every get, sized from the current display metrics.
 * The dialog may take at most half the screen height and nine tenths of its width. Images are
 * capped at 0.3 weight in each direction, and window placement, flags and size take fixed values.
 */
package unnamed;

import android.util.DisplayMetrics;

import java.util.Objects;

public final class DisplayConfigProvider implements ValueProvider {
   public final DisplayConfigModule module;
   public final ValueProvider<DisplayMetrics> metricsProvider;

   public DisplayConfigProvider(DisplayConfigModule module, ValueProvider<DisplayMetrics> metricsProvider) {
      this.module = module;
      this.metricsProvider = metricsProvider;
   }

   @Override
   public Object get() {
      DisplayConfigModule module = this.module;
      DisplayMetrics metrics = this.metricsProvider.get();
      Objects.requireNonNull(module);
      LayoutConfig config = new LayoutConfig();
      config.maxImageHeightWeight = 0.3F;
      config.maxImageWidthWeight = 0.3F;
      // For a 1080x1920 display this gives 960 px high and 972 px wide; the int cast drops any
      // fraction.
      config.maxDialogHeightPx = (int) (metrics.heightPixels * 0.5F);
      config.maxDialogWidthPx = (int) (metrics.widthPixels * 0.9F);
      config.gravity = 48;
      config.windowFlags = 65824;
      config.windowWidth = -1;
      config.windowHeight = -2;
      // The same Boolean is shared by all three switches, so background, animation and
      // auto-dismiss start on together.
      Boolean enabled = Boolean.TRUE;
      config.backgroundEnabled = enabled;
      config.animate = enabled;
      config.autoDismiss = enabled;
      return config;
   }
}
