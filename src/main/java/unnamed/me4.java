package unnamed;

/**
 * The logger that AppUiHelpers.createChecked hands to ee4. Nothing is called on it there.
 */
public interface me4 {
}
