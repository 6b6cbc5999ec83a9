/*
 * Immutable pair of a loaded resource's raw bytes and its container version; the array is kept as
 * given, not copied.
 */
package unnamed;

/**
 * A Tag Manager container resource as loaded (from the network, a saved file or the default
 * resource): its bytes and the container version they hold.
 */
public final class CipherKeyHolder {

    public final byte[] bytes;
    public final String containerVersion;

    public CipherKeyHolder(byte[] bytes, String containerVersion) {
        this.bytes = bytes;
        this.containerVersion = containerVersion;
    }
}
