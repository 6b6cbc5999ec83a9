/*
 * Primitive manager for an asymmetric key type; it keeps the manager for the matching public key
 * type next to the private-key manager it passes to its parent class.
 */
package unnamed;

public final class PublicKeyPrimitiveManager<PrimitiveT, KeyProtoT extends FieldAccessor, PublicKeyProtoT extends FieldAccessor> extends PrimitiveManager<PrimitiveT, KeyProtoT> implements KeyManagerMarker<PrimitiveT> {
    public final PublicKeyManager<PublicKeyProtoT> publicKeyFactory;

    public PublicKeyPrimitiveManager(AsymmetricKeyManager<KeyProtoT, PublicKeyProtoT> asymmetricKeyManager, PublicKeyManager<PublicKeyProtoT> publicKeyManager, Class<PrimitiveT> cls) {
        super(asymmetricKeyManager, cls);
        this.publicKeyFactory = publicKeyManager;
    }
}
