package unnamed;

import java.security.GeneralSecurityException;

public final class EciesPublicKeyManager extends KeyTypeManagerBase {
    public EciesPublicKeyManager() {
        super(EciesHkdfPublicKey.class, new HybridEncryptFactory(HybridEncrypter.class));
    }

    @Override
    public final KeyMaterialKind keyMaterialType() {
        return KeyMaterialKind.ASYMMETRIC_PUBLIC;
    }

    @Override
    public final FieldAccessor parseKey(ByteData serialized) {
        return EciesHkdfPublicKey.parseFrom(serialized, ExtensionRegistry.getEmptyRegistry());
    }

    @Override
    public final void validateKey(FieldAccessor fieldAccessor) throws GeneralSecurityException {
        EciesHkdfPublicKey publicKey = (EciesHkdfPublicKey) fieldAccessor;
        KeyValidators.validateVersion(publicKey.getVersion(), 0);

        CryptoChecks.validateParams(publicKey.getParams());
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey";
    }
}
