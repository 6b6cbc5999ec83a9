package unnamed;

import java.security.InvalidKeyException;

// Converts an SettingsProto into an KeyPrimitive built from its key bytes.
public final class AeadKeyConverter extends PrimitiveFactory {
    public AeadKeyConverter(Class clazz) {
        super(clazz);
    }

    @Override
    public final Object createPrimitive(Object keyProto) throws InvalidKeyException {
        SettingsProto key = (SettingsProto) keyProto;
        return new KeyPrimitive(key.getPayload().toByteArray());
    }
}
