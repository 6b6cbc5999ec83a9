/*
 * Immutable value that pairs a provider holder and a session listener with an enabled flag; each
 * field is set once in the constructor.
 */
package unnamed;

public final class ProfileHolder {
    public final ProviderHolder profile;
    public final boolean enabled;
    public final SessionListener handler;

    public ProfileHolder(ProviderHolder providerHolder, boolean bl, SessionListener sessionListener) {
        this.profile = providerHolder;
        this.enabled = bl;
        this.handler = sessionListener;
    }
}
