package unnamed;

/**
 * The instance the in-app messaging API client module is built with and hands to its users.
 */
public interface ProvidedInstance {
}
