/*
 * Key creator for KMS envelope keys: it parses a serialized key format, checks that it names a KEK
 * URI and a DEK template, and builds a key carrying that format's parameters.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;

/** Key factory that creates {@code KmsEnvelopeAeadKey} keys from their key formats. */
public final class KmsEnvelopeKeyManager extends KeyCreator {

    public KmsEnvelopeKeyManager(KmsEnvelopeAeadKeyManager kmsEnvelopeAeadKeyManager, Class class1) {
        super(class1);
    }

    @Override
    public final LiteMessageBase parseKeyFormat(ByteString byteRecord) {
        // Parses with the empty extension registry, so no extensions are recognized.
        return KmsEnvelopeAeadKeyFormat.parseFrom(byteRecord, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public final Object build(LiteMessageBase message) {
        KmsEnvelopeAeadKeyFormat keyFormat = (KmsEnvelopeAeadKeyFormat) message;
        GeneratedBuilder builder = KmsEnvelopeAeadKey.newBuilder();
        // A builder flagged as built gets copyOnWrite and a cleared flag before its instance is
        // written; the check repeats before finalizeKey because the static setters write
        // builder.instance directly.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        KmsEnvelopeAeadKey.setParams((KmsEnvelopeAeadKey) builder.instance, keyFormat);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        KmsEnvelopeAeadKey.finalizeKey((KmsEnvelopeAeadKey) builder.instance);
        return (KmsEnvelopeAeadKey) builder.build();
    }

    @Override
    public final void validateKey(LiteMessageBase message) {
        KmsEnvelopeAeadKeyFormat keyFormat = (KmsEnvelopeAeadKeyFormat) message;
        if (keyFormat.getKekUri().isEmpty() || !keyFormat.hasDekTemplate()) {
            // The overridden method declares no checked exception, so it is thrown unchecked.
            throw sneakyThrow(new GeneralSecurityException("invalid key format: missing KEK URI or DEK template"));
        }
    }

    /**
     * Erasure makes the cast to T a no-op, so the checked exception escapes undeclared; the
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
