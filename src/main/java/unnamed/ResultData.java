package unnamed;

/**
 * A result delivered to a ResultOwner.
 */
public interface ResultData {
}
