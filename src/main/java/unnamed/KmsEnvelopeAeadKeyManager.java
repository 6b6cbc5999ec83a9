/*
 * Key manager for the KMS envelope AEAD key type. It parses serialized KmsEnvelopeAeadKey protos,
 * checks their version against 0, and creates keys from KmsEnvelopeAeadKeyFormat through
 * KmsEnvelopeKeyManager. It reports the key material as remote.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;

public final class KmsEnvelopeAeadKeyManager extends PublicKeyManager {
   public KmsEnvelopeAeadKeyManager() {

      // Registers the key class with a factory that produces AuthenticatedCipher primitives.
      super(KmsEnvelopeAeadKey.class, new RemoteAeadPrimitiveFactory(AuthenticatedCipher.class));
   }


   @Override
   public final String getKeyType() {
      return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
   }


   @Override
   public final void validateKey(ProtoMessageOrBuilder keyProto) throws GeneralSecurityException {
      KmsEnvelopeAeadKey keyProtoKeyFormat = (KmsEnvelopeAeadKey) keyProto;
      // Passes the key's version and 0 to Validators.validateVersion, which throws
      // GeneralSecurityException when the check fails.
      Validators.validateVersion(keyProtoKeyFormat.getVersion(), 0);

   }

   @Override
   public final ProtoMessageOrBuilder parseKey(ByteString byteString) {
      // An empty extension registry is used, so no protobuf extensions are resolved while parsing.
      return KmsEnvelopeAeadKey.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
   }


   @Override
   public final KeyCreator<KmsEnvelopeAeadKeyFormat, KmsEnvelopeAeadKey> keyFactory() {
      return new KmsEnvelopeKeyManager(this, KmsEnvelopeAeadKeyFormat.class);
   }

   @Override
   public final KeyMaterialKind keyMaterialType() {
      return KeyMaterialKind.REMOTE;
   }
}
