package unnamed;

import java.security.GeneralSecurityException;

public final class KmsEnvelopeAeadKeyManager extends PublicKeyManager {
   public KmsEnvelopeAeadKeyManager() {

      super(KmsEnvelopeAeadKey.class, new PrimitiveClassFactory(AuthenticatedCipher.class));
   }


   @Override
   public final String getKeyType() {
      // Type URL that identifies the keys this manager handles.
      return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
   }


   @Override
   public final void validateKey(ProtoMessage keyProto) throws GeneralSecurityException {
      KmsEnvelopeAeadKey keyProtoKeyFormat = (KmsEnvelopeAeadKey) keyProto;
      // Rejects any key whose version is above 0.
      Validators.validateVersion(keyProtoKeyFormat.getVersion(), 0);

   }

   @Override
   public final ProtoMessage parseKey(ByteString byteString) {
      return KmsEnvelopeAeadKey.parseFrom(byteString, ExtensionRegistry.getEmptyRegistry());
   }


   @Override
   public final KeyFactory<KmsEnvelopeAeadKeyFormat, KmsEnvelopeAeadKey> keyFactory() {
      return new KmsEnvelopeKeyManager(this, KmsEnvelopeAeadKeyFormat.class);
   }

   @Override
   public final KeyMaterialType keyMaterialType() {
      // The key refers to material held in an external key management service rather than carrying
      // it itself.
      return KeyMaterialType.REMOTE;
   }
}
