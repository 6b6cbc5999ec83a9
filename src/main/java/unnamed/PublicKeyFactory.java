package unnamed;

import java.security.InvalidKeyException;

public final class PublicKeyFactory extends KeyPrimitiveFactory {
  public PublicKeyFactory(Class cls) {
    super(cls);
  }

    @Override
    public final Object getPrimitive(Object obj) throws InvalidKeyException {
    KeyMaterialProto keyProto = (KeyMaterialProto) obj;
        return new KeyPrimitive(keyProto.getData().toByteArray());
    }
}
