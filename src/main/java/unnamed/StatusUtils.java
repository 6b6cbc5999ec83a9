/*
 * Static wrappers that pass straight to Guava. toStringHelper wraps Guava's helper in a
 * ToStringBuilder, and compareNumbers is a separate comparison of a double with a long.
 */
package unnamed;

import com.google.common.base.MoreObjects;

/**
 * Guava's Preconditions and MoreObjects checks under the names the gRPC and Firestore pieces call
 * them by; each hands on to Guava.
 */
public final class StatusUtils {

    /** Guava's checkNotNull under its shortened name. */
    public static <T> T p(T reference, Object errorMessage) {
        return com.google.common.base.Preconditions.checkNotNull(reference, errorMessage);
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return com.google.common.base.Preconditions.checkNotNull(reference, errorMessage);
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        com.google.common.base.Preconditions.checkArgument(expression, errorMessage);
    }

    public static void checkState(boolean expression, Object errorMessage) {
        com.google.common.base.Preconditions.checkState(expression, errorMessage);
    }

    public static <T> T firstNonNull(T first, T second) {
        return MoreObjects.firstNonNull(first, second);
    }

    public static ToStringBuilder toStringHelper(Object self) {
        return new ToStringBuilder(MoreObjects.toStringHelper(self));
    }

    /**
     * Compares a double with a long read as a double (Firestore's compareDoubles): -1, 0 or 1.
     * NaN sorts before every number, and -0.0 equals 0.0.
     */
    public static int compareNumbers(double left, long right) {
        // The long is widened to double first, so longs beyond 2^53 can round:
        // compareNumbers(9007199254740992.0, 9007199254740993L) gives 0. A NaN left fails all
        // three tests and falls through to -1.
        double rightAsDouble = right;
        if (left < rightAsDouble) {
            return -1;
        } else if (left > rightAsDouble) {
            return 1;
        } else if (left == rightAsDouble) {
            return 0;
        }
        return Double.isNaN(left) ? -1 : 1;
    }
}
