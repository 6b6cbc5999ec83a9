/*
 * Key creator for remote AEAD keys: it parses a serialized key format and builds a key that holds
 * that format, with version 0.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

/** Makes remote (KMS) AEAD keys: a key only names its KMS key URI. */
public final class RemoteAeadKeyCreator extends KeyCreator<RemoteAeadKeyFormat, RemoteAeadKey> {
    public final KmsAeadKeyManager keyManager;

    public RemoteAeadKeyCreator(KmsAeadKeyManager keyManager, Class<RemoteAeadKeyFormat> clazz) {
        super(clazz);
        this.keyManager = keyManager;
    }

    @Override
    public final void validateKey(RemoteAeadKeyFormat keyFormat) {
    }

    @Override
    public final RemoteAeadKeyFormat parseKeyFormat(ByteString serialized) {
        // No extensions are registered for this parse.
        return RemoteAeadKeyFormat.parseFrom(serialized, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public final RemoteAeadKey build(RemoteAeadKeyFormat keyFormat) {
        GeneratedBuilder builder = RemoteAeadKey.newBuilder();
        // Both setters write into the builder's own instance before build returns the message.
        RemoteAeadKey.setParams((RemoteAeadKey) builder.instance, keyFormat);
        RemoteAeadKey.setVersion((RemoteAeadKey) builder.instance, 0);
        return (RemoteAeadKey) builder.build();
    }
}
