/*
 * An unchecked exception, so methods that throw it need not declare it. The constructors take a
 * message, a cause, or both.
 */
package unnamed;

/**
 * Thrown when a component can't be initialized at start-up; carries the cause.
 */
public final class StartupException extends RuntimeException {
    public StartupException(String message) {
        super(message);
    }

    public StartupException(Throwable throwable) {
        super(throwable);
    }

    public StartupException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
