/*
 * Adapts a PublicKeyManager to produce primitives of one class from serialized keys. The
 * constructor refuses a class the key manager does not list, except Void, which is accepted but
 * makes getPrimitive throw. getPrimitive parses the key, validates it, then asks the key manager
 * for the primitive, so a key that fails parsing or validation never reaches the key manager's
 * getPrimitive.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;

/** The {@link KeyManagerMarker} of one primitive class over a {@link PublicKeyManager}. */
public class PrimitiveManager<PrimitiveT, KeyProtoT extends ProtoMessageOrBuilder> implements KeyManagerMarker<PrimitiveT> {
    public final PublicKeyManager<KeyProtoT> keyManager;
    public final Class<PrimitiveT> primitiveClass;

    public PrimitiveManager(PublicKeyManager<KeyProtoT> keyManager, Class<PrimitiveT> primitiveClass) {
        if (!keyManager.supportedPrimitives().contains(primitiveClass) && !Void.class.equals(primitiveClass)) {
            throw new IllegalArgumentException(
                    "Given internalKeyMananger " + keyManager + " does not support primitive class " + primitiveClass.getName());
        }
        this.keyManager = keyManager;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public final PrimitiveT getPrimitive(ByteString serializedKey) throws GeneralSecurityException {
        // Checked before parsing, so no key is read for Void.
        if (Void.class.equals(this.primitiveClass)) {
            throw new GeneralSecurityException("Cannot create a primitive for Void");
        }
        KeyProtoT key = this.keyManager.parseKey(serializedKey);
        this.keyManager.validateKey(key);
        return this.keyManager.getPrimitive(key, this.primitiveClass);
    }

    @Override
    public final String getKeyType() {
        return this.keyManager.getKeyType();
    }

    @Override
    public final Class<PrimitiveT> getPrimitiveClass() {
        return this.primitiveClass;
    }
}
