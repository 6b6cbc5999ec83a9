/*
 * Key manager for the Tink KmsAeadKey type, whose key material is marked REMOTE. It parses
 * serialized RemoteAeadKey protos and checks their version against 0 through
 * Validators.validateVersion. Keys are created from a RemoteAeadKeyFormat by RemoteAeadKeyCreator,
 * and AuthenticatedCipher primitives are built by RemoteAeadPrimitiveFactory.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;

public final class KmsAeadKeyManager extends PublicKeyManager {
    public KmsAeadKeyManager() {
        super(RemoteAeadKey.class, new RemoteAeadPrimitiveFactory(AuthenticatedCipher.class));
    }

    @Override
    public final KeyCreator<RemoteAeadKeyFormat, RemoteAeadKey> keyFactory() {
        return new RemoteAeadKeyCreator(this, RemoteAeadKeyFormat.class);
    }

    @Override
    public final KeyMaterialKind keyMaterialType() {
        return KeyMaterialKind.REMOTE;
    }

    @Override
    public final ProtoMessageOrBuilder parseKey(ByteString data) {
        // Uses the empty extension registry, so proto extensions in the bytes are not resolved.
        return RemoteAeadKey.parseFrom(data, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public final void validateKey(ProtoMessageOrBuilder key) throws GeneralSecurityException {
        Validators.validateVersion(((RemoteAeadKey) key).getVersion(), 0);
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
    }
}
