package unnamed;

/**
 * Creates values of a type, with defaults or from an object.
 *
 * @param <Type>  The type that is created.
 */
public interface Factory<Type> {

    /**
     * Creates a new Type with default input.
     */
    Type create();

    /**
     * Creates a Type from the given object.
     */
    Type convert(Object object);
}
