package unnamed;

/**
 * A service the in-app messaging app component injects into its dependents.
 */
public interface InjectedService {
}
