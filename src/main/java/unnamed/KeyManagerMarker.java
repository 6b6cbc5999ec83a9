/*
 * One marker per key type and primitive class; getPrimitive turns serialized key bytes into a
 * ready primitive.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;

/** Makes primitives of class P from serialized keys of one key type. */
public interface KeyManagerMarker<P> {
    P getPrimitive(ByteString serializedKey) throws GeneralSecurityException;

    String getKeyType();

    Class<P> getPrimitiveClass();
}
