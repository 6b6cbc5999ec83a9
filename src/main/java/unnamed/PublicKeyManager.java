/*
 * Base of key managers. The constructor indexes the given primitive factories by the class each
 * one produces, and getPrimitive looks up the factory for a requested class and casts what it
 * makes. Subclasses supply the key type name, the material kind, parsing and validation. Key
 * creation is refused unless keyFactory is overridden.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Manages one key type: a subclass says which key type and key material it handles, how its keys
 * are parsed and checked; the factories given to the constructor make its primitives.
 */
public abstract class PublicKeyManager<KeyProtoT extends ProtoMessageOrBuilder> {
    public final Class<KeyProtoT> clazz;
    public final Map<Class<?>, PrimitiveFactory<?, KeyProtoT>> factories;
    /** The primitive class of the first factory. */
    public final Class<?> primitiveClass;

    @SafeVarargs
    public PublicKeyManager(Class<KeyProtoT> clazz, PrimitiveFactory<?, KeyProtoT>... factories) {
        this.clazz = clazz;
        // An insertion-ordered map, so supportedPrimitives lists classes in the order the
        // factories were passed.
        Map<Class<?>, PrimitiveFactory<?, KeyProtoT>> map = new LinkedHashMap<>();
        for (PrimitiveFactory<?, KeyProtoT> factory : factories) {
            // Two factories for one primitive class are rejected outright rather than letting the
            // later one win.
            if (map.containsKey(factory.primitiveClass)) {
                throw new IllegalArgumentException(
                        "KeyTypeManager constructed with duplicate factories for primitive " + factory.primitiveClass.getCanonicalName());
            }
            map.put(factory.primitiveClass, factory);
        }
        // With no factories the primitive class is Void.class.
        this.primitiveClass = factories.length > 0 ? factories[0].primitiveClass : Void.class;
        // The map cannot change after construction, and supportedPrimitives hands out a view of
        // its keys.
        this.factories = Collections.unmodifiableMap(map);
    }

    /** Makes the primitive of the given class from a key of this type. */
    public final <P> P getPrimitive(KeyProtoT key, Class<P> primitiveClass) throws GeneralSecurityException {
        PrimitiveFactory<?, KeyProtoT> factory = this.factories.get(primitiveClass);
        // An unsupported primitive class is an IllegalArgumentException, not a
        // GeneralSecurityException.
        if (factory == null) {
            throw new IllegalArgumentException("Requested primitive class " + primitiveClass.getCanonicalName() + " not supported.");
        }
        // Class.cast throws ClassCastException if the factory's result is not a P.
        return primitiveClass.cast(factory.createPrimitive(key));
    }

    public final Set<Class<?>> supportedPrimitives() {
        return this.factories.keySet();
    }

    public abstract String getKeyType();

    public abstract KeyMaterialKind keyMaterialType();

    public abstract KeyProtoT parseKey(ByteString serialized) throws GeneralSecurityException;

    public abstract void validateKey(KeyProtoT key) throws GeneralSecurityException;

    /** The factory of new keys of this type; key types without one cannot make keys. */
    public KeyCreator<?, KeyProtoT> keyFactory() {
        throw new UnsupportedOperationException("Creating keys is not supported.");
    }
}
