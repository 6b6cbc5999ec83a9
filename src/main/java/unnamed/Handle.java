package unnamed;

/**
 * A handle a HandleProvider supplies.
 */
public interface Handle {
}
