/*
 * Two write overloads: the plain keyset as an ItemList, or an encrypted one as a ConfigMessage;
 * either may throw IOException.
 */
package unnamed;

import java.io.IOException;

/** Where a keyset is written, in the clear or encrypted. */
public interface KeysetSink {
    void write(ItemList keyset) throws IOException;

    void write(ConfigMessage encryptedKeyset) throws IOException;
}
