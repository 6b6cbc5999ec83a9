/*
 * A Binder that carries the extraction foreground service given at construction and exposes it as
 * a public field.
 */
package unnamed;

import android.os.Binder;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

public final class ExtractionBinder extends Binder {
  public final ExtractionForegroundService service;

  public ExtractionBinder(ExtractionForegroundService service) {
    this.service = service;
  }

}
