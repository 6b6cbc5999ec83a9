/*
 * Keeps the collaborators an asset pack extraction service works with: the context, notification
 * helper, service state and extraction store passed in, plus a logger tagged for that service.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public final class AssetPackExtractionHelper extends BaseExtractionService {
  public final NotificationHelper notificationHelper;
  public final Context context;
  public final ExtractionServiceState serviceState;
  public final NotificationManager notificationManager;
  public final ExtractionStore extractionStore;
  public final TaggedLogger logger = new TaggedLogger("AssetPackExtractionService");

  public AssetPackExtractionHelper(
          Context context,
          NotificationHelper notificationHelper,
          ExtractionServiceState serviceState,
          ExtractionStore extractionStore) {
    this.context = context;
    this.notificationHelper = notificationHelper;
    this.serviceState = serviceState;
    this.extractionStore = extractionStore;
    // Resolved once from the supplied context, not passed in, so every later use shares this one
    // manager.
    this.notificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  }


}
