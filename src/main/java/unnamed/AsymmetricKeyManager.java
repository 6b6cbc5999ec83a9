/*
 * Abstract key manager typed by a private and a public key type, handing its class and factories
 * to PublicKeyManager.
 */
package unnamed;

public abstract class AsymmetricKeyManager<
    KeyProtoT extends FieldAccessor, PublicKeyProtoT extends FieldAccessor>
    extends PublicKeyManager<KeyProtoT> {

  @SafeVarargs
  public AsymmetricKeyManager(
      final Class clazz, final PrimitiveFactory... factories) {
    super(clazz, factories);
  }
}
