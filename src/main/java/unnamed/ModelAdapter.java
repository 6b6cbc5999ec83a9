package unnamed;

import java.security.InvalidKeyException;

public final class ModelAdapter extends PrimitiveFactory {
    public ModelAdapter(Class host) {
        super(host);
    }

    @Override
    public final Object createPrimitive(Object hostObject) throws InvalidKeyException {
        ConfigMessage2 host = (ConfigMessage2) hostObject;
        // hostObject must be a ConfigMessage2. The primitive wraps the bytes of its key value.
        return new KeyPrimitive(host.getData().toByteArray());
    }
}
