/*
 * Primitive factory that turns a key message into a KeyPrimitive holding a byte-array copy of that
 * message's payload.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class DeviceInfoPrimitiveFactory extends PrimitiveFactory {
    public DeviceInfoPrimitiveFactory(Class keyClass) {
        super(keyClass);
    }

    @Override
    public final Object createPrimitive(Object key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The key must be a SettingsProto; any other type throws ClassCastException before any
        // bytes are read.
        SettingsProto message = (SettingsProto) key;
        return new KeyPrimitive(message.getPayload().toByteArray());
    }
}
