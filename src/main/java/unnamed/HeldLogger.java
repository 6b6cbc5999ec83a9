package unnamed;

/**
 * The logger that AppUiHelpers.createChecked hands to LoggerHolder. Nothing is called on it there.
 */
public interface HeldLogger {
}
