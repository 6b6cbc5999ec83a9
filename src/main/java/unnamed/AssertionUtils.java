package unnamed;

/**
 * Helpers that throw AssertionErrors.
 */
public class AssertionUtils {

    /**
     * Throws an {@link AssertionError} with the provided message.
     */
    public static AssertionError newAssertionError(final String str,
                                                   final Object... objects) {
        // Never returns normally. The AssertionError return type lets callers write "throw
        // newAssertionError(...)" so the compiler treats that branch as ended. A pattern that
        // doesn't match its arguments fails in String.format before this error is built.
        throw new AssertionError(AppUiHelpers.newBuilderWith("INTERNAL ASSERTION FAILED: ")
                .append(String.format(str, objects))
                .toString());
    }

    /**
     * Throws an {@link AssertionError} with the provided message and cause.
     */
    public static AssertionError newAssertionErrorWithCause(final Throwable cause,
                                                            final String str, final Object... objects) {
        final AssertionError assertionError =
                new AssertionError(
                        AppUiHelpers.newBuilderWith("INTERNAL ASSERTION FAILED: ")
                                .append(String.format(str, objects))
                                .toString());
        // The String constructor sets no cause, so initCause succeeds here exactly once.
        assertionError.initCause(cause);
        throw assertionError;
    }

    /**
     * Throws an {@link AssertionError} with the provided message if the condition is false.
     */
    public static void assertTrue(final boolean inputBool, final String str, final Object... objects) {
        if (!inputBool) {
            // The helper throws by itself, so its return value is not needed.
            newAssertionError(str, objects);
        }
    }
}
