/*
 * Static guard methods that throw when a check fails. The ones that return hand back the checked
 * value, so a call can wrap an assignment.
 */
package unnamed;

/**
 * Argument checks (AndroidX Preconditions): each throws when its condition fails, else returns.
 */
public final class VersionUtil {

    private VersionUtil() {
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /** Returns the value if it is 0 or more, else throws IllegalArgumentException. */
    public static int checkNonNegative(int value) {
        // Zero passes, and only negatives throw, with no message.
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    /** Returns the reference if it is not null, else throws NullPointerException with the message. */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
