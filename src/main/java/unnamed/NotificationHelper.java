package unnamed;

/**
 * A Play Core dependency that {@link AssetPackExtractionHelper} is built with. Play Core is not
 * served and no caller uses any member of it, so it has none.
 */
public final class NotificationHelper {
}
