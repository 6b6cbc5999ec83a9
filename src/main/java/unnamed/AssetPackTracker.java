package unnamed;

/**
 * A Play Core asset-pack dependency that {@link ReportFactory} hands to {@link AssetReport}. No
 * caller uses any member of it, so it has none.
 */
public final class AssetPackTracker {
}
