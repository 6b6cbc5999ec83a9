package unnamed;

/**
 * Listens to a session; held by ProviderHolder and ProfileHolder.
 */
public interface SessionListener {
}
