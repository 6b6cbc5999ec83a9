/*
 * Holds the shared zero-length prefix; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

/** Key-id prefixes put in front of ciphertexts. */
public final class PrefixConstants {
    /** The prefix of keys whose output carries none (RAW keys). */
    public static final byte[] EMPTY_PREFIX = new byte[0];

    private PrefixConstants() {
    }
}
