/*
 * Wraps a single SessionListener in a final field named settings.
 */
package unnamed;

public final class ProviderHolder {
    public final SessionListener settings;

    public ProviderHolder(SessionListener sessionListener) {
        this.settings = sessionListener;
    }
}
