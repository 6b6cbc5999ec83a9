package unnamed;

/**
 * A Play Core asset-pack dependency that {@link ServiceFactory} hands to {@link AssetService}. No
 * caller uses any member of it, so it has none.
 */
public final class AssetPackLoader {
}
