/*
 * Registers under the extraction service descriptor and adds no codes, so dispatchTransaction
 * returns false and every user call reports as unknown.
 */
package unnamed;

/**
 * Play Core's binder stub of the asset pack extraction service (the AIDL interface
 * IAssetPackExtractionService); {@link AssetPackExtractionHelper} is its implementation. Play Core
 * is not served; no call of the interface is named by the app's pieces, so every transaction is
 * left to {@link BaseBinderStub}.
 */
public class BaseExtractionService extends BaseBinderStub {
    public BaseExtractionService() {
        super("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionService");
    }
}
