/*
 * Builds a KeyPrimitive from the raw bytes of the key message's data field.
 */
package unnamed;

import java.security.InvalidKeyException;

public final class PublicKeyFactory extends PrimitiveFactory {
  public PublicKeyFactory(Class cls) {
    super(cls);
  }

    @Override
    public final Object createPrimitive(Object obj) throws InvalidKeyException {
    ConfigMessage2 keyProto = (ConfigMessage2) obj;
        return new KeyPrimitive(keyProto.getData().toByteArray());
    }
}
