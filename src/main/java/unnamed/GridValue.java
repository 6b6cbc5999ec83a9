package unnamed;

/**
 * The value held in a GridCell.
 */
public interface GridValue {
}
