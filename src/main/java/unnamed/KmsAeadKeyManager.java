package unnamed;

import java.security.GeneralSecurityException;

public final class KmsAeadKeyManager extends PublicKeyManager {
    public KmsAeadKeyManager() {
        super(RemoteAeadKey.class, new RemoteAeadPrimitiveFactory(AuthenticatedCipher.class));
    }

    @Override
    public final KeyCreator<RemoteAeadKeyFormat, RemoteAeadKey> createKeyFactory() {
        return new RemoteAeadKeyCreator(this, RemoteAeadKeyFormat.class);
    }

    @Override
    public final KeyMaterialKind getKeyMaterialType() {
        return KeyMaterialKind.REMOTE;
    }

    @Override
    public final FieldAccessor parseKey(ByteSequence data) {
        return RemoteAeadKey.parseFrom(data, ExtensionLookup.getEmptyRegistry());
    }

    @Override
    public final void validateKey(FieldAccessor key) throws GeneralSecurityException {
        VersionValidator.validateVersion(((RemoteAeadKey) key).getVersion(), 0);
    }

    @Override
    public final String getKeyTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
    }
}
