/*
 * Reads the KMS URI from the key, where the key's message type decides which field holds it, and
 * always ends by throwing a GeneralSecurityException that names that URI.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Makes the AEAD of a key held in a key management service. Such an AEAD needs a KMS client for
 * the key's URI; this app registers none, so every request is refused as Tink refuses an
 * unsupported URI.
 */
public final class RemoteAeadPrimitiveFactory extends PrimitiveFactory {
    public RemoteAeadPrimitiveFactory(Class primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public final Object createPrimitive(Object key) throws GeneralSecurityException {
        String uri;
        // A RemoteAeadKey keeps its URI in params.keyUri and a KmsEnvelopeAeadKey in
        // params.kekUri; any other key fails before a URI is read.
        if (key instanceof RemoteAeadKey) {
            uri = ((RemoteAeadKey) key).getParams().getKeyUri();
        } else if (key instanceof KmsEnvelopeAeadKey) {
            uri = ((KmsEnvelopeAeadKey) key).getParams().getKekUri();
        } else {
            throw new GeneralSecurityException("not a KMS key: " + key);
        }
        throw new GeneralSecurityException("No KMS client does support: " + uri);
    }
}
