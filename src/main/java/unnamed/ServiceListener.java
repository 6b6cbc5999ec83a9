package unnamed;

/**
 * Told about a Play Core service connection by its {@link PackManager}; the asset pack connection
 * uses {@link NoOpListener}, which wants nothing.
 */
public interface ServiceListener {
}
