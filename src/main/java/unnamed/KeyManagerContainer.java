/*
 * Looks up markers by primitive class, with a no-argument form for a default one, and reports
 * which primitive classes and key classes it covers.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Set;

/** Holds a key manager and hands out its {@link KeyManagerMarker}s by primitive class. */
public interface KeyManagerContainer {
    <P> KeyManagerMarker<P> getPrimitive(Class<P> primitiveClass) throws GeneralSecurityException;

    KeyManagerMarker<?> getPrimitive();

    Set<Class<?>> supportedPrimitives();

    Class<?> getKeyManagerClass();

    Class<?> getPublicKeyClass();
}
