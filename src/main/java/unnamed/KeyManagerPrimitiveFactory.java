/*
 * Adapts a PublicKeyManager to KeyManagerContainer: each primitive request builds a new
 * PrimitiveManager over that manager, either for a requested class or for the manager's own
 * primitiveClass. Supported primitives and the manager class are read straight from the manager.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Set;

public final class KeyManagerPrimitiveFactory implements KeyManagerContainer {
    public final PublicKeyManager keyManager;

    /**
     * An IllegalArgumentException from building the manager for an unsupported class is rethrown
     * as GeneralSecurityException, with the cause kept.
     */
    @Override // unnamed.KeyManagerContainer
    public final <Q> KeyManagerMarker<Q> getPrimitive(Class<Q> cls) throws GeneralSecurityException {
        try {
            return new PrimitiveManager<>(this.keyManager, cls);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("Primitive type not supported", e);
        }
    }

    @Override // unnamed.KeyManagerContainer
    public final KeyManagerMarker<?> getPrimitive() {
        PublicKeyManager publicKeyManager = this.keyManager;
        return new PrimitiveManager<>(publicKeyManager, publicKeyManager.primitiveClass);
    }

    @Override // unnamed.KeyManagerContainer
    public final Set<Class<?>> supportedPrimitives() {
        return this.keyManager.supportedPrimitives();
    }

    public KeyManagerPrimitiveFactory(PublicKeyManager publicKeyManager) {
        this.keyManager = publicKeyManager;
    }

    @Override // unnamed.KeyManagerContainer
    public final Class<?> getKeyManagerClass() {
        return this.keyManager.getClass();
    }

    /**
     * Returns null, so callers get no public key class from this container.
     */
    @Override // unnamed.KeyManagerContainer
    public final Class<?> getPublicKeyClass() {
        return null;
    }
}
