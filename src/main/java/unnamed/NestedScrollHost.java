package unnamed;

/**
 * A parent that takes part in nested scrolling (extended by {@link ViewLayoutCallback}).
 */
public interface NestedScrollHost {
}
