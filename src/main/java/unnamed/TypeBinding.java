package unnamed;

/**
* Binds a builder type to the product type it creates.
*
* @param <B> The builder class.
* @param <P> The product class.
*/
public interface TypeBinding<B, P> {

    /**
     * Creates a product from the given builder.
     *
     * @param builder The builder to create the product from.
     * @return The newly created object.
     */
    P create(PrimitiveSet<B> builder);

    /**
    * Returns the class returned by this binding.
     *
     * @return The class return by this binding.
     */
    Class<P> getProductClass();

    /**
    * Returns the class required by this binding.
     *
     * @return The builder class required by this binding.
     */
    Class<B> getBuilderClass();
}
