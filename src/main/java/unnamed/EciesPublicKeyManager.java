/*
 * Key manager for the ECIES public key type. It parses serialized keys into EciesPublicKeyProto
 * and validates each one before use, checking the bit field value against 0 and then the key
 * parameters. It builds hybrid encryption primitives through HybridEncryptFactory. Keys are
 * reported as asymmetric public material under the fixed type URL from getKeyType.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;

public final class EciesPublicKeyManager extends PublicKeyManager {
    public EciesPublicKeyManager() {
        super(EciesPublicKeyProto.class, new HybridEncryptFactory(HybridEncrypter.class));
    }

    @Override
    public final KeyMaterialKind keyMaterialType() {
        return KeyMaterialKind.ASYMMETRIC_PUBLIC;
    }

    @Override
    public final ProtoMessageOrBuilder parseKey(ByteString serialized) {
        return EciesPublicKeyProto.parseFrom(serialized, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public final void validateKey(ProtoMessageOrBuilder fieldAccessor) throws GeneralSecurityException {
        EciesPublicKeyProto publicKey = (EciesPublicKeyProto) fieldAccessor;
        Validators.validateVersion(publicKey.getBitField(), 0);

        CryptoChecks.validateParams(publicKey.getParams());
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey";
    }
}
