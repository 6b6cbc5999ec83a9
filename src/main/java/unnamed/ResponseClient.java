/*
 * One method, getConfig, returns an untyped Object that the caller must cast.
 */
package unnamed;

/**
 * The rate limiter as its mappers see it: makes a fresh counter for a key with no count yet.
 */
public interface ResponseClient {
    Object getConfig();
}
