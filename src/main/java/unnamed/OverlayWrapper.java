package unnamed;

/**
 * A wrapper around a view's overlay (implemented by {@link OverlayHolder}).
 */
public interface OverlayWrapper {
}
