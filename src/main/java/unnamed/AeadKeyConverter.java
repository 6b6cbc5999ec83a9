package unnamed;

import java.security.InvalidKeyException;

// Converts an AeadKeyProto into an AeadKeyDataHolder built from its key bytes.
public final class AeadKeyConverter extends KeyPrimitiveFactory {
    public AeadKeyConverter(Class clazz) {
        super(clazz);
    }

    @Override
    public final Object convert(Object keyProto) throws InvalidKeyException {
        AeadKeyProto key = (AeadKeyProto) keyProto;
        return new AeadKeyDataHolder(key.getKey().toBytes());
    }
}
