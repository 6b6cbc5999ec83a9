/*
 * Base for making a new key from a serialized key format: subclasses supply parsing, checking and
 * building, and createKey runs them in that fixed order. clazz records the key format's message
 * class.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;

/** Makes new keys of a key type from key formats. */
public abstract class KeyCreator<KeyFormatProtoT extends LiteMessageBase, KeyT> {
    public final Class<KeyFormatProtoT> clazz;

    public KeyCreator(Class<KeyFormatProtoT> clazz) {
        this.clazz = clazz;
    }

    public abstract void validateKey(KeyFormatProtoT keyFormat) throws GeneralSecurityException;

    public abstract KeyFormatProtoT parseKeyFormat(ByteString serialized) throws GeneralSecurityException;

    public abstract KeyT build(KeyFormatProtoT keyFormat) throws GeneralSecurityException;

    /** Parses, checks and builds: a new key from a serialized key format. */
    public final KeyT createKey(ByteString serializedKeyFormat) throws GeneralSecurityException {
        KeyFormatProtoT keyFormat = parseKeyFormat(serializedKeyFormat);
        // Runs before build, so build only ever receives a format that passed validateKey; a
        // failure stops here with no key made.
        validateKey(keyFormat);
        return build(keyFormat);
    }
}
