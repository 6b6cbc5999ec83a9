package unnamed;

/**
 * The in-app messaging SDK's metrics logger, one of the parts its stream manager is built from.
 */
public interface LoggerStore {
}
