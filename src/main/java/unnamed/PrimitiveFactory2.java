/*
 * Reports CipherPrimitive as both builder class and product class, and create wraps a PrimitiveSet
 * in a WrappedCipher.
 */
package unnamed;

public final class PrimitiveFactory2 implements TypeBinding {
    @Override
    public final Object create(PrimitiveSet group) {
        return new WrappedCipher(group);
    }

    @Override
    public final Class<CipherPrimitive> getBuilderClass() {
        return CipherPrimitive.class;
    }

    @Override
    public final Class<CipherPrimitive> getProductClass() {
        return CipherPrimitive.class;
    }
}
